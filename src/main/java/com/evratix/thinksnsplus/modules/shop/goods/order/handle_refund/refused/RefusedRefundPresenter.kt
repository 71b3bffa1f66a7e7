/*
 * Sends a seller's refusal of a refund, return-goods or negotiation request. It uploads each
 * selected image that has a path, turns the upload results into a list of node values, and wraps
 * that list with the refusal text into one request body. The body goes to the repository call
 * picked by the view's type string. The whole chain is registered through addSubscrebe, and its
 * outcome reaches the view on the Android main thread.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsRefundRefusedRequestBean
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsRefundRefusedRequestContainerBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class RefusedRefundPresenter @Inject constructor(rootView: RefusedRefundContract.View) : AppBasePresenter<RefusedRefundContract.View>(rootView), RefusedRefundContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    override fun submit(id: Long, content: String, seletedGoodsImages: ArrayList<ImageBean>){
        addSubscrebe(Observable.just(seletedGoodsImages)
                .map {
                    // Builds one upload Observable per image. They are only combined in the next
                    // step, so the list order here fixes the order of the images in the request.
                    val uploadFileBeans: ArrayList<Observable<UploadTaskResult>> = ArrayList()
                    seletedGoodsImages.forEach {
                        // Images whose imgUrl is null are skipped, so the submitted image list can
                        // be shorter than the selection.
                        it.imgUrl?.let {
                            uploadFileBeans.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, it, "public", false, null))
                        }
                    }
                    return@map uploadFileBeans
                }
                .flatMap {
                    // With no images, an empty list is emitted directly, so the request step still
                    // runs and a text-only refusal is sent without relying on zip over zero
                    // sources.
                    if (it.isEmpty()) {
                        Observable.just(arrayListOf())
                    } else {
                        // zip waits for every upload and hands the results over in list order. An
                        // error from any single upload ends the chain, so no refusal is submitted.
                        Observable.zip(it) {
                            val uploadTaskResult = ArrayList<UploadTaskResult>()
                            it.forEach {
                                // The zip combiner receives an untyped array, so each element is
                                // cast back to UploadTaskResult.
                                uploadTaskResult.add(it as UploadTaskResult)
                            }
                            return@zip uploadTaskResult
                        }
                    }
                }
                .flatMap {
                    // Only the node of each upload result is sent, in the same order as the
                    // uploads.
                    val images = it.map {
                        return@map it.node
                    }
                    val requestBodyBean = GoodsRefundRefusedRequestContainerBean(
                            GoodsRefundRefusedRequestBean(
                                    content,
                                    images
                            )
                    )
                    // Any type other than the three listed falls back to the plain refund refusal
                    // call, the same as RF_APPLY.
                    when (mRootView.type) {
                        "RF_APPLY" -> {
                            mShopRepository.handleRefundRefused(id, requestBodyBean)
                        }
                        "RT_APPLY" -> {
                            mShopRepository.handleRetGoodRefused(id, requestBodyBean)
                        }
                        "TYPE_NEGO_REFUND" -> {
                            mShopRepository.handleNegotiateRefused(id, requestBodyBean)
                        }
                        else -> mShopRepository.handleRefundRefused(id, requestBodyBean)
                    }

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.submit_success))
                        // The view is told of success only after the snackbar message, and only
                        // when the server call succeeded.
                        mRootView.submitSuccessed()
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        // The base handling runs first, then the presenter's shared exception
                        // handling reports the error to the view.
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }
}
