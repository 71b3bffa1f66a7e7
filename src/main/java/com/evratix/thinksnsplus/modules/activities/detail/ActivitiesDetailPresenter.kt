/*
 * Each action starts a repository request, registers the subscription with addSubscrebe and
 * reports back to the view through the subscriber callbacks. Favorite and interest flip the flag
 * on the passed bean and adjust its count only after the server succeeds. The shared button stays
 * disabled while the request runs. Sharing fills a share content object and hands it to one lazily
 * created share policy, with this presenter as the listener. The share callbacks then show a
 * success, failure or cancel message.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

/**
 * Loads one activity and runs its actions: favorite, interest, delete and share.
 */
@FragmentScoped
class ActivitiesDetailPresenter @Inject constructor(rootView: ActivitiesDetailContract.View)
    : AppBasePresenter<ActivitiesDetailContract.View>(rootView), ActivitiesDetailContract.Presenter, OnShareCallbackListener {

    /**
     * Injected by the factory after construction, so it cannot be used from the constructor.
     */
    @Inject
    lateinit var repository: ActivitiesRepository

    /**
     * Created on the first share and reused afterwards. onCustomCallBack relies on it having been
     * set by an earlier share.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null

    override fun updateCurrentActivities(activitesId: Long) {
        addSubscrebe(repository.getActivity(activitesId).subscribe(object : BaseSubscribeForV2<ActivitiesBean>() {
            override fun onSuccess(data: ActivitiesBean) {
                mRootView.updateActivities(data)
            }

            // A 404 is treated as a deleted activity, so the view is told that instead of showing
            // an error.
            override fun onFailure(message: String?, code: Int) {
                if (code == 404) {
                    mRootView.activityHasBeDeleted()
                } else {
                    // Any other code shows the message and also reports it as an
                    // IllegalStateException, so the view's error path runs as well.
                    mRootView.showSnackErrorMessage(message)
                    mRootView.onResponseError(IllegalStateException(message))
                }
            }

            override fun onException(throwable: Throwable) {
                // Keeps the base subscriber's handling, then also reports the throwable to the
                // view.
                super.onException(throwable)
                mRootView.onResponseError(throwable)
            }
        }))
    }

    override fun handleFavorited(mActivitiesBean: ActivitiesBean) {
        // The old flag is captured before the request, so the success handler flips and counts
        // relative to the state the request was chosen from.
        val favorited = mActivitiesBean.isFavorited
        // Favorite uses the interest button's enable switch. This presenter turns it back on only
        // on failure or exception and leaves the success path to the view.
        mRootView.enableIntrestButton(false)
        val request = if (favorited) repository.deleteFavoritedActivity(mActivitiesBean.id) else repository.favoritedActivity(mActivitiesBean.id)
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                mActivitiesBean.isFavorited = !favorited
                // maxOf keeps the count from going below zero. Unfavoriting at favorites_count 0
                // gives max(0, -1) = 0, while favoriting from 3 gives 4.
                mActivitiesBean.favorites_count = maxOf(0, mActivitiesBean.favorites_count + if (favorited) -1 else 1)
                mRootView.handleFavoritedSuccess()
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.enableIntrestButton(true)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mRootView.enableIntrestButton(true)
            }
        }))
    }

    override fun handleIntrest(mActivitiesBean: ActivitiesBean) {
        // Same pattern as favorites, applied to the interest flag and interesteds_count.
        val interested = mActivitiesBean.isInterested
        mRootView.enableIntrestButton(false)
        val request = if (interested) repository.deleteIntrestActivity(mActivitiesBean.id) else repository.intrestActivity(mActivitiesBean.id)
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                mActivitiesBean.isInterested = !interested
                // Removing interest at interesteds_count 0 leaves it at 0 rather than -1.
                mActivitiesBean.interesteds_count = maxOf(0, mActivitiesBean.interesteds_count + if (interested) -1 else 1)
                mRootView.handleIntrestSuccess()
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.enableIntrestButton(true)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mRootView.enableIntrestButton(true)
            }
        }))
    }

    override fun deleteActivity(mActivitiesBean: ActivitiesBean) {
        // There is no onException override here, so an exception gets only the base subscriber's
        // handling and no view callback.
        addSubscrebe(repository.deleteActivity(mActivitiesBean.id).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                mRootView.deleteActivitySuccesss()
            }

            // A failed delete only shows the message; the view gets no other signal.
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    override fun share(mActivitiesBean: ActivitiesBean, drawable2BitmapWithWhiteBg: Bitmap?) {
        // The cast requires the view to be a Fragment, and requireActivity throws if that fragment
        // is not attached.
        val activity = (mRootView as Fragment).requireActivity()
        // The policy is built once against the first activity it sees and is reused for later
        // shares.
        val policy = sharePolicy ?: UmengSharePolicyImpl(activity).also { sharePolicy = it }
        val content = TSShareContent()
        content.title = mActivitiesBean.title
        content.content = mActivitiesBean.address
        content.bitmap = drawable2BitmapWithWhiteBg
        content.resourceId = mActivitiesBean.id
        // The H5 link and the mini-program path are both keyed by the activity id, so one id
        // drives all share targets.
        content.url = UmengConfig.TSH5ShareUtils.getShareH5Path("events?", mActivitiesBean.id)
        content.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_ACTIVITY, mActivitiesBean.id)
        policy.shareContent = content
        // This presenter receives the share events, including onCustomCallBack for the WeChat
        // targets.
        policy.setOnShareCallbackListener(this)
        policy.showShare(activity)
    }

    override fun onStart(share: Share) {}

    /**
     * resourceId is ignored. Success runs the share task hook and then shows the message.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        TSShareContent.doShareTaskWhenShareSuccess(mContext)
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onError(share: Share, throwable: Throwable?) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    /**
     * Cancel is shown in the success snack style, not as an error.
     */
    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    /**
     * WeChat and Moments are shared through the kept policy, and other platforms do nothing here.
     * If no share has run yet, the policy is null and the call is skipped.
     */
    override fun onCustomCallBack(share: Share) {
        if (share == Share.WEIXIN) {
            sharePolicy?.shareWechat((mRootView as Fragment).requireActivity(), this)
        } else if (share == Share.WEIXIN_CIRCLE) {
            sharePolicy?.shareMoment((mRootView as Fragment).requireActivity(), this)
        }
    }
}
