/*
 * Presents the online-course detail screen: it loads the course, deletes it, toggles its favorite
 * state, loads its followers, follows its author and shares it, reporting every outcome through
 * the view's snackbar and update methods. Each network call is a repository Observable subscribed
 * with BaseSubscribeForV2 and registered through addSubscrebe. share() creates the Umeng share
 * policy and registers this presenter as its callback listener, so later callbacks such as
 * onCustomCallBack reach the policy only after share() has run. The moments path fetches a
 * mini-program token and then the mini-program QR on an IO thread, builds the app-download QR, and
 * finally renders a card view on the main thread, snapshots it and hands it to the policy.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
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
import com.evratix.baseproject.share.SharePolicy
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniQRResponseBean
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Fragment-scoped presenter built by Dagger around the view; it also acts as the share callback
 * listener, so results from the policy it creates come back to the overrides at the bottom of the
 * class.
 */
@FragmentScoped
class OnlineCourseDetailContanerPresenter @Inject constructor(rootView: OnlineCourseDetailContanerContract.View) : AppBasePresenter<OnlineCourseDetailContanerContract.View>(rootView), OnlineCourseDetailContanerContract.Presenter, OnShareCallbackListener {

    /**
     * Created on the first share() call and reused afterwards; every later use goes through safe
     * calls, so before share() has run, the custom callback and card paths do nothing with it.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    @Inject
    lateinit var mDynamicDetailBeanV2GreenDao: DynamicDetailBeanGreenDaoImpl

    /**
     * Holds the in-flight course-detail request, so getCurrentOnlineCourseBeanDetail can skip a
     * new fetch while this one is still subscribed.
     */
    private var subscription: Subscription? = null
    /**
     * notify view that the content has been deleted
     */
    private fun notifyContentDeleted() {
        mRootView.contentHasBeDeleted()
    }

    override fun publishOnlineCourseBean(mOnlineCourseBean: OnlineCourseBean) {

    }

