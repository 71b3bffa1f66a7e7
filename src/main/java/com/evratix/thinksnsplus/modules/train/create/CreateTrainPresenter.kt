/*
 * Sends create and edit requests for a training entry and shows a loading snackbar first. Both
 * flows have the same shape. If the request holds a local cover path, the image is compressed and
 * uploaded, the returned node becomes the cover and the path is cleared, and only then is the
 * create or edit call chained. Otherwise the call goes out directly. Success goes to the view,
 * failure messages become error snackbars, and exceptions pass to handleException.
 */
package com.evratix.thinksnsplus.modules.train.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.beans.train.request.PubTrainRequestBean
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository

import javax.inject.Inject

import rx.Observable

@FragmentScoped
class CreateTrainPresenter @Inject constructor(rootView: CreateTrainContract.View) : AppBasePresenter<CreateTrainContract.View>(rootView), CreateTrainContract.Presenter {
    @Inject
    lateinit var mTrianRepository: TrainRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository


    /**
     * Only data.id is used from the existing entry; the request body is pubData, which is changed
     * in place when a cover is uploaded.
     */
    override fun edit(pubData: PubTrainRequestBean, data: TrainBean) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.updating))
        // A newly picked local cover is uploaded first; its storage node becomes the cover
        val observable: Observable<TrainBean> = if (!pubData.localAvatar.isNullOrEmpty()) {
            // The edit call starts only after the upload emits; an upload error ends the chain
            // without any edit request being sent.
            mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, pubData.localAvatar, "public", false, null)
                    .flatMap { result ->
                        pubData.localAvatar = null
                        pubData.cover = result.node
                        mTrianRepository.editTrain(data.id, pubData)
                    }
        } else {
            mTrianRepository.editTrain(data.id, pubData)
        }
        // The subscription is registered with the presenter through addSubscrebe.
        addSubscrebe(observable.subscribe(object : BaseSubscribeForV2<TrainBean>() {
            override fun onSuccess(data: TrainBean) {
                // This data is the server's updated entry and shadows the method's data parameter.
                mRootView.editSuccessed(data)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                handleException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // The message may be null, and it is still passed to the snackbar.
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    /**
     * Works like edit() but has no existing id, and it reports through creatSuccessed.
     */
    override fun publish(pubData: PubTrainRequestBean) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.publishing))
        // A local cover is uploaded first; its storage node becomes the cover
        val observable: Observable<TrainBean> = if (!pubData.localAvatar.isNullOrEmpty()) {
            mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, pubData.localAvatar, "public", false, null)
                    .flatMap { result ->
                        pubData.localAvatar = null
                        pubData.cover = result.node
                        // An upload failure here stops the chain, so createTrain is never called.
                        mTrianRepository.createTrain(pubData)
                    }
        } else {
            mTrianRepository.createTrain(pubData)
        }
        addSubscrebe(observable.subscribe(object : BaseSubscribeForV2<TrainBean>() {
            override fun onSuccess(data: TrainBean) {
                mRootView.creatSuccessed(data)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                handleException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }
}
