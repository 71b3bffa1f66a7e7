/*
 * Submits a negotiated refund for a goods order, with optional supporting images. The selected
 * images become upload observables, which are zipped so that every upload finishes before the
 * request goes out. The node of each upload result is then packed, with score, price and text,
 * into a GoodsNegotiateRefundRequestBean and sent through ShopRepository. Callbacks run on the
 * Android main thread. Success shows a message and calls submitUploaded on the view, while
 * failures and exceptions go to the view's snack error or to the presenter's exception handling.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsNegotiateRefundRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class ApplyNegotiatePresenter @Inject constructor(rootView: ApplyNegotiateContract.View) :
    AppBasePresenter<ApplyNegotiateContract.View>(rootView), ApplyNegotiateContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    override fun submit(
        id: Long,
        content: String,
        seletedGoodsImages: ArrayList<ImageBean>,
        price: Int,
        score: Int
    ) {
        mRootView.let {
            // The chain builds the uploads, waits for all of them, then sends the request.
            // observeOn moves the result callbacks to the main thread so they can touch the view.
            addSubscrebe(
                Observable.just(seletedGoodsImages)
                    .map {
                        // Images whose imgUrl is null are skipped, so three selected images with
                        // one missing path produce only two uploads.
                        uploadImages(it)
                    }
                    .flatMap {
                        // Turns the list of uploads into one emission holding every upload result.
                        zipUploads(it)
                    }
                    .flatMap {
                        // The argument order here must match submitNegotiate's parameters: score,
                        // price, content, then the refund id.
                        submitNegotiate(score, price, content, id, it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        BaseSubscribeForV2<Any?>() {
                        override fun onException(throwable: Throwable?) {
                            super.onException(throwable)
                            // After the base handling, the throwable is also passed to the
                            // presenter's handleException. A failed upload or a failed cast in
                            // toUploadResults ends up here.
                            this@ApplyNegotiatePresenter.handleException(throwable)
                        }

                        override fun onFailure(message: String?, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showSnackErrorMessage(message)
                        }

                        // Unlike the other callbacks, onSuccess does not call super. It only
                        // reports success to the view.
                        override fun onSuccess(data: Any?) {
                            mRootView.showSnackSuccessMessage(mContext.getString(R.string.submit_success))
                            mRootView.submitSuccessed()
                        }
                    })
            )
        }
    }

    /**
     * 上传所有的图片
     *
     * @param seletedGoodsImages 所有的图片
     */
    private fun uploadImages(seletedGoodsImages: ArrayList<ImageBean>): ArrayList<Observable<*>?> {
        // The element type allows null, but only non-null observables returned by the repository
        // are added.
        val uploadImageTask = ArrayList<Observable<*>?>()
        for (v2GoodsImage in seletedGoodsImages) {
            v2GoodsImage.imgUrl?.let {
                // Each image is compressed and uploaded with these fixed arguments, using its
                // local path as the source.
                val imageUpLoadBean = mUpLoadRepository.doUpLoadImageTaskWithCompress(
                    mContext,
                    it,
                    "public",
                    false,
                    null
                )
                uploadImageTask.add(imageUpLoadBean)
            }
        }
        return uploadImageTask
    }

    /**
     * 打包请求
     *
     * @param list 请求任务列表
     */
    private fun zipUploads(list: List<Observable<*>?>): Observable<ArrayList<UploadTaskResult>> {
        // When no image has a path, one empty list is emitted directly, so the negotiate request
        // is still sent with no image nodes.
        return if (list.isEmpty()) Observable.just(arrayListOf()) else Observable.zip(list) {
            // zip pairs the first emission of each upload in list order, so the results keep the
            // order of the selected images.
            toUploadResults(
                it
            )
        }
    }

    /**
     * 把 zipUploads 回调结果转化成 UploadTaskResult
     *
     * @param os zip 回调结果
     */
    private fun toUploadResults(os: Array<out Any>): ArrayList<UploadTaskResult> {
        val uploadTaskResults = ArrayList<UploadTaskResult>()
        os.forEach {
            // Each zipped item is cast to UploadTaskResult. An emission of any other type throws
            // here, and the throw reaches onException.
            uploadTaskResults.add(it as UploadTaskResult)
        }
        return uploadTaskResults
    }

    private fun submitNegotiate(
        score: Int,
        applyPrice: Int,
        mInputContent: String,
        mGoodsOrderRefundId: Long,
        it: ArrayList<UploadTaskResult>
    ): Observable<out Any> {
        // Collects one node string per upload result in the same order, e.g. two uploaded images
        // give a list of two nodes.
        val mids = arrayListOf<String>()
        it.forEach {
            mids.add(it.node)
        }
        return mShopRepository.negotiateRefund(
            mGoodsOrderRefundId,
            GoodsNegotiateRefundRequestBean(
                score,
                applyPrice,
                mInputContent,
                mids
            )
        )
    }

}
