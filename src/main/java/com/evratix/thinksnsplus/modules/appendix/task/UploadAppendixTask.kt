/*
 * Runs resumable OSS uploads from one background worker thread, which the constructor starts, and
 * which drains a concurrent queue of pending beans. addTask queues a bean and wakes the worker,
 * which starts at most maxConcurrent uploads and otherwise waits on lock. Each upload callback
 * removes its entry from runningTasks, keeps failures in failedTasks for retry, notifies the
 * worker and then reports the id to the optional listener. Every read or write of the two maps
 * happens under lock.
 */
package com.evratix.thinksnsplus.modules.appendix.task

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.didiglobal.booster.instrument.ShadowThread
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.data.beans.appendix.UploadAppendixTaskBean
import java.util.concurrent.ConcurrentLinkedQueue

class UploadAppendixTask {
    val oss: OSS
    private var stopped = false
    private val shortInterval = 1000L
    private val longInterval = 10000L
    /**
     * Filled by addTask and retry from any thread without holding lock, which the concurrent queue
     * allows; only the worker polls it.
     */
    private var pendingTasks: ConcurrentLinkedQueue<UploadAppendixTaskBean> = ConcurrentLinkedQueue()
    val listener: UploadStatusChangeLisenler?
    private val blocking = true
    /**
     * Single monitor that guards both maps and carries wait/notifyAll between the worker, callers
     * and upload callbacks.
     */
    var lock: Any = Object()
    private val maxConcurrent = 2
    /**
     * Keyed by bean id, and its size is checked against maxConcurrent: with 2 uploads running, a
     * third queued bean stays pending until a callback removes one.
     */
    private var runningTasks = HashMap<Long, OSSAsyncTask<ResumableUploadResult>>()
    /**
     * Holds beans until retry moves them back to the queue; a later failure for the same id
     * replaces the entry.
     */
    private var failedTasks = HashMap<Long, UploadAppendixTaskBean>()
    private var thread: Thread? = null

    constructor(oss: OSS, listener: UploadStatusChangeLisenler? = null) {
        this.oss = oss
        this.listener = listener
        // The constructor body runs after all property initializers, so runnable is already set
        // when the thread starts.
        thread = ShadowThread(runnable, "\u200bcom.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask")
        ShadowThread.setThreadName(thread!!, "\u200bcom.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask").start()
    }

    // Worker loop: starts queued uploads while fewer than maxConcurrent are running
    private val runnable = Runnable {
        // The loop also ends once ActivityHandler returns no activity stack, and then marks the
        // task stopped.
        while (!stopped && ActivityHandler.getActivityStack() != null) {
            synchronized(lock) {
                try {
                    if (blocking) {
                        // Waits, releasing the lock, until notifyAll is called after a task is
                        // queued or an upload finishes.
                        if (pendingTasks.isEmpty() || runningTasks.size >= maxConcurrent) {
                            (lock as Object).wait()
                        } else {
                            startUpload(pendingTasks.poll())
                            // pause() sleeps while still holding lock, so the new upload's
                            // callback cannot remove its entry before startUpload has stored it;
                            // retry and cancel block for up to a second here.
                            pause()
                        }
                    } else {
                        pause()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        stopped = true
    }

    private fun startUpload(bean: UploadAppendixTaskBean?) {
        bean?.let {
            var task = oss.asyncResumableUpload(it.uploadTask, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    synchronized(lock) {
                        runningTasks.remove(it.id)
                        failedTasks[bean.id!!] = bean
                        (lock as Object).notifyAll()
                    }
                    listener?.onUploadFailed(bean.id!!)
                }

                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                    synchronized(lock) {
                        runningTasks.remove(it.id)
                        (lock as Object).notifyAll()
                    }
                    listener?.onUploadSuccessed(bean.id!!)
                }

            })
            // Beans without an id are uploaded but not tracked, so they do not count toward
            // maxConcurrent and cannot be cancelled.
            if (it.id != null) {
                runningTasks.put(it.id!!, task)
            }
        }
    }

    private fun wakeWorker() {
        if (pendingTasks.isEmpty()) {
            return
        }
        if (thread == null) {
            thread = ShadowThread(runnable, "\u200bcom.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask")
            ShadowThread.setThreadName(thread!!, "\u200bcom.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask").start()
        }
        if (!thread!!.isAlive) {
            // the state is read but not acted on
            thread!!.state
        }
        // The worker checks the queue and waits under this same lock, so this notification cannot
        // fall between its check and its wait.
        if (blocking)
            synchronized(lock) { (lock as Object).notifyAll() }
    }

    private fun pause() {
        try {
            if (blocking) {
                Thread.sleep(shortInterval)
            } else {
                Thread.sleep(longInterval)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun addTask(task: UploadAppendixTaskBean) {
        pendingTasks.add(task)
        wakeWorker()
    }

    fun retry(id: Long) {
        synchronized(lock) {
            // Only ids currently in failedTasks are requeued; addTask takes lock again on the same
            // thread, which Java monitors allow.
            failedTasks[id]?.let {
                addTask(it)
                failedTasks.remove(id)
            }
        }
    }

    fun cancel(id: Long) {
        // The map is read under lock, but cancel runs after the lock is released; an unknown or
        // finished id does nothing.
        synchronized(lock) { runningTasks[id] }?.cancel()
    }

    interface UploadStatusChangeLisenler {

        fun onProgresseUpdated(id: Long, currentSize: Long, totalSize: Long)

        fun onUploadFailed(id: Long)

        fun onUploadSuccessed(id: Long)
    }
}
