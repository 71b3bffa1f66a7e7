package com.evratix.thinksnsplus.config;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Aliyun OSS: where uploads get their temporary (STS) credentials.
 */
public class TSOSSConfig {

    public static String getStsServerUrl() {
        return AppApplication.getInstance().getApiBaseUrl() + "api/v2/sts";
    }
}
