/*
 * Mutable holder pairing an id with an OSS async task that yields a ResumableUploadResult; both
 * start null.
 */
package com.evratix.thinksnsplus.data.beans.appendix

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadResult

class UploadingAppendixTaskBean(var id: Long? = null,
                                var uploadTask: OSSAsyncTask<ResumableUploadResult>? = null)
