/*
 * The chapter comes from the fragment arguments and is replaced whenever the presenter sends a
 * newer copy through updateCurrentChapterData, which runs render again. Every part of the screen
 * is drawn from mChapterBean. Clicks are throttled to one per second and bound to the lifecycle.
 * Like, follow, voting and the menu first pass the presenter's tourist check. Finishing is
 * reported by the video's completion listener, or for text by the scroll view reaching its bottom,
 * either while scrolling or right after render when the text fits without scrolling. Deletion,
 * seen from deleted_at or a 404, shows an overlay instead of closing the screen.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.XPopup
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkDataBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteItemBean
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.pop.OnItemClickListener
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.pop.VideoVotePop
import com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * A chapter or a single course: the video or the text, the author, progress, likes, followers and its votes.
 * A video is finished when it plays to the end, a text when its end has been on screen.
 */
class OnlineCourseChapterDetailFragment : TSFragment<OnlineCourseChapterDetailContract.Presenter>(), OnlineCourseChapterDetailContract.View {

    /**
     * Set in onCreate, with an empty bean when no argument was passed. Only
     * updateCurrentChapterData replaces it, and updateVoted changes its votes in place.
     */
    private lateinit var mChapterBean: OnlineCourseBean
    /**
     * Backing list shared with followUserAdapter and the item click handler. It is cleared and
     * refilled in place so all of them keep the same list.
     */
    private val followUsers = ArrayList<UserInfoBean>()
    private lateinit var followUserAdapter: OnlineCourseJoinedUserListAdapter
    /**
     * Kept so each item's click can hide the menu it belongs to.
     */
    private var morePopupWindow: ActionPopupWindow? = null
    /**
     * Null until the vote is first shown. It is kept afterwards so chapter and vote updates can
     * refresh the open pop.
     */
    private var votePop: VideoVotePop? = null
    /**
     * URL now loaded in the video view. render compares against it so that drawing again with the
     * same URL does not restart playback.
     */
    private var videoUrl: String? = null

    /**
     * Uses pid when it is set and the bean's own id otherwise: pid 12 with id 40 gives 12, and pid
     * null with id 40 gives 40.
     */
    override val courseeId: Long
        get() = mChapterBean.pid ?: mChapterBean.id

    override val chapterBean: OnlineCourseBean
        get() = mChapterBean

    /**
     * Only a bean whose user id equals the signed-in id counts, so a bean without a user never
     * does.
     */
    override val isAuthor: Boolean
        get() = mChapterBean.user != null && mChapterBean.user?.user_id == AppApplication.getMyUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so setCenterTitle and initView already see the
        // chapter.
        mChapterBean = arguments?.getParcelable(BUNDLE_COURSE_CHAPTER_DATA) ?: OnlineCourseBean()
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_online_course_chapter_detail

    override fun setCenterTitle(): String = mChapterBean.title ?: ""

    override fun setRightImg(): Int = R.mipmap.topbar_more_black

    override fun setRightClick() {
        // Tourists get the presenter's handling instead of the menu.
        if (mPresenter.handleTouristControl()) return
        showMoreMenu()
    }

