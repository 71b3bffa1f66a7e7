package com.evratix.thinksnsplus.data.beans.appendix.download

import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean

/**
 * One file download: tag is the record's key, taskId the downloader's task id, localUrl the target
 * path; content carries the file's details and download status.
 */
class DowloadAppendixTaskBean(
        var tag: Long = 0,
        var url: String? = null,
        var localUrl: String = "",
        var taskId: Int = 0,
        var content: AppendixBean = AppendixBean()
)
