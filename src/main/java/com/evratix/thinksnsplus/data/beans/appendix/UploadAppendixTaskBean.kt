/*
 * Pairs an id with an OSS resumable upload request; both may be null.
 */
package com.evratix.thinksnsplus.data.beans.appendix

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest

class UploadAppendixTaskBean(
        var id: Long? = null,
        //阿里云唯一上传task
        var uploadTask: ResumableUploadRequest? = null
)
