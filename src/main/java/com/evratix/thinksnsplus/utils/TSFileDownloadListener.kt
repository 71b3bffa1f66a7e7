/*
 * Empty base for FileDownloader download callbacks: every callback does nothing, so a subclass
 * overrides only the events it needs. The overrides are declared public, so other code can call
 * them directly.
 */
package com.evratix.thinksnsplus.utils

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * @Describe 所有回调均为空实现
 */
open class TSFileDownloadListener : FileDownloadListener() {
    public override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

    }

    public override fun warn(task: BaseDownloadTask?) {

    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public override fun error(task: BaseDownloadTask?, e: Throwable?) {

    }

    public override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

    }

    public override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {


    }

    public override fun blockComplete(task: BaseDownloadTask?) {

    }

    public override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {

    }

    public override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    public override fun completed(task: BaseDownloadTask?) {
    }

}
