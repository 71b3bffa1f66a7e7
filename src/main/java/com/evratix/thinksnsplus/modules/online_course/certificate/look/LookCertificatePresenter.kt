/*
 * Carries out the certificate screen's two actions. downloadCertificate runs an Rx chain: it shows
 * a loading message, downloads the certificate URL through Glide on an io thread, saves the file
 * to the photo album, then reports the result on the main thread. shareCertificate creates the
 * share policy from the view's host activity on first use and registers this presenter as its
 * callback. It then shows the share panel with bitmap content. The callback methods turn cancel,
 * error and success into snack messages.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.Target
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.baseproject.share.SharePolicy
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.FileUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.utils.DealPhotoUtils
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @描述 铭牌
 */
class LookCertificatePresenter @Inject constructor(
    rootView: NormalContract.View
) :
    AppBasePresenter<NormalContract.View>(rootView), NormalContract.Presenter, OnShareCallbackListener {
    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository

    /**
     * Created on the first share and reused after that; it stays null while the view is not a
     * Fragment.
     */
    var sharePolicy: SharePolicy? = null

    override fun downloadCertificate(mHornBean: HonorBean) {
        val url = mHornBean.certificate?.url
        // The loading message is shown in doOnSubscribe, before observeOn moves the work to io.
        // The blocking Glide call below therefore runs off the caller's thread.
        addSubscrebe(Observable.just(url)
                .doOnSubscribe {
                    mRootView.showSnackLoadingMessage(
                            mContext.getString(R.string.save_pic_ing))
                }
                .observeOn(Schedulers.io())
                .map { glideUrl ->
                    val source: Any = glideUrl!!
                    try {
                        // Passing SIZE_ORIGINAL to submit fetches the full-size file, and get()
                        // blocks the io thread until the download finishes or fails.
                        val imageFile = Glide.with(mContext.applicationContext)
                                .downloadOnly().load(source)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get()
                        val stringUrl = if (source is GlideUrl) {
                            source.toStringUrl()
                        } else {
                            source.toString()
                        }
                        // The suffix comes from checking the downloaded file, not the URL: a GIF
                        // is saved as ".gif" and anything else as ".jpg".
                        val suffix = if (DealPhotoUtils.checkPhotoIsGif(imageFile.absolutePath)) ".gif" else ".jpg"
                        // The file name is the MD5 of the URL string plus the suffix, so the same
                        // URL always gives the same name.
                        FileUtils.saveFileToPhotoAlbum(
                                AppApplication.getInstance(), imageFile, ConvertUtils.getStringMD5(stringUrl) + suffix
                        )
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        // An interrupted or failed download returns null, which the subscriber
                        // treats as a failed save.
                        null
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        null
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { result ->
                    if (result == true) {
                        // Only a result of exactly true counts as saved; false or null shows the
                        // failure message.
                        mRootView.showSnackSuccessMessage(getString(R.string.save_success))
                    } else {
                        mRootView.showSnackErrorMessage(getString(R.string.save_failure1))
                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    // Errors not caught inside map end here with the same failure message, for
                    // example the !! on a null certificate URL.
                    mRootView.showSnackErrorMessage(getString(R.string.save_failure1))
                })
    }

    override fun shareCertificate(mHornBean: HonorBean, bitmap: Bitmap) {
        // The policy needs the hosting activity, so if the view is not a Fragment the call returns
        // without sharing.
        if (null == sharePolicy){
            if (mRootView !is Fragment) return
            sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
        }

        var shareTypes: ArrayList<UmengSharePolicyImpl.ShareBean> = ArrayList()
        (sharePolicy as UmengSharePolicyImpl).setOnShareCallbackListener(this)
        val shareContent: ShareContent = TSShareContent()
        val columnID: Int = 14
        shareContent.type = columnID
        shareContent.setBitmap(bitmap)

        sharePolicy?.setShareContent(shareContent)
        (sharePolicy)?.showShare((mRootView as TSFragment<*>).activity, shareTypes)
    }

    /**
     * Neither onCustomCallBack nor onStart shows anything; only cancel, error and success produce
     * a message.
     */
    override fun onCustomCallBack(share: Share?) {}

    override fun onStart(share: Share?) {}

    override fun onCancel(share: Share?) {
        mRootView.showSnackSuccessMessage(
                mContext.getString(R.string.share_cancel)
        )
    }

    override fun onError(share: Share?, throwable: Throwable?) {
        mRootView.showSnackErrorMessage(
                mContext.getString(R.string.share_fail)
        )
    }

    override fun onSuccess(share: Share?, resourceId: Long?) {
        mRootView.showSnackSuccessMessage(
                mContext.getString(R.string.share_sccuess)
        )
    }
}
