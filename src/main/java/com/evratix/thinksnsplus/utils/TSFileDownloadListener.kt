package com.evratix.thinksnsplus.utils

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * @Describe 所有回调均为空实现
 */
open class TSFileDownloadListener : FileDownloadListener() {
    /**
     * Subclasses override only the callbacks they need.
     */
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

    }

    override fun warn(task: BaseDownloadTask?) {

    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {

    }

    override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {


    }

    override fun blockComplete(task: BaseDownloadTask?) {

    }

    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {

    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    /**
     * The body is empty, so a subclass that skips this override gets no completion signal.
     */
    override fun completed(task: BaseDownloadTask?) {
    }

}
