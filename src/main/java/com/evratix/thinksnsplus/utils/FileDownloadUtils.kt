/*
 * Runs one shared FileDownloader queue for attachment files and keeps a database record for each
 * download, keyed by the task tag. downloadFile and reDownloadFile build a task on an io thread,
 * save its record, enqueue it and start the queue with the shared queueTarget listener.
 * queueTarget passes every callback on to each registered TSFileDownloadListener. On completion it
 * deletes the record for that tag, and on error it marks the record with an error status. Callers
 * reach the single instance through sIntance and register listeners with addFileDownloadListener
 * to receive events for the tasks they start.
 */
package com.evratix.thinksnsplus.utils

import android.content.Context
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean
import com.evratix.thinksnsplus.data.source.local.DownloadAppendixtTaskBeanGreenDaoImpl
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import java.io.File
import kotlin.LazyThreadSafetyMode

class FileDownloadUtils private constructor() {

    /**
     * A copy-on-write set lets downloader callbacks iterate it while add or remove run on other
     * threads; adding the same listener twice keeps a single entry.
     */
    private val mFileDownloadListeners = java.util.concurrent.CopyOnWriteArraySet<TSFileDownloadListener>()
    /**
     * Starts null and is created by initDao at first database use, either inside the io-thread
     * work or on the error callback.
     */
    private var mDownloadAppendixtTaskBeanGreenDaoImpl: DownloadAppendixtTaskBeanGreenDaoImpl? = null

