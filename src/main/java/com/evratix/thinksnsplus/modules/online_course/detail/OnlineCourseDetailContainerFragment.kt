/*
 * Shows the detail screen for one online course: a header with cover, title, author, status and
 * joined users, above a two-page pager holding the chapter list and the course's dynamics, inside
 * a coordinator layout whose KownDetailBehavior drives toolbar fading and pull-to-refresh. The
 * course lives in onlineCourseBean, seeded from the fragment arguments in initData and replaced
 * whenever the contract's view callbacks deliver newer data, after which renderCourse redraws the
 * header and updateFollowButton and the count helpers refresh their views. User actions such as
 * follow, share, delete, comment and publish first pass mPresenter.handleTouristControl and then
 * either call the presenter or open the send-dynamic or chapter pages. A bottom-sheet comment
 * fragment is added lazily and reused across dynamics, and event-bus subscribers re-request the
 * course, refresh the chapter list or forward picked photos to the photo selector.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCourseJoinedUserListAdapter
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.comment.OnlineCourseDynamicFragment
import com.evratix.thinksnsplus.modules.online_course.chapter.list.OnlieCourseChapterListFragment
import com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.simple.eventbus.Subscriber

class OnlineCourseDetailContainerFragment : TSViewPagerFragment<OnlineCourseDetailContanerContract.Presenter>(), OnlineCourseDetailContanerContract.View, DynamicFragment.OnCommentClickListener, CommentFragment.OnCommentHideListener, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Built lazily by showPublishMenu the first time it runs and reused afterwards;
     * onActivityResult and the photo event subscriber forward results to it only once it exists.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    private var publishPopupWindow: ActionPopupWindow? = null
    private var morePopupWindow: ActionPopupWindow? = null
    /**
     * Index of the pager page last selected, kept by the page-change listener in initViewPager so
     * that doRefresh refreshes the visible page; it stays 0 until the user switches pages.
     */
    private var currentTabPosition: Int = 0
    /**
     * The course currently shown; every render, action and request reads it, and it is replaced
     * wholesale by updateCurrentOnlineCourseBean, updateCurrentOnlineCourseBeanData and
     * goSendComment.
     */
    private lateinit var onlineCourseBean: OnlineCourseBean
    /**
     * Taken from the AppBarLayout's coordinator layout params in initClickEvents;
     * stopRefreshAnimation does nothing while it is still null.
     */
    private var behavior: KownDetailBehavior? = null
    /**
     * One comment fragment is reused for every dynamic; onDestroyView clears it so a new view
     * creates a fresh one.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic last shown in the comment sheet, 0 before the first one; showCommentView
     * compares against it to decide whether the reused sheet must load a different dynamic.
     */
    private var dynamicId: Long = 0
    private var popupWindow: ActionPopupWindow? = null
    private lateinit var choosedUserAdapter: CommonAdapter<UserInfoBean>
    /**
     * The adapter built in initChoosedUsers keeps this same list instance, so it must be changed
     * in place and never reassigned.
     */
    private var choosedUsers: ArrayList<UserInfoBean> = ArrayList()
    private var chapterList: ArrayList<OnlineCourseBean> = ArrayList()

    override fun updateFollowState() {
    }

    /**
     * Clears and refills the shared list rather than assigning a new one, because the adapter
     * still points at the old instance and would otherwise keep showing stale users; needs
     * initChoosedUsers to have run first, since the adapter is lateinit.
     */
    override fun updateOnlineCourseFollowUsers(data: List<UserInfoBean>) {
        choosedUsers.clear()
        choosedUsers.addAll(data)
        choosedUserAdapter.notifyDataSetChanged()
    }

    /**
     * Swaps in the new course without redrawing; the header changes only on the next renderCourse
     * call.
     */
    override fun updateCurrentOnlineCourseBeanData(data: OnlineCourseBean) {
        this.onlineCourseBean = data
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_online_detail_container

    /**
     * Startup order matters: the course is read from arguments, a quick render from the cached
     * title and description avoids a blank header, then the full detail and the joined users are
     * requested; a course with a deleted_at value goes straight to the deleted overlay and
     * requests nothing.
     */
    override fun initData() {
        super.initData()
        val bundle = arguments
        if (bundle != null) {
            // A missing parcelable falls back to an empty OnlineCourseBean, whose empty title and
            // description skip the quick render below.
            this.onlineCourseBean = requireArguments().getParcelable<OnlineCourseBean>(BUNDLE_DATA_COURSE) ?: OnlineCourseBean()
        }
        if (onlineCourseBean.deleted_at.isNullOrEmpty()) {
            if (!onlineCourseBean.title.isNullOrEmpty() && !onlineCourseBean.desc.isNullOrEmpty()) {
                // Passes false so the pager is not built from the partial argument data; a later
                // updateCurrentOnlineCourseBean call decides whether to build it.
                renderCourse(false)
            }

            mPresenter.getCurrentOnlineCourseBeanDetail(onlineCourseBean)
            requestFollowUsers()
        } else {
            contentHasBeDeleted()
        }
    }

    /**
     * Called on start and after every follow change, so the avatar row reflects the new
     * membership.
     */
    private fun requestFollowUsers() {
        mPresenter.getOnlineCourseFollowUsers(onlineCourseBean)
    }


    /**
     * Redraws the whole header from onlineCourseBean; isNeedInitViewPager controls only whether
     * the pager gets built, and initViewPager's own null check makes repeated builds harmless. For
     * the course owner the pager is visible only when built here and the join button is hidden;
     * for anyone else the pager area is always visible and the join button shown. The
     * chapter-adding section is hidden in every branch.
     */
    private fun renderCourse(isNeedInitViewPager: Boolean) {
        if (isOwnCourse()) {
            if (isNeedInitViewPager) {
                requireView().findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
                initViewPager(requireView())
            } else {
                requireView().findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.bt_join).visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
            if (isNeedInitViewPager) initViewPager(requireView())
            requireView().findViewById<TextView>(R.id.bt_join).visibility = View.VISIBLE
        }
        updateFollowButton()
        updateCommentCount()
        onlineCourseBean.let {
            // Status mapping: no link means not started, link status 0 means in progress, status 1
            // means finished; any other status leaves the label as it was.
            if (it.link == null) {
                requireView().findViewById<TextView>(R.id.tv_status).text = getString(R.string.course_unstart)
                requireView().findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_bg_online_course_status_unstart)
            } else if (it.link?.status == 0) {
                requireView().findViewById<TextView>(R.id.tv_status).text = getString(R.string.course_in_progress)
                requireView().findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_bg_online_course_status_ing)
            } else if (it.link?.status == 1) {
                requireView().findViewById<TextView>(R.id.tv_status).text = getString(R.string.course_finish)
                requireView().findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_bg_online_course_status_done)
            }
        }
        ImageUtils.loadRoundImageDefault(requireView().findViewById(R.id.iv_cover), onlineCourseBean.avatar?.url
                ?: "", this.resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp))
        requireView().findViewById<TextView>(R.id.tv_name).text = onlineCourseBean.title
        requireView().findViewById<TextView>(R.id.tv_title).text = onlineCourseBean.title
        requireView().findViewById<TextView>(R.id.tv_intro).text = getString(R.string.course_intro_foramt, onlineCourseBean.desc)
        ImageUtils.loadCircleUserHeadPic(onlineCourseBean.user, requireView().findViewById(R.id.iv_avatar))
        // Role and name share a line: with department "B" and name "A", tv_user_name shows "A · "
        // and tv_user_role shows "B"; with no department the name stands alone and the role view
        // is emptied.
        val roleStr = if (onlineCourseBean.user?.main_department?.name.isNullOrEmpty()) "" else onlineCourseBean.user?.main_department?.name
        requireView().findViewById<TextView>(R.id.tv_user_name).text = if (roleStr.isNullOrEmpty()) (onlineCourseBean.user?.name
                ?: "") else "${onlineCourseBean.user?.name} · "
        requireView().findViewById<TextView>(R.id.tv_user_role).text = roleStr
        updateStudyCount(onlineCourseBean)
        requireView().findViewById<TextView>(R.id.bt_learn_num).text = ShopUtils.getColorText(getString(R.string.course_num_format, onlineCourseBean.children_count), R.color.important_for_content, R.color.colorW3)
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot open the page twice.
        RxView.clicks(requireView().findViewById<View>(R.id.iv_avatar)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onlineCourseBean.user?.let { PersonalCenterFragment.startToPersonalCenter(context, onlineCourseBean.user) }
        }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_user_name)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onlineCourseBean.user?.let { PersonalCenterFragment.startToPersonalCenter(context, onlineCourseBean.user) }
        }

        // The tap is dropped when the tourist check returns true; otherwise the chapter editor
        // opens for this course with no chapter supplied.
        RxView.clicks(requireView().findViewById<View>(R.id.tv_add_section)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (mPresenter.handleTouristControl()) {
                return@subscribe
            }
            PublishChapterActivity.start(context, onlineCourseBean.id, null)
        }
        updateFollowButton()
    }

    /**
     * Stops both the behavior's refresh state and the spinner frames, then hides the spinner.
     */
    fun stopRefreshAnimation() {
        if (behavior != null) {
            behavior!!.stopRefreshing()
            (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).stop()
            requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.INVISIBLE
        }
    }

    override fun tabSpacing() = this.resources.getDimensionPixelOffset(R.dimen.spacing_normal)

    override fun onCommentHide() {

    }

    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    /**
     * tabimgHeight is toolbar height plus status bar height, for example 48 + 24 = 72 pixels; the
     * deleted overlay is pushed down by that much so the toolbar stays above it, and the scale
     * view is sized to match.
     */
    override fun initView(rootView: View) {
        initClickEvents()
        setupToolbarPadding()
        val tabimgHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        val layoutParams = requireView().findViewById<FrameLayout>(R.id.fl_deleted).layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, tabimgHeight, 0, 0)

        requireView().findViewById<FrameLayout>(R.id.view_behavior_scale).layoutParams.height = tabimgHeight
        initChoosedUsers()
    }

    /**
     * Wires the toolbar, join, tab and comment buttons and hooks into the app bar behavior; it
     * depends on the layout, so it runs from initView after the root view exists.
     */
    private fun initClickEvents() {
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_back)).throttleFirst(1, TimeUnit.SECONDS).subscribe { setLeftClick() }
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_more)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (!mPresenter.handleTouristControl()) showMoreMenu()
        }
        // Join toggles the follow state through the presenter, but is refused for tourists and,
        // with a warning, for a deleted course.
        RxView.clicks(requireView().findViewById<TextView>(R.id.bt_join)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (mPresenter.handleTouristControl()) {
                return@subscribe
            }
            if (!TextUtils.isEmpty(onlineCourseBean.deleted_at)) {
                showSnackWarningMessage(getString(R.string.course_had_deleted))
                return@subscribe
            }
            mPresenter.doCollect(onlineCourseBean)
        }
        // Tab taps jump to page 0 or 1 without animation; the page listener then updates
        // currentTabPosition and the tab styles.
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_tab_detail)).throttleFirst(1, TimeUnit.SECONDS).compose(this.bindToLifecycle<Void>()).subscribe { mVpFragment?.setCurrentItem(0, false) }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_tab_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe { mVpFragment?.setCurrentItem(1, false) }
        RxView.clicks(requireView().findViewById<TextView>(R.id.bt_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (mPresenter.handleTouristControl()) {
                return@subscribe
            }
            goSendComment(onlineCourseBean)
        }
        val params = requireView().findViewById<AppBarLayout>(R.id.al_appbar).layoutParams
        // The cast assumes the layout assigns a KownDetailBehavior to the app bar; the listener
        // below is attached right away through the non-null assertion.
        behavior = (params as CoordinatorLayout.LayoutParams).behavior as KownDetailBehavior?
        behavior!!.setOnRefreshChangeListener(object : KownDetailBehavior.onRefreshChangeListener {
            // Called as the app bar scrolls; the view checks skip the update when the fragment's
            // view is gone. With alpha 0.5 the toolbar turns white and its divider shows; with
            // alpha 0.3 the divider hides and the toolbar takes the backgroundColor supplied by
            // the behavior.
            override fun alphaChange(alpha: Float, color: Int, backgroundColor: Int, backgroundColorDrawable: Int) {
                if (view == null)
                    return
                if (view!!.findViewById<TextView>(R.id.tv_name) == null)
                    return
                requireView().findViewById<TextView>(R.id.tv_name).setTextColor(color)
                if (alpha > 0.4) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
                    requireView().findViewById<View>(R.id.v_line_toolbar).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.v_line_toolbar).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundColor(backgroundColor)
                }
                setToolBarLeftImage(R.mipmap.topbar_back, getColor(R.color.black))
            }

            override fun onRefreshShow() {

            }

            override fun stopRefresh() {
                (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).stop()
                requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.GONE

            }

            // Refreshes the visible page when its fragment implements RefreshListener, re-requests
            // the course detail, then stops the spinner at once rather than waiting for the
            // request to finish.
            override fun doRefresh() {
                if (tsViewPagerAdapter.fragmens.get(currentTabPosition) is RefreshListener) {
                    (tsViewPagerAdapter.fragmens.get(currentTabPosition) as RefreshListener).onRefresh()
                }
                if (mPresenter != null) {
                    mPresenter.getCurrentOnlineCourseBeanDetail(onlineCourseBean)
                }
                stopRefreshAnimation()
            }
        })
    }

    /**
     * Page 0 highlights the detail tab and shows the chapter-count button; page 1 highlights the
     * comment tab and shows the comment button; any other position leaves both unchanged.
     */
    private fun updateTabStyle(position: Int) {
        if (position == TAB_DETAIL_INDEX) {
            requireView().findViewById<TextView>(R.id.tv_tab_detail).setTextColor(getColor(R.color.important_for_content))
            requireView().findViewById<TextView>(R.id.tv_tab_comment).setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            requireView().findViewById<TextView>(R.id.bt_learn_num).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bt_comment).visibility = View.GONE
        } else if (position == TAB_COMMENT_INDEX) {
            requireView().findViewById<TextView>(R.id.tv_tab_comment).setTextColor(getColor(R.color.important_for_content))
            requireView().findViewById<TextView>(R.id.tv_tab_detail).setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            requireView().findViewById<TextView>(R.id.bt_learn_num).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.bt_comment).visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the current course with the one given before opening the send page, so the new
     * dynamic is tied to that course.
     */
    override fun goSendComment(data: OnlineCourseBean) {
        onlineCourseBean = data
        sendCourseDynamic()
    }

    /**
     * Share for everyone; the course's own author may also delete it.
     */
    private fun showMoreMenu() {
        // The second item reads as delete only for the course owner; its handler asks for
        // confirmation before the presenter deletes the course.
        morePopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.share))
                .item2Str(getString(if (isOwnCourse()) R.string.delete else R.string.empty))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.share(onlineCourseBean, null)
                }
                .item2ClickListener {
                    morePopupWindow?.hide()
                    showDeleteTipPopupWindow(getString(R.string.delete_course_tip), { mPresenter.deleteOnlineCourseBean(onlineCourseBean, false) }, true)
                }
                .bottomClickListener { morePopupWindow?.hide() }
                .build()
        morePopupWindow?.show()
    }

    /**
     * Offers text, image and video dynamics for this course; the photo selector is created once
     * with this fragment as both host and callback, and each call builds and shows a new popup.
     */
    private fun showPublishMenu() {
        if (photoSelector == null) {
            val photoSeletorImplModule = PhotoSeletorImplModule(this, this, 0)
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(photoSeletorImplModule)
                    .build()
                    .photoSelectorImpl()
        }
        publishPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    publishPopupWindow!!.hide()
                    sendCourseDynamic()
                }
                .item2ClickListener {
                    publishPopupWindow!!.hide()
                    // Records this page as the requester, so the photo event subscriber below only
                    // forwards results that this page asked for.
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = OnlineCourseDetailContainerFragment::class.java.getSimpleName()
                    photoSelector!!.getPhotoListFromSelector(9, null)

                }
                .item3ClickListener {
                    publishPopupWindow!!.hide()
                    // All four permissions are requested together and the callback receives one
                    // combined result; any refusal shows the permission warning.
                    mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                if (granted!!) {
                                    // Nothing is opened unless the available size reported by
                                    // DeviceUtils is at least 100; otherwise a storage error is
                                    // shown.
                                    if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                        // A saved video draft is resumed and attached to this
                                        // course when its file still exists; otherwise the video
                                        // picker opens for this course.
                                        val dynamic = SharePreferenceUtils.getObject<SendDynamicDataBean>(mActivity, "video_dynamic", SendDynamicDataBean::class.java)
                                        if (isVideoDraftExists(dynamic)) {
                                            dynamic!!.setmOnlineCourseBean(onlineCourseBean)
                                            SendDynamicActivity.startToSendDynamicActivity(context, dynamic)
                                        } else {
                                            VideoSelectActivity.startWithOnlineCourseBean(mActivity, false, onlineCourseBean)
                                        }
                                    } else {
                                        showSnackErrorMessage(getString(R.string.storage_no_free))
                                    }
                                } else {
                                    showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                }
                            }
                }
                .bottomClickListener { publishPopupWindow!!.hide() }
                .build()
        publishPopupWindow!!.show()
    }

    // a saved video draft is only usable while its video file still exists
    private fun isVideoDraftExists(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        return if (sendDynamicDataBean != null) FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path) else false
    }

    /**
     * Builds a fresh text dynamic bound to the current course each time, so no previous draft
     * content is carried over.
     */
    private fun sendCourseDynamic() {
        val dynamicDataBean = SendDynamicDataBean()
        dynamicDataBean.dynamicBelong = 0
        dynamicDataBean.dynamicType = 1
        dynamicDataBean.setmOnlineCourseBean(onlineCourseBean)
        SendDynamicActivity.startToSendDynamicActivity(context, dynamicDataBean)
    }

    /**
     * Grows the toolbar by the status bar height and pads its top by the same amount, so its
     * content sits below the status bar while the background extends under it; the other paddings
     * are kept.
     */
    private fun setupToolbarPadding() {
        if (setUseSatusbar()) {
            val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).layoutParams
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).setPadding(requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingRight, requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).paddingBottom)
        }
    }

    /**
     * Titles come from a string array and must stay in the same order as initFragments: chapter
     * list first, dynamics second, matching TAB_DETAIL_INDEX and TAB_COMMENT_INDEX.
     */
    override fun initTitles(): MutableList<String> {
        val titles = mActivity.resources.getStringArray(R.array.qa_topic_detial_array)
        return mutableListOf(*titles)
    }

    override fun initFragments(): MutableList<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(OnlieCourseChapterListFragment.newInstance(onlineCourseBean))
        // The dynamics page receives this fragment, which is how its comment taps reach
        // showCommentView.
        fragments.add(OnlineCourseDynamicFragment.newInstance(onlineCourseBean.id, this))
        return fragments
    }

    /**
     * The null check makes this run at most once per pager; the tab toolbar and pager are looked
     * up, configured, given an adapter backed by childFragmentManager, and styled for page 0,
     * where a new pager starts.
     */
    override fun initViewPager(rootView: View) {
        if (mVpFragment == null || tsViewPagerAdapter == null) {
            initFragments()
            mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar)
            mVpFragment = rootView.findViewById(R.id.vp_fragment)

            mTsvToolbar.setXOffset(xOffset)
            mTsvToolbar.setYOffset(yOffset)
            mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.tabChoosedTextSize)
            mTsvToolbar.showDivider(false)
            mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
            mTsvToolbar.setAdjustMode(isAdjustMode)
            mTsvToolbar.setTabSpacingStart(tabSpacing())
            mTsvToolbar.setIndicatorMode(setIndicatorMode())

            mTsvToolbar.setLeftClickListener(this) { setLeftClick() }
            mTsvToolbar.initTabView(mVpFragment, initTitles())
            mTsvToolbar.setLeftImg(0)

            tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
            tsViewPagerAdapter.bindData(initFragments())
            mVpFragment.adapter = tsViewPagerAdapter
            mVpFragment.offscreenPageLimit = getOffsetPage()

            updateTabStyle(0)
            mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Keeps currentTabPosition in step with the visible page for doRefresh and
                // restyles the tabs.
                override fun onPageSelected(position: Int) {
                    currentTabPosition = position
                    updateTabStyle(position)
                }

                override fun onPageScrollStateChanged(i: Int) {

                }
            })
        }
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * A course with no user is never the viewer's own; otherwise the author's user_id, as a Long,
     * must equal the signed-in user's id.
     */
    private fun isOwnCourse() = onlineCourseBean.user != null && onlineCourseBean.user?.user_id?.toLong() == AppApplication.getMyUserId()

    /**
     * Owners never see the join button; for others a favorited course shows the followed label and
     * style, otherwise the follow label.
     */
    private fun updateFollowButton() {
        setToolBarLeftImage(R.mipmap.topbar_back)
        requireView().findViewById<TextView>(R.id.bt_join).visibility = if (isOwnCourse()) View.GONE else View.VISIBLE
        if (onlineCourseBean.favorited) {
            requireView().findViewById<TextView>(R.id.bt_join).text = getString(R.string.followed)
            requireView().findViewById<TextView>(R.id.bt_join).setBackgroundResource(R.drawable.shape_bg_radus_theme5)
        } else {
            requireView().findViewById<TextView>(R.id.bt_join).text = getString(R.string.courser_follow)
            requireView().findViewById<TextView>(R.id.bt_join).setBackgroundResource(R.drawable.shape_bg_radus_theme)
        }
    }

    /**
     * A count above zero is shown through ConvertUtils.numberConvert in the comment format; zero
     * or less shows the plain comment label.
     */
    private fun updateCommentCount() {
        requireView().findViewById<TextView>(R.id.tv_tab_comment).text = if (onlineCourseBean.comments_count > 0) getString(R.string.comment_num_format, ConvertUtils.numberConvert(onlineCourseBean.comments_count.toLong())) else getString(R.string.goods_comment)
    }

    private fun updateStudyCount(bean: OnlineCourseBean) {
        // The study count is taken from favorites_count, which is why updateCollection refreshes
        // it after following changes.
        requireView().findViewById<TextView>(R.id.tv_study_count).text = getString(R.string.course_study_count_format, bean.favorites_count)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    /**
     * Requires initViewPager to have set an adapter on the pager, since the adapter is read with a
     * non-null assertion.
     */
    fun setCurrentPage(position: Int) {
        // Positions outside 0 to count - 1 are ignored instead of being passed to the pager.
        if (position >= 0 && position <= mVpFragment.adapter!!.count - 1) {
            mVpFragment.setCurrentItem(position, false)
        }
    }

    /**
     * Stores the reported follow state, then refreshes the count, the button and the joined-user
     * row in that order.
     */
    override fun updateCollection(isSuccess: Boolean) {
        onlineCourseBean.favorited = isSuccess
        updateStudyCount(onlineCourseBean)
        updateFollowButton()
        requestFollowUsers()
    }

    /**
     * Keeps the toolbar readable over the deleted overlay by giving it a white background.
     */
    override fun contentHasBeDeleted() {
        requireView().findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
        requireView().findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
    }

    /**
     * The activity finishes only after a success prompt whose text exactly equals the
     * delete-success string has timed out, so the user sees the confirmation first.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity != null) {
            if (prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
                mActivity.finish()
            }
        }
    }

    /**
     * The main refresh path: swaps in the new course and redraws the header, building the pager
     * only when asked.
     */
    override fun updateCurrentOnlineCourseBean(data: OnlineCourseBean, isNeedInitViewPager: Boolean) {
        this.onlineCourseBean = data
        renderCourse(isNeedInitViewPager)
    }

    override fun getTabChoosedTextSize() = R.dimen.size_content_comment

    /**
     * A null dynamic or id is ignored; the first call adds the sheet into comment_content, later
     * calls show the existing one and load a new dynamic only when its id differs from dynamicId.
     * For example, opening dynamic 5 twice reuses the sheet without reloading, while then opening
     * dynamic 7 calls updateDynamic.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            return
        }
        if (commentFragment == null) {
            val arg = Bundle()
            arg.putParcelable("dynamic", dynamicDetailBean)
            commentFragment = DynamicCommentFragment.newInstance(arg)
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        // Without a fragment manager the sheet is configured but never shown, and dynamicId keeps
        // its old value.
        val fm = fragmentManager ?: return
        if (!commentFragment!!.isAdded) {
            val ft = fm.beginTransaction()
            ft.add(R.id.comment_content, commentFragment!!)
            ft.commit()
        } else {
            val ft = fm.beginTransaction()
            ft.show(commentFragment!!)
            ft.commit()
            if (dynamicId != dynamicDetailBean.id!!.toLong()) {
                commentFragment!!.updateDynamic(dynamicDetailBean)
            }
            commentFragment!!.showBottomSheet()
        }
        dynamicId = dynamicDetailBean.id!!.toLong()
    }

    /**
     * Gives collaborators the latest course, reflecting any replacement made by the update
     * callbacks.
     */
    override fun getOnlineCourseBean(): OnlineCourseBean {
        return onlineCourseBean

    }

    /**
     * Turns the picked photos into an image dynamic bound to this course and opens the send page
     * with them.
     */
    override fun getPhotoSuccess(photoList: MutableList<ImageBean>?) {
        val dynamicDataBean = SendDynamicDataBean()
        dynamicDataBean.dynamicBelong = 0
        dynamicDataBean.dynamicPrePhotos = photoList
        dynamicDataBean.dynamicType = 0
        dynamicDataBean.setmOnlineCourseBean(onlineCourseBean)
        SendDynamicActivity.startToSendDynamicActivity(context, dynamicDataBean)
    }

    override fun getPhotoFailure(errorMsg: String?) {
    }

    /**
     * The event string is ignored; any post with this tag re-requests the current course.
     */
    @Subscriber(tag = "event_update_course_detail")
    fun updateCourseDetail(string: String) {
        mPresenter.getCurrentOnlineCourseBeanDetail(onlineCourseBean)
    }

    /**
     * Refreshes the chapter list on page 0; it expects the pager to exist and that page's fragment
     * to implement RefreshListener.
     */
    @Subscriber(tag = "event_update_course_chapter_list")
    fun updateChapterList(string: String){
        (tsViewPagerAdapter.fragmens[0] as RefreshListener).onRefresh()
    }

    /**
     * Forwards gallery data as a successful gallery result, but only when a selector exists and
     * this page made the last photo request.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (photoSelector != null && OnlineCourseDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    /**
     * Replaces the stored chapter list with the list given.
     */
    override fun setChapterListData(chapters: ArrayList<OnlineCourseBean>) {
        this.chapterList = chapters
    }

    /**
     * These overrides draw the back, more and collect icons on the custom toolbar views, with the
     * two-argument forms tinting the icon with the given color.
     */
    override fun setToolBarLeftImage(resImg: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_back)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_more)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_collect)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_back)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_more)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        (requireView().findViewById<ImageView>(R.id.iv_collect)).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * Each spinner helper casts the refresh image's drawable to AnimationDrawable, so that
     * drawable must be a frame animation.
     */
    override fun hideLeftTopLoading() {
        requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.GONE
        (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).stop()
    }

    override fun showLeftTopLoading() {
        requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.VISIBLE
        (requireView().findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).start()
    }

    /**
     * Sets up the horizontal joined-user row on the shared choosedUsers list; tapping a user opens
     * that user's profile, and tapping the row's container opens the full joined-user list for the
     * course.
     */
    private fun initChoosedUsers() {
        choosedUserAdapter = OnlineCourseJoinedUserListAdapter(requireContext(), choosedUsers)
        requireView().findViewById<RecyclerView>(R.id.rv_choosed).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_choosed).adapter = choosedUserAdapter
        choosedUserAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }

            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                PersonalCenterFragment.startToPersonalCenter(mActivity, choosedUsers[position])
            }

        })
        requireView().findViewById<LinearLayout>(R.id.ll_users).setOnClickListener {
            OnlineCourseJoinedUsersActivity.start(mActivity, onlineCourseBean.id)
        }
    }


    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Lets the photo selector handle camera and gallery results once it has been created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null)
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun setUseSatusbar() = true

    /**
     * Dismisses all three popups and detaches the sheet callback before the view goes, and drops
     * the comment fragment so the next view builds a new one.
     */
    override fun onDestroyView() {
        dismissPop(popupWindow)
        dismissPop(morePopupWindow)
        dismissPop(publishPopupWindow)
        commentFragment?.setBottomSheetCallback(null)
        commentFragment = null
        super.onDestroyView()
    }

    /**
     * Hides the comment fragment once the sheet is fully hidden, using commitAllowingStateLoss so
     * the hide still commits after state has been saved; the sheet's shadow follows the slide
     * offset.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    val ft = fragmentManager.beginTransaction()
                    ft.hide(commentFragment!!)
                    ft.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offset 0 treats the sheet as closed and hides its shadow; offset 1 shows the shadow;
            // offsets in between change nothing.
            if (slideOffset == 0.0f) {
                onCommentHide()
                if (commentFragment != null) {
                    commentFragment!!.hideShadow()
                }
            } else if (slideOffset == 1f) {
                if (commentFragment != null) {
                    commentFragment!!.showShadow()
                }
            }
        }
    }

    /**
     * Implemented by pager pages that can reload their data; doRefresh and updateChapterList call
     * it.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    companion object {
        /**
         * Arguments key for the OnlineCourseBean parcelable read in initData.
         */
        const val BUNDLE_DATA_COURSE = "bundle_data_course"
        const val TAB_COMMENT_INDEX = 1
        private const val TAB_DETAIL_INDEX = 0

        /**
         * The bundle becomes the fragment's arguments and should carry the course under
         * BUNDLE_DATA_COURSE.
         */
        fun newInstance(bundle: Bundle?): OnlineCourseDetailContainerFragment {
            val fragmentDetail = OnlineCourseDetailContainerFragment()
            fragmentDetail.arguments = bundle
            return fragmentDetail
        }
    }

}
