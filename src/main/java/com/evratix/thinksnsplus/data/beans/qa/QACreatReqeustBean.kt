/*
 * Mutable data holder whose properties all have defaults, so an instance can be created empty and
 * filled in field by field.
 */
package com.evratix.thinksnsplus.data.beans.qa

import java.util.ArrayList

/**
 * Nullable properties default to an empty string, 0 or null, while anonymous and feed_from cannot
 * be null and default to 0 and 4.
 */
data class QACreatReqeustBean(var title: String? = "",
                              var content: String? = "",
                              var offer: Int? = 0,
                              var deleted:Boolean?=null,
                              var anonymous: Int = 0,
                              var tag_id: Int? = 0,
                              var topics: ArrayList<Long>? = null,
                              var feed_mark: Long? = null,
                              var feed_from: Int = 4,
                              var feed_content: String? = null)
