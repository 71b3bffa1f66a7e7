/*
 * Runs the online course chapter detail screen. Each action starts a repository request, registers
 * it with addSubscrebe and sends the result to a view update method or a snack message. Like and
 * follow counts are changed locally after success and are not fetched again. Sharing first builds
 * the content and loads the cover bitmap on an io thread, then opens the share dialog on the main
 * thread. The share policy sends its results back through this presenter's OnShareCallbackListener
 * methods. The fields sharePolicy and subscription carry state from one call to the next.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkDataBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteItemBean
import com.evratix.thinksnsplus.data.beans.vote.VoteSubmitBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Acts as both the screen's presenter and the share callback listener, and share() registers it on
 * the share policy. Many methods read and write mRootView.chapterBean, so the view must have a
 * chapter set before those methods run.
 */
@FragmentScoped
class OnlineCourseChapterDetailPresenter @Inject constructor(
        rootView: OnlineCourseChapterDetailContract.View)
    : AppBasePresenter<OnlineCourseChapterDetailContract.View>(rootView), OnlineCourseChapterDetailContract.Presenter, OnShareCallbackListener {
    /**
     * Field-injected after construction. It is lateinit, so calling any method that uses it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var kownledgeRepository: KownledgeRepository

    override fun updateCurrentChapter(data: OnlineCourseBean) {
        // Fetches the detail again by the argument's id, on an io thread, and delivers it on the
        // main thread. On success the view's data is replaced by the returned bean.
        addSubscrebe(kownledgeRepository.getCourseDetail(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<OnlineCourseBean>() {
                    override fun onSuccess(data: OnlineCourseBean) {
                        mRootView.updateCurrentChapterData(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    // Unlike the other handlers in this class, it skips super.onException and
                    // passes the throwable straight to the view.
                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable)
                    }
                }))
    }

    override fun vote(id: Int, data: VoteItemBean) {
        // The request carries a one-element index list holding the chosen item's index, tagged
        // with type "course".
        val index = arrayListOf<Int>()
        index.add(data.index)
        val voteSubmitBean = VoteSubmitBean(index = index, type = "course")
        // Uses baseDynamicRepository, which comes from the base presenter and not from this class.
        addSubscrebe(baseDynamicRepository.submitVote(id, voteSubmitBean)
                .subscribe(object : BaseSubscribeForV2<VoteBean>() {
                    override fun onSuccess(data: VoteBean?) {
                        mRootView.updateVoted(data)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        handleException(throwable)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun getOrder(chapterBean: OnlineCourseBean) {
    }

    override fun updOrderChapterRead(data: OnlineCourseBean) {
        // The first id comes from the argument. The chapterId comes from the view's current
        // chapterBean and is narrowed with toInt(), so a Long outside the Int range would be
        // truncated.
        val subscribe = kownledgeRepository.updateOrderChapterRead(data.id, chapterId = mRootView.chapterBean.id.toInt())
                .subscribe(object : BaseSubscribeForV2<KownledgeOrderBean>() {
                    override fun onSuccess(data: KownledgeOrderBean) {
                        // All three outcomes are only logged, and the user gets no feedback either
                        // way.
                        LogUtils.d("onSuccess", "update chapter location sus")
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        LogUtils.d("onSuccess", "update chapter location exception:")
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        LogUtils.d("onSuccess", "update chapter location fail:$message")
                    }
                })
        addSubscrebe(subscribe)
    }

    override fun onCustomCallBack(share: Share?) {

    }

    override fun onStart(share: Share?) {

    }

    override fun share(mChapterBean: OnlineCourseBean) {
        // The share policy is built once from the fragment's activity and reused by later calls.
        // mRootView must be a Fragment.
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
        }
        sharePolicy?.setOnShareCallbackListener(this)

        // The emitter only ever calls onCompleted and never onNext. The subscriber below therefore
        // reacts to completion alone.
        val shareCreater = Action1<Emitter<Any>> { emitter ->
            try {
                val shareContent = TSShareContent()
                shareContent.type = 13
                shareContent.title = mChapterBean.title
                shareContent.content = mChapterBean.desc
                // The H5 url and the mini-program path are both built from the same chapter id.
                shareContent.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("course?", mChapterBean.id))
                shareContent.setPath(UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN_CHAPTER, mChapterBean.id))

                sharePolicy?.setShareContent(shareContent)
                // get() blocks until Glide finishes loading. That is only acceptable because this
                // action is subscribed on Schedulers.io(). The image is requested at 500x500, and
                // mRootView must be a TSFragment or the cast throws.
                val shareBitmap = Glide.with(mRootView as TSFragment<*>)
                        .asBitmap()
                        .load(mChapterBean.avatar?.url)
                        .submit(500, 500).get()// 获取bitmap
                // The loaded bitmap is turned into bytes and decoded back into a new Bitmap, and
                // that new Bitmap is set on the content already stored in the policy.
                val shareBytes = BaseDynamicPresenter.bitmapToBytes(shareBitmap)
                sharePolicy?.getShareContent()?.setBitmap(BitmapFactory.decodeByteArray(shareBytes, 0, shareBytes.size))

            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            emitter.onCompleted()
        }

        // LATEST backpressure has no effect here because no items are emitted. The work runs on io
        // and the callbacks run on the main thread.
        addSubscrebe(Observable.create(shareCreater, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    // The dialog opens only after completion, so the content and any bitmap are
                    // set on the policy before it shows.
                    override fun onCompleted() {
                        showShareDialog()
                    }

                    // Any other error reaching here is only printed, and no dialog is shown.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(any: Any?) {

                    }
                })
        )
    }

    private fun showShareDialog() {
        // Passes an empty list to showShare. The activity comes from casting mRootView to
        // Fragment, the same cast share() makes.
        sharePolicy?.showShare((mRootView as Fragment).activity, ArrayList())
    }

    /**
     * A share failure is reported through showSnackSuccessMessage with the failure string, and
     * cancel below works the same way.
     */
    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onSuccess(share: Share, resourceId: Long?) {
        // The share-success task runs with the application instance before the success snack
        // appears.
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getInstance())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    /**
     * Stays null until the first share() call, which creates it.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null

    //copy视频直链到剪切板
    override fun copyVideoLink(mChapterBean: OnlineCourseBean) {
        // The clipboard service or the video link may be missing, in which case an error snack is
        // shown and nothing is copied.
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (cm != null && mChapterBean.video?.url != null) {
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("video_link", mChapterBean.video?.url.toString()))
            // On success the snack reuses the invite-code copy-success string.
            mRootView.showSnackSuccessMessage(getString(R.string.invite_code_copy_success))
        } else {
            mRootView.showSnackErrorMessage(getString(R.string.copy_fail))
        }
    }


    /**
     * 删除课程
     *
     * @param chapterBean 课程章节
     */
    override fun deleteChapter(chapterBean: OnlineCourseBean) {
        // On success the view is told through notifyChapterDeleted that its chapter is gone.
        // Failures leave the view's state unchanged.
        addSubscrebe(kownledgeRepository.deleteCourse(chapterBean.id)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                        notifyChapterDeleted()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * 下架课程
     *
     * @param mChapterBean
     */
    override fun takeDownChapter(mChapterBean: OnlineCourseBean) {
        // Calls downloadCourse with the chapter id. Success only shows a snack and changes no
        // local chapter state.
        addSubscrebe(kownledgeRepository.downloadCourse(mChapterBean.id)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.take_down_course_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * 发布课程
     *
     * @param mChapterBean
     */
    override fun publishChapter(mChapterBean: OnlineCourseBean) {
    }

    /**
     * 获取在线课程报名用户列表
     *
     * @param mChapterBean 章节
     */
    override fun getOnlineCourseFollowUsers(mChapterBean: OnlineCourseBean) {
        // Passes the fixed arguments 0 and 10, so each call makes this single request and no later
        // page is requested here.
        addSubscrebe(kownledgeRepository.getCourseFollowUsers(mChapterBean.id, 0, 10)
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        mRootView.updateOnlineCourseFollowUsers(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * 关注播放按钮 点击 回调
     *
     * @param mChapterBean 课程对象
     */
    override fun handleFollow(mChapterBean: OnlineCourseBean) {
        // Which request is made depends on the argument's favorited flag: cancel when it is true,
        // follow when it is false.
        addSubscrebe((if (mChapterBean.favorited)
            kownledgeRepository.cancelFollowCourse(mChapterBean.id) else kownledgeRepository.followCourse(mChapterBean.id))
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The new state is the negation of the flag on the argument as it was when
                        // the call began, not of mRootView's current flag. The count then moves one
                        // step toward the new state, e.g. favorited false, count 5 gives true, 6.
                        mRootView.chapterBean.favorited = !mChapterBean.favorited
                        mRootView.chapterBean.favorites_count = if (mRootView.chapterBean.favorited) mRootView.chapterBean.favorites_count + 1 else mRootView.chapterBean.favorites_count - 1
                        mRootView.updateFollowStatus()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * 点赞播放按钮 点击 回调
     *
     * @param mChapterBean 课程对象
     */
    override fun handleLike(mChapterBean: OnlineCourseBean) {
        // Same pattern as follow. For example, liked true with a count of 3 becomes liked false
        // with a count of 2 once the cancel request succeeds.
        addSubscrebe((if (mChapterBean.liked)
            kownledgeRepository.cancelLikeCourse(mChapterBean.id) else kownledgeRepository.likeCourse(mChapterBean.id))
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The new flag is the negation of the argument's flag at call time, and
                        // the count then moves one step toward it.
                        mRootView.chapterBean.liked = !mChapterBean.liked
                        mRootView.chapterBean.likes_count = if (mRootView.chapterBean.liked) mRootView.chapterBean.likes_count + 1 else mRootView.chapterBean.likes_count - 1
                        mRootView.updateLikeStatus()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * The only caller is deleteChapter's success path.
     */
    private fun notifyChapterDeleted() {
        mRootView.chapterHasBeDeleted()
    }

    /**
     * One field is shared by the video and picture completion calls. While either request is in
     * flight, both methods return at once. Because it is an RxJava Subscriber, it is unsubscribed
     * after its terminal event, and that lets the next call through.
     */
    private var subscription: Subscription? = null

    override fun handleVideoChapterFinish(id: Long, readData: CourseLinkDataBean) {
        // Returning silently means a repeated tap during a request sends no second request and
        // gives no feedback.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            return
        }
        // The whole readData argument is passed through unchanged to the completion request.
        subscription = kownledgeRepository.completeCourse(id, readData)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        // The link is rebuilt locally from the arguments, not fetched again, so
                        // the view can refresh its read status right away as finished.
                        mRootView.chapterBean.link = CourseLinkBean(id = 1L, course_id = id, status = 1)
                        mRootView.updateCourseReadStatus()
                    }
                })
        // The field was assigned just above, so it is not null here. It is also added to the
        // presenter's own subscriptions.
        addSubscrebe(subscription!!)
    }

    /**
     * 标记图文课程播放完成
     *
     * @param id
     */
    override fun handlePictureChapterFinish(id: Long) {
        // This is the same guard as in the video path and uses the same field, so a pending video
        // completion also blocks this call.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            return
        }
        // Only the course id is sent, with no read data.
        subscription = kownledgeRepository.recordCourseRead(id)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        // Same local rebuild as the video path.
                        mRootView.chapterBean.link = CourseLinkBean(id = 1L, course_id = id, status = 1)
                        mRootView.updateCourseReadStatus()
                    }
                })
        addSubscrebe(subscription!!)
    }

}
