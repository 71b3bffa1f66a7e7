package com.evratix.thinksnsplus.config;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Aliyun OSS: where uploads get their temporary (STS) credentials, where they go (the endpoint and bucket, a setting
 * that follows the API base URL) and where the storage reports a finished upload (the callback).
 */
public class TSOSSConfig {
    public static final String BUCKET = "hr-app-example";

    public static String getStsServerUrl() {
        return AppApplication.getInstance().getApiBaseUrl() + "api/v2/sts";
    }

    public static String getEndpoint() {
        return AppApplication.getInstance().getApiBaseUrl();
    }

    public static String getCallbackUrl() {
        return AppApplication.getInstance().getApiBaseUrl() + "api/v2/sts/callback";
    }
}
