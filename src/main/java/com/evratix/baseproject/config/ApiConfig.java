package com.evratix.baseproject.config;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Addresses on the app's server besides its API (whose base URL is the app's setting).
 */
public class ApiConfig {
    /**
     * The H5 pages (exams and shared pages), served under the API's base URL.
     */
    public static final String APP_EXAM_H5 = AppApplication.getInstance().getApiBaseUrl() + "h5/";
}
