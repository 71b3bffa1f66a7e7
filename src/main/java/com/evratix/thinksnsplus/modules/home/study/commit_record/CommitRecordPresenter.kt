/*
 * Submits a study task record. Local photos are uploaded first, their returned nodes are
 * collected, and the record is then sent with those nodes. With no local photos, the record is
 * sent without uploading. The view supplies the study and task ids and shows loading, success or
 * error messages.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository

import java.util.ArrayList

import javax.inject.Inject

import rx.Observable

class CommitRecordPresenter @Inject constructor(rootView: CommitRecordContract.View)
    : AppBasePresenter<CommitRecordContract.View>(rootView), CommitRecordContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    override fun submit(content: String?, photos: ArrayList<ImageBean>) {
        val upLoadTasks: MutableList<Observable<*>> = mutableListOf()
        for (imageBean in photos) {
            // Null paths and paths starting with "http" are skipped, so only local files are
            // uploaded. If no photos are local, the list stays empty.
            if (imageBean.getImgUrl() == null || imageBean.getImgUrl().startsWith("http")) {
                continue
            }
            upLoadTasks.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imageBean.getImgUrl(), "public", false, null))
        }
        // With no uploads, the overload without a node list is used.
        val record: Observable<Any> = if (upLoadTasks.isEmpty()) {
            kownledgeRepository.submitStudyTaskRecord(mRootView.studyId, mRootView.studyTaskId, content)
        } else {
            // zip waits for every upload and emits once, with the results in upload order. For
            // example, two local photos give two nodes in that order. Any upload error ends the
            // chain before submitRecord runs.
            Observable.zip(upLoadTasks) { objects -> collectNodes(objects) }
                    .flatMap { resultTasks -> submitRecord(content, resultTasks) }
        }
        // doOnSubscribe shows the uploading message on subscribe, before any upload starts.
        val subscribe = record.doOnSubscribe { showUploadingMessage() }
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.submit_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        handleException(throwable)
                    }

                })
        addSubscrebe(subscribe)
    }

    private fun showUploadingMessage() {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.uploading))
    }

    /**
     * Each result is cast to UploadTaskResult, so an upload that emits another type throws
     * ClassCastException.
     */
    private fun collectNodes(uploadTaskResults: Array<Any?>): ArrayList<String> {
        val nodes: ArrayList<String> = ArrayList()
        for (uploadTaskResult in uploadTaskResults) {
            nodes.add((uploadTaskResult as UploadTaskResult).node)
        }
        return nodes
    }

    private fun submitRecord(content: String?, resultTasks: ArrayList<String>)
            : Observable<*> {
        return kownledgeRepository.submitStudyTaskRecord(mRootView.studyId, mRootView.studyTaskId, content, resultTasks)
    }
}