    /**
     * Runs once, on the first read of sIntance, before any task can be created.
     */
    init {
        FileDownloader.setup(AppApplication.getInstance())
    }
    /**
     * 监听事件
     */
    private val queueTarget = object : FileDownloadListener() {

        /**
         * @param task
         * @param soFarBytes  已经下载了多少
         * @param totalBytes  总共有多少
         */
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.pending(task, soFarBytes, totalBytes)
            }
        }

        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.connected(task, etag, isContinue, soFarBytes, totalBytes)
            }
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.progress(task, soFarBytes, totalBytes)
            }
            // Writes every progress update to standard output with the tag, url and byte counts.
            println("task  = " + task.tag + "  =" + task.url + "    soFarBytes = " + soFarBytes + "totalBytes = " + totalBytes)
        }

        override fun blockComplete(task: BaseDownloadTask) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.blockComplete(task)
            }
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.retry(task, ex, retryingTimes, soFarBytes)
            }
        }

        override fun completed(task: BaseDownloadTask) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.completed(task)
            }
            // Listeners hear completed first; the record deletion then runs asynchronously on an
            // io thread.
            removeLocalTask(task)
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.paused(task, soFarBytes, totalBytes)
            }
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.error(task, e)
            }
            // Unlike deletion, this update runs synchronously on the callback thread after the
            // listeners return.
            setLocalTaskError(task)
        }

        override fun warn(task: BaseDownloadTask) {
            for (fileDownloadListener in mFileDownloadListeners) {
                fileDownloadListener.warn(task)
            }
        }
    }


    /**
     * Every path that touches the database calls this first, because the field starts null.
     */
    private fun initDao() {

        if (mDownloadAppendixtTaskBeanGreenDaoImpl == null) {
            mDownloadAppendixtTaskBeanGreenDaoImpl = DownloadAppendixtTaskBeanGreenDaoImpl(AppApplication.getInstance())
        }
    }

    /**
     * 移除LocalTask
     *
     * @param task
     */
    private fun removeLocalTask(task: BaseDownloadTask) {
        try {

            // The deletion runs on Schedulers.io; a failure inside the work reaches onError, where
            // it is only printed.
            Observable.create<Any>({ subscriber ->
                run {
                    initDao()
                    mDownloadAppendixtTaskBeanGreenDaoImpl?.deleteByTag(task.tag as Long)
                    subscriber.onNext(task.tag)
                    subscriber.onCompleted()
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<Any>() {
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                }

                override fun onCompleted() {

                }

                override fun onNext(o: Any) {


                }
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * 设置LocalTask的错误
     *
     * @param task
     */
    private fun setLocalTaskError(task: BaseDownloadTask) {
        try {
            initDao()
            // The tag is the key that downloadFile stored; if no record matches, let skips the
            // update.
            var dowloadAppendixTaskBean = mDownloadAppendixtTaskBeanGreenDaoImpl?.getByTag(task.tag as Long)
            dowloadAppendixTaskBean?.let {
                // error status
                dowloadAppendixTaskBean.content.status = 8
                mDownloadAppendixtTaskBeanGreenDaoImpl?.insertOrReplace(dowloadAppendixTaskBean)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addFileDownloadListener(fileDownloadListener: TSFileDownloadListener) {
        mFileDownloadListeners.add(fileDownloadListener)
    }

    fun removeFileDownlaodListener(fileDownloadListener: TSFileDownloadListener) {
        mFileDownloadListeners.remove(fileDownloadListener)
    }


    /**
     * Deletes the record by tag on an io thread, then returns the result of FileDownloader.clear
     * for the task id and path straight away, without waiting for the deletion.
     */
    fun cancleDownload(taskId: Int, localPath: String, tag: Long): Boolean {
        try {

            Observable.create<Any>({ subscriber ->
                run {
                    initDao()

                    mDownloadAppendixtTaskBeanGreenDaoImpl?.deleteByTag(tag)
                    subscriber.onNext(tag)
                    subscriber.onCompleted()
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<Any>() {
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                }

                override fun onCompleted() {

                }

                override fun onNext(o: Any) {


                }
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return FileDownloader.getImpl().clear(taskId, localPath)
    }


    /**
     * Checks only whether a file with this name exists in the download directory, not whether a
     * stored record exists.
     */
    fun checkFileIsDownloaded(context: Context, fileName: String): Boolean {

        return File(getDowloadFilePath(context), fileName).exists()

    }

    fun downloadFile(context: Context, imageBean: ImageBean, fileName: String?) {

        Observable.create<Any>({ subscriber ->
            run {
                initDao()

                val dowloadAppendixTaskBean = DowloadAppendixTaskBean()
                dowloadAppendixTaskBean.url = imageBean.url
                // The current time in millis becomes the tag, which the listener callbacks,
                // cancleDownload and reDownloadFile use to find, update or delete this record.
                dowloadAppendixTaskBean.tag = System.currentTimeMillis()
                dowloadAppendixTaskBean.content = AppendixBean( )
                dowloadAppendixTaskBean.content.size = imageBean.size.toString()
                dowloadAppendixTaskBean.content.url = imageBean.url
                // With a null fileName, the name falls back to the current millis with no
                // extension.
                dowloadAppendixTaskBean.content.name = fileName ?: System.currentTimeMillis().toString()
                dowloadAppendixTaskBean.content.mime_type = imageBean.mime
                // The path is the download directory, a separator and the name, for example
                // <dir>/report.pdf.
                dowloadAppendixTaskBean.localUrl = getDowloadFilePath(context) + File.separator + dowloadAppendixTaskBean.content.name

                // This limit applies to the whole downloader, not just this task.
                FileDownloader.getImpl().setMaxNetworkThreadCount(2)
                // The false argument marks the path as a file rather than a directory; the task
                // retries on its own up to 50 times.
                val task = FileDownloader.getImpl().create(imageBean.url).setAutoRetryTimes(50).setPath(dowloadAppendixTaskBean.localUrl, false).setListener(queueTarget).setTag(dowloadAppendixTaskBean.tag)
                // The id exists only after create, so it is stored here for later use with
                // cancleDownload.
                dowloadAppendixTaskBean.taskId = task.id
                // The record is saved before enqueue, so callbacks that fire early can already
                // find it by tag.
                mDownloadAppendixtTaskBeanGreenDaoImpl?.saveSingleData(dowloadAppendixTaskBean)

                task.asInQueueTask().enqueue()
                // Enqueued tasks start only here; false runs the listener's queue in parallel,
                // capped at two network threads.
                FileDownloader.getImpl().start(queueTarget, false)
                subscriber.onNext(imageBean.url)
                subscriber.onCompleted()
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<Any>() {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onCompleted() {

            }

            override fun onNext(o: Any) {


            }
        })


    }

    /**
     * Builds the path only; the file may not exist yet.
     */
    fun getLocalFile(context: Context, fileName: String): File {

        return File(getDowloadFilePath(context), fileName)
    }


    /**
     * 重新下载文件
     *
     * @param dowloadAppendixTaskBean
     */
    fun reDownloadFile(dowloadAppendixTaskBean: DowloadAppendixTaskBean) {

        Observable.create<Any>({ subscriber ->
            run {
                initDao()


                FileDownloader.getImpl().setMaxNetworkThreadCount(2)
                // Reuses the stored url, localUrl and tag, so callbacks reach the same record;
                // this path allows 100 automatic retries instead of 50.
                val task = FileDownloader.getImpl().create(dowloadAppendixTaskBean.url).setAutoRetryTimes(100).setPath(dowloadAppendixTaskBean.localUrl, false).setListener(queueTarget).setTag(dowloadAppendixTaskBean.tag)
                // ready status
                dowloadAppendixTaskBean.content.status = 0
                // Re-saves the existing record with its status reset before the task is enqueued.
                mDownloadAppendixtTaskBeanGreenDaoImpl?.saveSingleData(dowloadAppendixTaskBean)

                task.asInQueueTask().enqueue()
                FileDownloader.getImpl().start(queueTarget, false)
                subscriber.onNext(dowloadAppendixTaskBean.url)
                subscriber.onCompleted()
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<Any>() {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onCompleted() {

            }

            override fun onNext(o: Any) {


            }
        })


    }

    companion object {

        /**
         * A fixed folder name placed between the external files directory and the app-name folder.
         */
        private val FILE_DOWNLOAD_DIR = "WanHuaDownload"

        /**
         * SYNCHRONIZED makes the first read on any thread build the instance once; later reads
         * return that same instance.
         */
        val sIntance: FileDownloadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FileDownloadUtils()
        }

        /**
         * Joins the external files dir, a separator, FILE_DOWNLOAD_DIR, a separator and
         * getAppName; if getExternalFilesDir returns null, the text "null" is appended instead.
         */
        fun getDowloadFilePath(context: Context): String {

            return StringBuilder().append(context.getExternalFilesDir(null)?.absolutePath).append(File.separator).append(FILE_DOWNLOAD_DIR).append(File.separator).append(AppApplication.getAppName()).toString()
        }
    }
}