    /**
     * On success the view only gets a snackbar; an exception shows the generic network-error text,
     * while a server failure shows the server's own message.
     */
    override fun deleteOnlineCourseBean(onlineCourseBean: OnlineCourseBean, mallAdmin: Boolean) {
        addSubscrebe(kownledgeRepository.deleteCourse(onlineCourseBean.id).subscribe(
                object : BaseSubscribeForV2<Any?>() {

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }
                }
        ))
    }

    /**
     * Picks the request from the bean's current favorited flag: true cancels the favorite, false
     * adds one. On any error, the view's collection state is set back to the value the flag had
     * before. On success, the count on the view's bean moves by one; for example, an unfavorited
     * course with 5 favorites becomes 6 and is shown as collected.
     */
    override fun doCollect(onlineCourseBean: OnlineCourseBean) {
        val subscription = if (onlineCourseBean.favorited) // 取消收藏，网络请求
            kownledgeRepository.cancelFollowCourse(onlineCourseBean.id).subscribe(object : BaseSubscribeForV2<Any?>() {
                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.updateCollection(true)
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.updateCollection(true)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onSuccess(data: Any?) {
                    // Adjusts the bean the view currently holds, which need not be the same object
                    // as the argument.
                    mRootView.getOnlineCourseBean().favorites_count -= 1
                    mRootView.updateCollection(false)
                }
            })
        else // 收藏课程，网络请求
            kownledgeRepository.followCourse(onlineCourseBean.id).subscribe(object : BaseSubscribeForV2<Any?>() {
                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.updateCollection(false)
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.updateCollection(false)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onSuccess(data: Any?) {
                    mRootView.getOnlineCourseBean().favorites_count += 1
                    mRootView.updateCollection(true)
                }
            })
        addSubscrebe(subscription)
    }

    override fun getCurrentOnlineCourseBeanDetail(data: OnlineCourseBean) {
        // Skips the call while an earlier detail request is still subscribed; once that request
        // has finished or been unsubscribed, a new fetch may start.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            return
        }
        subscription = kownledgeRepository.getCourseDetail(data.id)
                .subscribe(object : BaseSubscribeForV2<OnlineCourseBean>() {
                    override fun onException(throwable: Throwable) {
                        // An HTTP 404 raised as an exception is shown as deleted content rather
                        // than as a network error.
                        if (throwable is HttpException && throwable.code() == 404) {
                            notifyContentDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // A 404 code reported as a failure leads to the same deleted-content path.
                        if (code == 404) {
                            notifyContentDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(message)
                        }
                    }

                    override fun onSuccess(data: OnlineCourseBean) {
                        // A non-empty deleted_at is treated as deleted even though the request
                        // itself succeeded.
                        if (!TextUtils.isEmpty(data.deleted_at)) {
                            notifyContentDeleted()
                        } else {
                            var canComment = true
                            // the current user's own course without children cannot be commented on
                            if (data.user != null && data.user.user_id == AppApplication.getMyUserId() && data.children_count == 0) {
                                canComment = false
                            }
                            // The commenting flag travels with the fresh bean, so the view updates
                            // both together.
                            mRootView.updateCurrentOnlineCourseBean(data, canComment)
                        }
                    }
                })
        addSubscrebe(subscription)
    }

    override fun getOnlineCourseFollowUsers(mOnlineCourseBean: OnlineCourseBean) {
        addSubscrebe(kownledgeRepository.getCourseFollowUsers(
                mOnlineCourseBean.id, 0, 10).subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
            override fun onSuccess(data: List<UserInfoBean>) {
                mRootView.updateOnlineCourseFollowUsers(data)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    override fun topAllOrCancel(topToAll: Boolean, onlineCourseBean: OnlineCourseBean) {

    }

    override fun topClassifyOrCancel(topToClassify: Boolean, onlineCourseBean: OnlineCourseBean) {

    }

    override fun handleUserFollowState(userInfo: UserInfoBean) {
        // The view is told to refresh its follow state once the repository emits.
        val subscription = userInfoRepository.handleUserFollow(userInfo).subscribe { mRootView.updateFollowState() }
        addSubscrebe(subscription)
    }

    /**
     * Fills the share content from the course (title, description, H5 link and mini-program path
     * built from the course id) and opens the share panel with an empty extra-platform list.
     * WeChat and Moments choices come back through onCustomCallBack.
     */
    override fun share(mOnlineCourseBean: OnlineCourseBean, drawable2BitmapWithWhiteBg: Bitmap?) {
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl((mRootView as TSFragment<*>).activity)
        }
        // Registered on every call so that results from the reused policy always return to this
        // presenter.
        sharePolicy?.setOnShareCallbackListener(this)
        val shareContent = TSShareContent()
        shareContent.type = 10
        shareContent.bitmap = drawable2BitmapWithWhiteBg
        shareContent.title = mOnlineCourseBean.title
        shareContent.content = mOnlineCourseBean.desc
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("course?", mOnlineCourseBean.id)
        shareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN, mOnlineCourseBean.id)

        sharePolicy?.shareContent = shareContent
        sharePolicy?.showShare((mRootView as TSFragment<*>).activity, ArrayList())
    }

    override fun checkCanComment(mOnlineCourseBean: OnlineCourseBean) {

    }

    /**
     * Runs on the main thread with the map built by sendShareData. It inflates an off-screen card,
     * fills its texts, and then loads the cover and the mini-program QR one after the other. Only
     * when both have loaded is the card laid out, snapshotted and shared, and a failure in either
     * load shows share_fail and stops the share.
     */
    fun shareKownledgeCardToMoments(stringMap: HashMap<String, Any?>) {

        val kownledgeBean: OnlineCourseBean = mRootView.getOnlineCourseBean()

        val inflater = (mRootView as Fragment).layoutInflater

        // Inflated with no parent and never attached; ScreenUtil.layoutView later gives it its
        // size.
        val shareView = inflater.inflate(R.layout.view_wechat_circle_share_kownledge, null)

        val ivPic: ImageView = shareView.findViewById(R.id.iv_pic)
        val ivQr: ImageView = shareView.findViewById(R.id.iv_share_qr)
        val ivMini: ImageView = shareView.findViewById(R.id.iv_share_mini)

        val tvName: TextView = shareView.findViewById(R.id.tv_name)
        val tvSub: TextView = shareView.findViewById(R.id.tv_sub)
        val tvService: TextView = shareView.findViewById(R.id.tv_service)

        val tvGold: TextView = shareView.findViewById(R.id.tv_gold)
        val tvGoldName: TextView = shareView.findViewById(R.id.tv_gold_name)
        val tvDes: TextView = shareView.findViewById(R.id.tv_des)

// 标题
        tvName.text = kownledgeBean.title ?: ""

        tvSub.text = kownledgeBean.desc ?: ""

        tvGoldName.text = goldName
        tvDes.text = kownledgeBean.desc

// 服务年限
        tvService.text = mContext.getString(R.string.service_year_format, UIUtils.getTSServiceYear())

// 二维码
        Glide.with(shareView.context).load(sharePolicy?.shareContent?.catLogoBitmap).into(ivQr)

        // Loads the bitmap set in share(); it is replaced by the card snapshot further down.
        Glide.with(shareView.context).load(sharePolicy?.shareContent?.bitmap).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                ivPic.setImageDrawable(resource)

                // Reads the mini-program QR bytes stored under "responseBody"; the safe cast gives
                // null when the key is absent or holds another type.
                Glide.with(ivPic.context).load(stringMap["responseBody"] as? ByteArray).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        ivMini.setImageDrawable(resource)

                        val width = DeviceUtils.getScreenWidth(shareView.context)
                        // Keeps the card at a fixed 375:602 width-to-height ratio; for example, a
                        // 1080 px screen gives 1080 * 602 / 375 = 1733 after integer division.
                        val height = width * 602 / 375
                        ScreenUtil.layoutView(shareView, width, height)
                        // Overwrites the share bitmap with the rendered card, so the moments share
                        // sends the card image rather than the cover.
                        sharePolicy?.shareContent?.bitmap = ScreenUtil.getCacheBitmapFromView(shareView)

                        sharePolicy?.shareMoment((mRootView as TSFragment<*>).activity,
                                this@OnlineCourseDetailContanerPresenter)

                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.weichat_loading))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
                    }
                })

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
            }
        })

    }

    /**
     * Returns the subscription so the caller can register it. The token request is followed by the
     * QR request, and the response is turned into the share map on an IO thread; only the final
     * result is delivered on the main thread, where the card is built.
     */
    fun shareKownledgeToWeixinCicle(mSharePolicy: SharePolicy?, tsFragment: TSFragment<*>, l: OnShareCallbackListener?): Subscription {
        val kownledgeBean: OnlineCourseBean = mRootView.getOnlineCourseBean()

        tsFragment.showSnackLoadingMessage(tsFragment.getString(R.string.loading_state))

        // The observeOn calls move flatMap and map onto IO threads, which keeps the blocking body
        // read and the QR encoding in sendShareData off the main thread.
        val mSubscription: Subscription = AppApplication.getInstance().getAuthRepository().miniToken
                .observeOn(Schedulers.io())
                .flatMap({ miniTokenBeanObservable(kownledgeBean, it) })
                .observeOn(Schedulers.io())
                .map { responseBody ->
                    sendShareData(mSharePolicy, responseBody)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<HashMap<String, Any?>>() {
                    override fun onSuccess(stringMap: HashMap<String, Any?>) {
                        shareKownledgeCardToMoments(stringMap)
                    }


                    // Failures and exceptions anywhere in the chain, including those thrown by
                    // sendShareData, replace the loading snackbar with a share_fail warning.
                    override fun onFailure(message: String?, code: Int) {
                        tsFragment.showSnackWarningMessage(tsFragment.getString(R.string.share_fail))
                    }

                    override fun onException(throwable: Throwable?) {
                        tsFragment.showSnackWarningMessage(tsFragment.getString(R.string.share_fail))
                    }
                })

        return mSubscription
    }

    /**
     * A non-zero errcode emits null instead of requesting the QR; sendShareData then throws on
     * that null, and the subscriber reports share_fail.
     */
    private fun miniTokenBeanObservable(kownledgeBean: OnlineCourseBean, miniTokenBean: MiniToken): Observable<ResponseBody?> {
        // errcode 0 means the mini program token was obtained
        return if (miniTokenBean.errcode == 0) {
            val scene = UmengConfig.TSMiniprogramShareUtils.getMiniprogramSence(kownledgeBean.id)
            val page = UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN
            AppApplication.getInstance().getAuthRepository().getMiniQR(miniTokenBean.access_token, scene, page)
        } else {
            Observable.just<ResponseBody?>(null)
        }
    }

    /**
     * Runs on an IO thread. An image body becomes the QR bytes in the map, and a non-image body is
     * parsed as JSON, with a non-zero errcode thrown as an error. A body that fails to parse, or
     * carries errcode 0, leaves the map empty. In every case that does not throw, the app-download
     * QR is also built and stored on the policy's share content.
     */
    private fun sendShareData(mSharePolicy: SharePolicy?, responseBody: ResponseBody?): HashMap<String, Any?> {
        if (null == responseBody) {
            throw NullPointerException("error data")
        }

        var stringMap: HashMap<String, Any?> = HashMap()

        try {
            val type = responseBody.contentType()
            // A body with no content type throws here, and the error ends the chain.
            if ("image" == type!!.type) {
                try {
                    val t: ByteArray = responseBody.bytes()
                    stringMap.put("responseBody", t)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Rethrown so that the Rx chain delivers the read failure to onException.
                    throw IllegalStateException("error data:" + e.message)
                }

            } else {
                var bean: MiniQRResponseBean? = null
                try {
                    val gson = Gson()
                    bean = gson.fromJson(responseBody.string(), MiniQRResponseBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (bean != null && bean.errcode != 0) {
                    throw IllegalStateException(bean.errcode.toString() + ": " + bean.errmsg)
                }
            }

            // Builds the second QR from the configured app download URL at 58 dp with the app icon
            // overlaid; a missing invite config passes a null URL to the encoder.
            val config = SystemRepository.getAppConfigBean(mContext)
            val url: String? = config.invite?.app_download_url

            val mQRCodeBitmap = QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(mContext, 58f),
                    Color.parseColor("#000000"), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon))

            mSharePolicy?.shareContent?.catLogoBitmap = mQRCodeBitmap

        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return stringMap
    }

    override fun onStart(share: Share?) {
    }

    override fun onSuccess(share: Share, resourceId: Long?) {
        // Runs the shared success task before the success snackbar is shown.
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getInstance())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))

    }

    /**
     * Handles the platforms the policy passes back for custom handling. WeChat shares directly
     * through the stored policy, Moments goes through the QR chain with its subscription
     * registered for cleanup, and any other platform shows share_fail.
     */
    override fun onCustomCallBack(share: Share?) {
        when (share) {

            Share.WEIXIN -> {
                sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
            }
            Share.WEIXIN_CIRCLE -> {
                addSubscrebe(shareKownledgeToWeixinCicle(sharePolicy, mRootView as TSFragment<*>, this))
            }
            else -> {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
            }
        }
    }
}
