package com.evratix.thinksnsplus.config;

/**
 * The HTTP method of a background request.
 */
public enum BackgroundTaskRequestMethodConfig {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
