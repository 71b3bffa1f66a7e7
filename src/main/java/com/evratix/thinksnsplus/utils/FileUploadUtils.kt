/*
 * Uploads message attachments to Aliyun OSS as resumable uploads and passes their status on to
 * registered listeners. The shared singleton builds one OSS client and one UploadAppendixTask on
 * the first upload. Each upload then builds a request with a dated object name and a server
 * callback body, and queues it on that task. Progress comes from the request's own callback.
 * Success and failure come back through this object's listener overrides. Both are passed to a
 * copy of the listener set.
 */
package com.evratix.thinksnsplus.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.config.TSOSSConfig
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.appendix.UploadAppendixTaskBean
import com.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask
import java.io.File
import java.net.URLEncoder
import java.util.HashSet
import kotlin.LazyThreadSafetyMode

/**
 * 消息附件上传模块处理
 */
class FileUploadUtils private constructor() : UploadAppendixTask.UploadStatusChangeLisenler {

    companion object {
        const val TAG_OSS = "aliyun_oss_tag"
        /**
         * Lazy in SYNCHRONIZED mode, so concurrent first calls still build a single instance; the
         * private constructor makes this the only way to get one.
         */
        val sIntance: FileUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUploadUtils()
        }
    }

    /**
     * Both are set together in initOSS on the first upload and never reset; stopTask called before
     * any upload finds the task null and does nothing.
     */
    private var ossClient: OSS? = null
    /**
     * Guarded by synchronizing on the set itself; a listener added twice is kept once.
     */
    private var mFileDownloadListeners: HashSet<UploadAppendixTask.UploadStatusChangeLisenler> = HashSet()
    private var mUploadAppendixTask: UploadAppendixTask? = null


    private fun addUploadTask(context: Context, item: AppendixBean) {
        // Must run first, because it creates mUploadAppendixTask, which the !! at the end of this
        // method relies on.
        initOSS(context)
        // Throws if the attachment has no name.
        val localName = item.name!!
        val ossObjectName = getOssObjectName(localName)
        // Directory where the resumable upload keeps its progress record, so an interrupted upload
        // can continue from the parts already sent.
        var recordDirectory = context.applicationContext.filesDir.absolutePath + "/" + "oss_record" + "/"
        val recordDir = File(recordDirectory)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        val resumableUpload = ResumableUploadRequest(TSOSSConfig.BUCKET, ossObjectName, item.uri, recordDirectory)
        // With false, the parts already uploaded are kept when the task is cancelled.
        resumableUpload.setDeleteUploadOnCancelling(false)
        val callbackParam: MutableMap<String, String> = HashMap()
        // Form-encoded body that OSS posts to callbackUrl after the upload; only the two file
        // names are URL-encoded, and the hash pair is added only when the attachment has a hash.
        val baseCallBackParam =
            if (null != item.hash)
                "origin_filename=${URLEncoder.encode(localName, "UTF-8")}&filename=${URLEncoder.encode(ossObjectName, "UTF-8")}&user_id=${AppApplication.getMyUserId()}&size=${item.size}&mime=${item.mime_type}&hash=${item.hash}"
            else
                "origin_filename=${URLEncoder.encode(localName, "UTF-8")}&filename=${URLEncoder.encode(ossObjectName, "UTF-8")}&user_id=${AppApplication.getMyUserId()}&size=${item.size}&mime=${item.mime_type}"


        callbackParam["callbackUrl"] = TSOSSConfig.getCallbackUrl()
        callbackParam["callbackBody"] = baseCallBackParam
        LogUtils.d(callbackParam)
        resumableUpload.setCallbackParam(callbackParam)
        // Progress is reported here, keyed by the attachment id, rather than through
        // onProgresseUpdated; an attachment with a null id reports no progress.
        resumableUpload.setProgressCallback { _, currentSize, totalSize ->
            listenersSnapshot().forEach {
                item.id?.let { id -> it.onProgresseUpdated(id.toLong(), currentSize, totalSize) }
            }
        }

        LogUtils.d(TAG_OSS, "$ossObjectName")
        // Queued under the attachment id, the same id the progress callback above reports.
        mUploadAppendixTask!!.addTask(UploadAppendixTaskBean(item.id, resumableUpload))
    }

    /**
     * 拼接文件上传objectName，如果存在文件后缀，则拼到后缀, 没后缀直接追加到文件名上
     */
    private fun getOssObjectName(localName: String): String {
        var ossObjectName: String
        try {
            // Takes the piece after the last dot: "report.v2.pdf" gives "<yyyy/MM/dd>/<64 random
            // chars>.pdf". A name with no dot has no such piece, so last() throws.
            var namePieces = localName.split(".")
            ossObjectName = TimeUtils.getTime(System.currentTimeMillis(), "yyyy/MM/dd") + "/" + ConvertUtils.random(64) + "." + namePieces.drop(1).last()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback for names with no extension: the original name is kept under today's date
            // folder instead of a random name.
            ossObjectName = TimeUtils.getTime(System.currentTimeMillis(), "yyyy/MM/dd") + "/" + localName
        }
        return ossObjectName
    }


    private fun initOSS(context: Context) {
        // Later calls reuse the first client and task.
        if (null != ossClient) {
            return
        }
        // Credentials are fetched from the STS server URL rather than stored in the app.
        val credentialProvider = OSSAuthCredentialsProvider(TSOSSConfig.getStsServerUrl())
        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000) // 连接超时
        conf.setSocketTimeout(15 * 1000) // socket超时
        conf.setMaxConcurrentRequest(5) // 最大并发请求数
        conf.setMaxErrorRetry(5) // 失败后最大重试次数

        ossClient = OSSClient(context.applicationContext, TSOSSConfig.getEndpoint(), credentialProvider, conf)
        // Passing this makes the task report success and failure back to the overrides below.
        mUploadAppendixTask = UploadAppendixTask(ossClient!!, this)
    }

    fun uploadFile(context: Context, item: AppendixBean) {
        addUploadTask(context, item)
    }

    /**
     * Left empty because per-request progress is already forwarded from addUploadTask.
     */
    override fun onProgresseUpdated(taskId: Long, currentSize: Long, totalSize: Long) {
    }

    override fun onUploadSuccessed(taskId: Long) {// 上传成功
        // Iterates over a copy, so a listener may remove itself during the callback without
        // breaking the loop.
        listenersSnapshot().forEach {
            it.onUploadSuccessed(taskId)
        }
    }

    override fun onUploadFailed(taskId: Long) {// 上传失败
        listenersSnapshot().forEach {
            it.onUploadFailed(taskId)
        }
    }

    fun addFileUploadListener(l: UploadAppendixTask.UploadStatusChangeLisenler) {
        synchronized(mFileDownloadListeners) { mFileDownloadListeners.add(l) }
    }

    fun removeFileUploadListener(l: UploadAppendixTask.UploadStatusChangeLisenler) {
        synchronized(mFileDownloadListeners) { mFileDownloadListeners.remove(l) }
    }

    /**
     * Copies the set under the lock so the callbacks themselves run outside it.
     */
    private fun listenersSnapshot(): List<UploadAppendixTask.UploadStatusChangeLisenler> =
        synchronized(mFileDownloadListeners) { mFileDownloadListeners.toList() }

    /**
     * 停止上传任务
     */
    fun stopTask(taskId: Long) {
        mUploadAppendixTask?.cancel(taskId)
    }
}
