/*
 * Drives the training detail screen: it deletes, likes, pushes, joins and reloads a training
 * through TrainRepository, reporting each outcome back to the view, and it shares the training.
 * share() creates the share policy and content and opens the share panel, whose callbacks come
 * back here through the OnShareCallbackListener methods. For the WeChat moments option, a mini
 * program QR code is fetched, an app download QR code is drawn, and the inflated share layout is
 * filled and captured as one bitmap before shareMoment is called. The sharePolicy field ties these
 * steps together, so share() has to run before any share callback.
 */
package com.evratix.thinksnsplus.modules.train.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.trycatch.mysnackbar.ScreenUtil
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.baseproject.share.SharePolicy
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniQRResponseBean
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.data.source.repository.TrainRepository

import java.io.IOException
import java.util.concurrent.ExecutionException

import javax.inject.Inject

import okhttp3.ResponseBody

import org.simple.eventbus.EventBus

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter bound to one fragment scope; mRootView is cast to Fragment or TSFragment wherever an
 * activity, inflater or snackbar is needed, so the view must be a TSFragment.
 */
@FragmentScoped
class TrainDetailPresenter @Inject constructor(rootView: ActivitiesDetailContract.View) :
        AppBasePresenter<ActivitiesDetailContract.View>(rootView), ActivitiesDetailContract.Presenter, OnShareCallbackListener {
    /**
     * Field-injected after construction, so it is only usable once injection has completed, which
     * the repository calls below assume.
     */
    @Inject
    lateinit var mTranRepository: TrainRepository
    /**
     * Stays null until share() runs; the WeChat and moments paths use it with safe calls, so
     * before share() they do nothing.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null
    /**
     * Builds the moments share image asynchronously and returns the subscription so the caller can
     * cancel it with the screen.
     */
    fun shareActivitiesToWeixinCicle(mSharePolicy: SharePolicy?, tsFragment: TSFragment<*>, l: OnShareCallbackListener?): Subscription {
        val currentTrain = mRootView.getCurrentTrain()
        tsFragment!!.showSnackLoadingMessage(tsFragment!!.getString(R.string.loading_state))
        // The token is fetched first, then the QR request and image-map building run on the io
        // scheduler, and only the final result is delivered on the main thread, where views may be
        // touched.
        val subscription = AppApplication.getInstance().getAuthRepository()
                .miniToken
                .observeOn(Schedulers.io())
                .flatMap { miniToken: MiniToken? ->
                    requestMiniQR(currentTrain!!, miniToken!!)
                }
                .observeOn(Schedulers.io())
                .map<HashMap<String, Any>> { responseBody: ResponseBody? -> buildShareImageMap(mSharePolicy, responseBody) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<HashMap<String, Any>>() {
                    override fun onSuccess(stringMap: HashMap<String, Any>) {
                        getWechatCircleShareActivityImage(stringMap)
                    }

                    // Any exception from the chain, including one thrown inside
                    // buildShareImageMap, ends here as a generic share failure.
                    override fun onException(throwable: Throwable?) {
                        tsFragment!!.showSnackWarningMessage(tsFragment!!.getString(R.string.share_fail))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        tsFragment!!.showSnackWarningMessage(tsFragment!!.getString(R.string.share_fail))
                    }

                })
        return subscription
    }

    /**
     * Only a token with errcode 0 leads to a QR request; any other errcode emits null, which
     * buildShareImageMap turns into a NullPointerException and so a share failure.
     */
    private fun requestMiniQR(dataBean: TrainBean, miniToken: MiniToken): Observable<ResponseBody?> {
        return if (miniToken.errcode == 0) {
            val sceneStr = UmengConfig.TSMiniprogramShareUtils.getMiniprogramSence(dataBean.id)
            val pagePath = UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_ACTIVITY
            AppApplication.getInstance().getAuthRepository().getMiniQR(miniToken.access_token, sceneStr, pagePath)
        } else {
            Observable.just(null)
        }
    }

    /**
     * Returns a map holding the mini program QR bytes under the key "responseBody", and as a side
     * effect puts the app download QR code into the share content.
     */
    private fun buildShareImageMap(mSharePolicy: SharePolicy?, responseBody: ResponseBody?): HashMap<String, Any> {
        val stringMap = HashMap<String, Any>()
        try {
            // This exception is not caught by the handlers below, so it propagates to the
            // subscriber's onException.
            if (responseBody == null) throw NullPointerException("error data")
            val contentType = responseBody.contentType()
            // An image content type means the QR code itself came back; a null content type throws
            // here and also ends in onException.
            if ("image" == contentType!!.type) {
                try {
                    // bytes() reads the whole body, so it can only be called once per response.
                    val bytes = responseBody.bytes()
                    stringMap["responseBody"] = bytes
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw IllegalStateException("error data:" + e.message)
                }
            } else {
                // Any other content type is treated as an error reply in JSON.
                var miniQRResponseBean: MiniQRResponseBean? = null
                //请求小程序二维码失败
                try {
                    val gson = Gson()
                    miniQRResponseBean = gson.fromJson(responseBody.string(), MiniQRResponseBean::class.java)
                } catch (jsonE: Exception) {
                    jsonE.printStackTrace()
                }
                // Throws IllegalStateException carrying errcode and errmsg when the JSON parsed
                // with a nonzero errcode; if parsing failed or errcode is 0, the map is returned
                // without bytes and the later step reports the failure instead.
                check(!(miniQRResponseBean != null && miniQRResponseBean.errcode != 0)) { miniQRResponseBean!!.errcode.toString() + ": " + miniQRResponseBean.errmsg }
            }
            // The app download address from the cached app config becomes the content of the
            // second QR code.
            val qrCodeContent = SystemRepository.getAppConfigBean(mContext).invite?.app_download_url
            // Encoded synchronously at 58dp, black, with the app icon drawn in the centre; this is
            // why the step runs off the main thread.
            val syncEncodeQRCode = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, BGAQRCodeUtil.dp2px(mContext, 58f), Color.parseColor("#000000"), BitmapFactory.decodeResource(mContext.resources, R.mipmap.icon))
            // The catLogoBitmap slot carries this QR code to getWechatCircleShareActivityImage,
            // which reads it back from the field sharePolicy, the same object passed in by
            // onCustomCallBack.
            mSharePolicy?.shareContent?.catLogoBitmap = syncEncodeQRCode
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return stringMap
    }

    /**
     * Runs on the main thread with the map from buildShareImageMap; fills an off-screen layout and
     * finishes by sharing a screenshot of it.
     */
    fun getWechatCircleShareActivityImage(stringMap: HashMap<String, Any>) {
        val wechatView = (mRootView as Fragment).layoutInflater.inflate(R.layout.view_wechat_circle_share_view_activity, null)
        val scrollView: NestedScrollView = wechatView.findViewById(R.id.sc_content)
        val share_qr: ImageView = wechatView.findViewById(R.id.iv_share_qr)
        val share_mini: ImageView = wechatView.findViewById(R.id.iv_share_mini)
        val iv_activities_cover: ImageView = wechatView.findViewById(R.id.iv_activities_cover)
        val tv_service: TextView = wechatView.findViewById(R.id.tv_service)
        val tv_activities_title: TextView = wechatView.findViewById(R.id.tv_activities_title)
        val wv_activites_content: ImageView = wechatView.findViewById(R.id.wv_activites_content)
        val tv_activities_join_des: TextView = wechatView.findViewById(R.id.tv_activities_join_des)
        val tv_activities_creator: TextView = wechatView.findViewById(R.id.tv_activities_creator)
        val tv_activities_time: TextView = wechatView.findViewById(R.id.tv_activities_time)
        val tv_activities_address: TextView = wechatView.findViewById(R.id.tv_activities_address)
        tv_service.text = mContext.getString(R.string.service_year_format, UIUtils.getTSServiceYear())
        // Read here, before the nested callback overwrites shareContent.bitmap with the
        // screenshot, so the cover view shows the original share bitmap.
        var bitmap = sharePolicy?.shareContent?.catLogoBitmap
        Glide.with(wechatView.context).load(bitmap).into(share_qr)
        bitmap = sharePolicy?.shareContent?.bitmap
        Glide.with(wechatView.context).load(bitmap).into(iv_activities_cover)
        val currentTrain = mRootView!!.getCurrentTrain()
        tv_activities_title.text = currentTrain.title
        tv_activities_creator.text = currentTrain.user?.name
        var time: String? = null
        if (currentTrain.date != null) {
            // Strips a midnight time part, so a value ending in " 00:00:00" keeps only the text
            // before it.
            time = currentTrain.date?.replace("00:00:00", "")?.trim()
        }
        tv_activities_time.text = time
        // Area and address are joined with a space; if only the address is set the result starts
        // with that space.
        var address = ""
        if (!currentTrain.area.isNullOrEmpty()) {
            address = currentTrain.area!!
        }
        if (!currentTrain.address.isNullOrEmpty()) {
            address += " " + currentTrain.address
        }
        tv_activities_address.text = address
        val screenWidth = DeviceUtils.getScreenWidth(wechatView.context)
        val screenHeight = DeviceUtils.getScreenHeight(wechatView.context)
        // The capture height is fixed at 540dp whatever the screen height.
        val initHeight = ConvertUtils.dp2px(mContext, 540f)
        // Once the content image is in place, load the mini program QR code, then capture the share view
        Glide.with(wv_activites_content.context).load(currentTrain.cover?.url).override(if (initHeight > screenHeight) -1 else Int.MIN_VALUE).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                wv_activites_content.setImageDrawable(resource)
                // No bytes means the mini program QR request did not return an image, so the share
                // stops with a failure message.
                val bytes = stringMap["responseBody"] as? ByteArray ?: run {
                    (mRootView as TSFragment<*>).showSnackWarningMessage(mContext.getString(R.string.share_fail))
                    return
                }
                Glide.with(wv_activites_content.context).load(bytes).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        share_mini.setImageDrawable(resource)
                        // The view was never attached, so it is measured and laid out explicitly
                        // before it can be drawn into a bitmap.
                        ScreenUtil.layoutView(scrollView, screenWidth, initHeight)
                        // Replaces the share bitmap with the capture, so the moments share sends
                        // the whole card rather than the cover.
                        sharePolicy?.shareContent?.bitmap = ScreenUtil.shotScrollView(scrollView, initHeight)
                        sharePolicy?.shareMoment((mRootView as TSFragment<*>).activity, this@TrainDetailPresenter)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.weichat_loading))
                    }
                })
            }
        })
    }

    /**
     * On success the view is told the training is gone; server failures show the returned message.
     */
    override fun deleteTrain(mTrainBean: TrainBean) {
        addSubscrebe(mTranRepository.deleteTrain(mTrainBean.id)
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        mRootView.deleteTrainSuccesss()
                    }

                }))
    }

    override fun handleLike(mTrainBean: TrainBean) {
        // The call is chosen by the current liked flag: a liked training is unliked, otherwise
        // liked.
        addSubscrebe((if (mTrainBean.liked) mTranRepository.removeLike(mTrainBean.id) else mTranRepository.likeTrain(mTrainBean.id))
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        // The local bean is only changed after the server accepts; for example
                        // liked false with 5 likes becomes liked true with 6.
                        mTrainBean.liked = !mTrainBean.liked
                        mTrainBean.likes_count = if (mTrainBean.liked) mTrainBean.likes_count + 1 else mTrainBean.likes_count - 1
                        mRootView.updateLikeDisplay()
                    }

                }))
    }

    /**
     * Only a success message is shown; the bean is not changed.
     */
    override fun handlePush(mTrainBean: TrainBean) {
        addSubscrebe(mTranRepository.handlePush(mTrainBean.id).subscribe(object : BaseSubscribeForV2<Any?>() {
            override fun onException(throwable: Throwable?) {
                handleException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onSuccess(data: Any?) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.handle_success))
            }

        }))
    }

    override fun joinTrain(mTrainBean: TrainBean) {
        addSubscrebe(mTranRepository.joinTrain(mTrainBean.id).subscribe(object : BaseSubscribeForV2<Any?>() {
            override fun onException(throwable: Throwable?) {
                handleException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onSuccess(data: Any?) {
                // The joined state and count are updated locally, then the bean is posted under
                // the tag "train_status_updated" so other subscribers can refresh.
                mTrainBean.joined = true
                mTrainBean.joined_count = mTrainBean.joined_count + 1
                EventBus.getDefault().post(mTrainBean, "train_status_updated")
                mRootView.joinedTrain()
            }

        }))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    /**
     * The share panel calls this back. WEIXIN shares straight away. WEIXIN_CIRCLE first builds the
     * QR image, and its subscription is tracked by addSubscrebe. Other values are ignored.
     */
    override fun onCustomCallBack(share: Share?) {
        when (share) {
            Share.WEIXIN -> sharePolicy?.shareWechat((mRootView as Fragment).activity, this@TrainDetailPresenter)
            Share.WEIXIN_CIRCLE -> addSubscrebe(shareActivitiesToWeixinCicle(sharePolicy, mRootView as TSFragment<*>, this@TrainDetailPresenter))
            else -> {}
        }
    }

    /**
     * Registers this presenter on the event bus.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Shares that fail report the share_fail text.
     */
    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    override fun onStart(share: Share?) {}
    /**
     * A successful share also triggers the share task hook in TSShareContent before the message is
     * shown.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getInstance())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    /**
     * Must run before any share callback, since it creates sharePolicy and sets its content.
     */
    override fun share(mTrainBean: TrainBean, drawable2BitmapWithWhiteBg: Bitmap?) {
        // The policy is created once and reused, so later calls only replace its content.
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
        }
        val content: ShareContent = TSShareContent()
        // This presenter receives every share callback, including the custom WeChat and moments
        // choices.
        sharePolicy!!.setOnShareCallbackListener(this)
        content.type = 12
        content.bitmap = drawable2BitmapWithWhiteBg
        content.title = mTrainBean.title
        content.content = mTrainBean.desc
        // The web link and the mini program path are both built from the training id, so each
        // share points at this training.
        content.url = UmengConfig.TSH5ShareUtils.getShareH5Path("cultivate?", mTrainBean.id)
        content.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_ACTIVITY, mTrainBean.id)
        sharePolicy!!.shareContent = content
        // Opens the share panel; the empty list is passed as the second argument.
        sharePolicy!!.showShare((mRootView as TSFragment<*>).activity, ArrayList())
    }

    /**
     * Reloads the training and hands the fresh bean to the view.
     */
    override fun updateCurrentTrain(trainId: Long) {
        addSubscrebe(mTranRepository.getTrainById(trainId).subscribe(object : BaseSubscribeForV2<TrainBean>() {
            override fun onSuccess(data: TrainBean) {
                mRootView.updateTrain(data)
            }

            override fun onException(throwable: Throwable) {
                mRootView.onResponseError(throwable)
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                // A 404 is taken to mean the training was removed on the server; any other failure
                // code shows the message.
                if (code == 404) {
                    mRootView.trainHasBeDeleted()
                } else {
                    mRootView.showSnackErrorMessage(message)
                }
            }


        }))
    }
}
