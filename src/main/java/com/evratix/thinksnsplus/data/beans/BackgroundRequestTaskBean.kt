package com.evratix.thinksnsplus.data.beans

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig

/**
 * A request the background task service sends for the app: the method, the API path and its
 * parameters.
 */
class BackgroundRequestTaskBean(
        var methodType: BackgroundTaskRequestMethodConfig? = null,
        var path: String? = null,
        var params: HashMap<String, Any>? = null
)