    override fun setUseSatusbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun initView(rootView: View) {
        followUserAdapter = OnlineCourseJoinedUserListAdapter(requireContext(), followUsers)
        rootView.findViewById<RecyclerView>(R.id.rv_choosed).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = followUserAdapter
        }
        followUserAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // position indexes followUsers directly, which is the same list the adapter shows.
                PersonalCenterFragment.startToPersonalCenter(mActivity, followUsers[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
        })
        click(rootView.findViewById(R.id.ll_users)) { OnlineCourseJoinedUsersActivity.start(mActivity, mChapterBean.id) }
        click(rootView.findViewById(R.id.tv_like)) {
            if (!mPresenter.handleTouristControl()) mPresenter.handleLike(mChapterBean)
        }
        click(rootView.findViewById(R.id.tv_follow)) {
            if (!mPresenter.handleTouristControl()) mPresenter.handleFollow(mChapterBean)
        }
        // The vote button is hidden when there is no vote, and showVote also returns early in that
        // case.
        click(rootView.findViewById(R.id.tv_vote)) { showVote() }
        click(rootView.findViewById(R.id.tv_user_name)) {
            mChapterBean.user?.let { PersonalCenterFragment.startToPersonalCenter(mActivity, it) }
        }
        // The whole duration in seconds goes into every CourseLinkDataBean field, truncated by
        // integer division: a 125400 ms video gives "125" three times.
        rootView.findViewById<VideoView>(R.id.vv_video).setOnCompletionListener { player ->
            val seconds = (player.duration / 1000).toString()
            mPresenter.handleVideoChapterFinish(mChapterBean.id, CourseLinkDataBean(seconds, seconds, seconds))
        }
        // canScrollVertically(1) is false once the bottom is on screen, so any scroll that reaches
        // it calls onTextRead, which decides whether it counts.
        rootView.findViewById<NestedScrollView>(R.id.sv_content).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            if (!v.canScrollVertically(1)) onTextRead()
        })
    }

    override fun initData() {
        // Draws the argument data before the presenter's requests are sent.
        render()
        mPresenter.updateCurrentChapter(mChapterBean)
        mPresenter.getOnlineCourseFollowUsers(mChapterBean)
    }

    private fun click(view: View, action: () -> Unit) {
        // throttleFirst keeps the first click in each one-second window and drops the rest, so
        // taps at 0, 0.4 and 1.2 s run the action twice. bindToLifecycle ends the subscription
        // with the fragment's lifecycle.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe { action() }
    }

    /**
     * A text chapter read to its end counts as finished, once.
     */
    private fun onTextRead() {
        // The status check stops an already finished chapter from being reported again. Non-text
        // chapters never take this path.
        if (mChapterBean.type == OnlineCourseBean.COURSE_TYPE_TEXT && mChapterBean.link?.status != OnlineCourseBean.LEARN_STATUS_FINISH) {
            mPresenter.handlePictureChapterFinish(mChapterBean.id)
        }
    }

    private fun render() {
        // Returns when the view is not created yet or is already gone, since every later step
        // writes into it.
        val root = view ?: return
        setCenterText(mChapterBean.title ?: "")
        root.findViewById<TextView>(R.id.tv_title).text = mChapterBean.title
        // Falls back to desc when content is null.
        root.findViewById<TextView>(R.id.tv_content).text = mChapterBean.content ?: mChapterBean.desc
        ImageUtils.loadCircleUserHeadPic(mChapterBean.user, root.findViewById<UserAvatarView>(R.id.iv_avatar))
        root.findViewById<TextView>(R.id.tv_user_name).text = mChapterBean.user?.name ?: ""
        // Only the first vote is used, both here and by showVote.
        val vote = mChapterBean.votes?.firstOrNull()
        root.findViewById<TextView>(R.id.tv_vote).apply {
            visibility = if (vote == null) View.GONE else View.VISIBLE
            // The text is set even while hidden, with an empty title when there is no vote.
            text = getString(R.string.course_vote_format, vote?.title ?: "")
        }
        val url = mChapterBean.video?.url
        val videoView = root.findViewById<VideoView>(R.id.vv_video)
        videoView.visibility = if (mChapterBean.type == OnlineCourseBean.COURSE_TYPE_VIDEO && url != null) View.VISIBLE else View.GONE
        // Playback starts only when the URL changes, so an update with the same URL leaves the
        // video where it is.
        if (videoView.visibility == View.VISIBLE && url != videoUrl) {
            videoUrl = url
            videoView.setMediaController(MediaController(requireContext()))
            videoView.setVideoURI(Uri.parse(url))
            videoView.start()
        }
        updateLikeStatus()
        showFollow()
        updateCourseReadStatus()
        val scrollView = root.findViewById<NestedScrollView>(R.id.sv_content)
        // Posted so layout is done first. When the text fits without scrolling, no scroll event
        // would ever fire, so the bottom is checked here once.
        scrollView.post { if (!scrollView.canScrollVertically(1)) onTextRead() }
    }

    private fun showMoreMenu() {
        // Items that do not apply get the empty string resource.
        val hasVideo = mChapterBean.type == OnlineCourseBean.COURSE_TYPE_VIDEO && mChapterBean.video?.url != null
        morePopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.share))
                .item2Str(getString(if (hasVideo) R.string.copy_video_link else R.string.empty))
                .item3Str(getString(if (isAuthor) R.string.take_down_course else R.string.empty))
                .item4Str(getString(if (isAuthor) R.string.delete else R.string.empty))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.share(mChapterBean)
                }
                .item2ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.copyVideoLink(mChapterBean)
                }
                .item3ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.takeDownChapter(mChapterBean)
                }
                .item4ClickListener {
                    morePopupWindow?.hide()
                    // Deletion asks for a second confirmation before the presenter is called.
                    showDeleteTipPopupWindow(getString(R.string.delete_course_tip), { mPresenter.deleteChapter(mChapterBean) }, true)
                }
                .bottomClickListener { morePopupWindow?.hide() }
                .build()
        morePopupWindow?.show()
    }

    private fun showVote() {
        // Nothing opens when the chapter has no vote.
        val vote = mChapterBean.votes?.firstOrNull() ?: return
        // A new pop is built each time and kept in votePop for refreshes. Its item click still
        // passes the tourist check before voting.
        votePop = VideoVotePop(requireContext(), mChapterBean.id, vote, object : OnItemClickListener {
            override fun onClick(v: View, data: VoteItemBean) {
                if (!mPresenter.handleTouristControl()) mPresenter.vote(vote.id, data)
            }
        })
        XPopup.Builder(requireContext()).asCustom(votePop).show()
    }

    override fun updateCurrentChapterData(chapterBean: OnlineCourseBean) {
        // A copy with a non-empty deleted_at is neither stored nor drawn; only the deleted overlay
        // is shown.
        if (!chapterBean.deleted_at.isNullOrEmpty()) {
            chapterHasBeDeleted()
            return
        }
        mChapterBean = chapterBean
        render()
        votePop?.updateVotes(chapterBean)
    }

    override fun updateLikeStatus() {
        // Shows only what mChapterBean holds, so a new like state appears once the bean itself has
        // changed.
        view?.findViewById<TextView>(R.id.tv_like)?.text = getString(if (mChapterBean.liked) R.string.course_liked_format else R.string.course_like_format, mChapterBean.likes_count)
    }

    /**
     * The followers changed, so the strip is loaded again.
     */
    override fun updateFollowStatus() {
        showFollow()
        mPresenter.getOnlineCourseFollowUsers(mChapterBean)
    }

    private fun showFollow() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_follow).text = getString(if (mChapterBean.favorited) R.string.followed else R.string.courser_follow)
        root.findViewById<TextView>(R.id.tv_follow_count).text = getString(R.string.course_study_count_format, mChapterBean.favorites_count)
    }

    override fun updateCourseReadStatus() {
        val status = view?.findViewById<TextView>(R.id.tv_status) ?: return
        val link = mChapterBean.link
        // No link means not started. A link with any status other than finished counts as in
        // progress.
        status.setText(when {
            link == null -> R.string.course_unstart
            link.status == OnlineCourseBean.LEARN_STATUS_FINISH -> R.string.course_finish
            else -> R.string.course_in_progress
        })
    }

    override fun chapterHasBeDeleted() {
        view?.findViewById<View>(R.id.fl_deleted)?.visibility = View.VISIBLE
    }

    override fun onResponseError(throwable: Throwable) {
        // A 404 is taken to mean deletion. Every other error, HTTP or not, shows the generic
        // network message.
        if (throwable is HttpException && throwable.code() == 404) {
            chapterHasBeDeleted()
        } else {
            showSnackErrorMessage(getString(R.string.err_net_not_work))
        }
    }

    override fun updateOnlineCourseFollowUsers(data: List<UserInfoBean>) {
        // Refilled in place so the adapter and the click handler keep sharing the list.
        followUsers.clear()
        followUsers.addAll(data)
        followUserAdapter.notifyDataSetChanged()
    }

    override fun updateVoted(data: VoteBean?) {
        data ?: return
        // With no votes nothing is refreshed. A reply whose id is not in the list changes nothing,
        // but the pop is still refreshed.
        val votes = mChapterBean.votes ?: return
        val index = votes.indexOfFirst { it.id == data.id }
        // The reply replaces the vote with the same id: votes [5, 9] and a reply for 9 replace the
        // second entry.
        if (index >= 0) votes[index] = data
        votePop?.updateVotes(mChapterBean)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Closes the screen only after a success snackbar showing the delete or take-down text has
        // timed out, so that message is seen first.
        if (prompt == Prompt.SUCCESS && (message == getString(R.string.delete_success) || message == getString(R.string.take_down_course_success))) {
            mActivity?.finish()
        }
    }

    companion object {
        /**
         * newInstance stores the bundle as arguments, and onCreate reads the chapter from it under
         * this key.
         */
        const val BUNDLE_COURSE_CHAPTER_DATA = "bundle_course_chapter_data"

        fun newInstance(bundle: Bundle?): OnlineCourseChapterDetailFragment {
            val fragment = OnlineCourseChapterDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
