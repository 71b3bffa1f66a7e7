/*
 * Shows one question's detail screen: a collapsing header with title, author, rich-text body, tag,
 * reward and counters, above a two-page pager of answer feeds, plus a bottom bar for collecting,
 * answering and more actions. onCreate reads the question id, initData asks the presenter for it,
 * and the presenter answers through updateCurrentQA, updateCurrentQAFailed or qaHasBeDeleted. The
 * field qa is the shared state: menu handlers, counters and posting flows read it, and most of
 * them do nothing while it is null. Answers are posted as dynamics that carry qa, and a feed
 * item's comment tap opens one reused bottom-sheet comment fragment.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity
import com.evratix.thinksnsplus.modules.qa.list.tag.QATagActivity
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.simple.eventbus.Subscriber

class QADetailContainerFragment : TSViewPagerFragment<QADetailContanerContract.Presenter>(),
        QADetailContanerContract.View,
        DynamicFragment.OnCommentClickListener,
        PhotoSelectorImpl.IPhotoBackListener,
        CommentFragment.OnCommentHideListener,
        TSRichTextEditor.AfterInitialLoadListener{

    /**
     * Full content height in dp as reported by the editor's size callback. It starts equal to the
     * collapsed height, so the body has a size before the callback arrives.
     */
    private var webViewHeight = 120F
    /**
     * Height in dp that the body is folded to. Content no taller than this is shown whole and the
     * show-all toggle is hidden.
     */
    private val collapsedHeight = 120F
    /**
     * Last value of 1 - point seen by updateTitleState. It is used both to skip repeated callbacks
     * and to tell which way the header is moving.
     */
    private var lastAlpha = 1F

    private var qa : QABean? = null
    /**
     * Question id read from the arguments. It stays 0 when no arguments are given, and it feeds
     * the first load, retries and both feed pages.
     */
    private var qaId: Int = 0
    private var behavior: KownDetailBehavior? = null
    private var photoSelector: PhotoSelectorImpl? = null
    private var sendPopup: ActionPopupWindow? = null
    private var morePopup: ActionPopupWindow? = null
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic whose comments were last shown. A reopened sheet reloads its data only
     * when a different item is tapped.
     */
    private var lastDynamicId = 0L
    /**
     * Toolbar height plus status bar height in px, set in initView and used by updateTitleState to
     * find the toolbar's bottom edge.
     */
    private var toolbarHeight: Int = 0
    /**
     * Height in px of the header background. updateTitleState compares its bottom edge against the
     * toolbar.
     */
    private var bgHeight: Int = 0
    private var titleOffset: Int = 0

    /**
     * Tourists are left to the presenter's handleTouristControl. For a loaded question that is not
     * deleted, this opens the tag page of its first tag. bindQA hides this chip when the tag list
     * is null or empty.
     */
    private var onAnswerTagClick: (Void?) -> Unit = {v:Void? ->
        if (mPresenter.handleTouristControl()) {

        } else {
            qa?.let{
                if(it.deleted_at==null||it.deleted_at.isEmpty()){
                    val tags = it.tags!!
                        QATagActivity.start(mActivity,tags[0])
                }
            }
        }
    }

    /**
     * Both the avatar and the name open the author's personal center. Before the question loads, a
     * tap does nothing.
     */
    private var onAvatarClick: (Void?) -> Unit = {v:Void? ->
        qa?.let {
            PersonalCenterFragment.startToPersonalCenter(mActivity,it.author)
        }
    }

    private var onUserNameClick: (Void?) -> Unit = {v:Void? ->
        qa?.let {
            PersonalCenterFragment.startToPersonalCenter(mActivity,it.author)
        }
    }

    /**
     * Switches pages without animation. The tab styling is applied in onPageSelected, so it also
     * follows swipes.
     */
    private var onHotTabClick = {v:Void? ->
        mVpFragment.setCurrentItem(0, false)
    }
    private var onNewTabClick = {v:Void? ->
        mVpFragment.setCurrentItem(1, false)
    }

    /**
     * The more menu opens only for non-tourists and only for a loaded question whose deleted_at is
     * null or empty.
     */
    private var onMoreMenuClick: (Void?) -> Unit = {v:Void? ->
        if(mPresenter.handleTouristControl()) {

        } else {
            qa?.let {
                if (it.deleted_at == null || it.deleted_at.isEmpty()) {
                    showMorePopup()
                }
            }
        }
    }

    /**
     * The popup is built once and reused, so its labels reflect the permissions at the first
     * opening. Edit appears for the author, delete for users who can manage the question, and
     * report for everyone else. An item that does not apply gets R.string.empty as its label.
     */
    private fun showMorePopup() {
        if (morePopup != null) {
            morePopup!!.show()
            return
        }
        // Because the same check picks delete or report, exactly one of those two items gets a
        // real label.
        val isSelfQA = TSUerPerMissonUtil.getInstance().canManageQA(qa?.author?.user_id)
        val isMyOwn = AppApplication.getMyUserId() == qa?.author?.user_id

        morePopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (isMyOwn) R.string.edit else R.string.empty))
                .item2Str(getString(if (isSelfQA) R.string.delete else R.string.empty))
                .item3Str(getString(if (isSelfQA) R.string.empty else R.string.report))
                .item4Str(getString(R.string.share))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(this::onEditQAClick)
                .item2ClickListener(this::onDeleteQAClick)
                .item3ClickListener(this::onReportQAClick)
                .item4ClickListener(this::onShareQAClick)
                .bottomClickListener(this::onCancelMoreClick)
                .build()
        morePopup!!.show()
    }

    /**
     * Opens the question editor with EDIT_QA_REQUEST_CODE. onActivityResult reloads the question
     * when that screen returns RESULT_OK with extras.
     */
    private fun onEditQAClick() {
        morePopup?.hide()
        CreateQAActivity.startForQa(mActivity, qa!!,EDIT_QA_REQUEST_CODE)
    }

    private fun onDeleteQAClick() {
        morePopup?.hide()
        // Deletion waits for the confirm popup. The presenter reports success through
        // deleteQASuccess, which closes the activity.
        showDeleteTipPopupWindow(getString(R.string.delete_question), { deleteQAConfirmed() }, true)
    }

    private fun deleteQAConfirmed() {
        mPresenter.deleteQA()
    }

    private fun onReportQAClick() {
        morePopup?.hide()
        qa!!.apply {
            // Builds the report target from the author, the id as text and the title, typed as
            // ReportType.QA.
            ReportActivity.startReportActivity(context, ReportResourceBean(author, id.toString(), title, "", title, ReportType.QA))
        }
    }

    private fun onShareQAClick() {
        morePopup?.hide()
        // Sharing is handed to the presenter together with the current question.
        mPresenter.share(qa)
    }

    private fun onCancelMoreClick() {
        morePopup?.hide()
    }

    /**
     * The toggle is delegated to the presenter. Its result comes back through
     * handleCollectSuccessed, which adjusts the count and redraws the collect state.
     */
    private var onCollectMenuClick: (Void?) -> Unit = {v:Void? ->
        if(mPresenter.handleTouristControl()) {

        } else {
            qa?.let{
                mPresenter.collecteOrdisCollect()
            }
        }
    }

    /**
     * Uses the label as the folded/unfolded state. While it reads open_all, the body is expanded
     * to webViewHeight; otherwise it is folded back. For example, with 300 dp of content, taps
     * alternate between 300 dp and 120 dp.
     */
    private var onShowAllClick = {v:Void? ->
        if (getString(R.string.open_all) == requireView().findViewById<TextView>(R.id.tv_qa_show_all).text) {
            requireView().findViewById<TextView>(R.id.tv_qa_show_all).text = getString(R.string.pack_up_all)
            postEditorHeight(webViewHeight)
        } else {
            requireView().findViewById<TextView>(R.id.tv_qa_show_all).text = getString(R.string.open_all)
            postEditorHeight(collapsedHeight)
        }
    }

    /**
     * Tapping the deleted/failed overlay retries the load with qaId.
     */
    private var onRetryLoadQA: (Void?) -> Unit = {v:Void? ->
        mPresenter?.let{
            (it as QADetailContanerContract.Presenter).getCurrentQA(qaId)
        }
    }

    /**
     * A tap opens the send popup, while a long press skips the popup and goes straight to the text
     * send page.
     */
    private var onCommentMenuClick = {v:Void? ->
        checkAndSendDynamic()
    }

    private var onCommentMenuLongClick = {v:Void? ->
        openSendDynamicPage()
    }

    private var onSendWordClick: () -> Unit = {->
        sendPopup?.hide()
        openSendDynamicPage()
    }

    /**
     * Records this page's class name in a static field so that the event-bus handler below
     * forwards gallery results only to this screen. It then asks for up to 9 photos.
     */
    private var onSendImageClick: () -> Unit = {->
        sendPopup?.hide()
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = QADetailContainerFragment::class.java.simpleName
        photoSelector?.getPhotoListFromSelector(9, null)
    }

    /**
     * Receives the combined grant result for the four permissions. It requires
     * getSDCardAvailableSize to report at least 100. If the draft stored under "video_dynamic"
     * still points to an existing video file, that draft is resumed on the send page. Otherwise
     * video selection starts with the draft, or with a new bean when none is stored. The current
     * question is attached in both cases.
     */
    private var handleVideoPermission = {b:Boolean ->
        if (b) {
            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                var draftBean = SharePreferenceUtils.getObject(mActivity,"video_dynamic", SendDynamicDataBean::class.java)
                if (!hasCachedVideo(draftBean)) {
                    if (draftBean == null) {
                        draftBean = SendDynamicDataBean()
                    }
                    draftBean.run { setmQabean(qa) }
                    VideoSelectActivity.startWithSendData(mActivity, false, draftBean)
                }else{
                    draftBean!!.run { setmQabean(qa) }
                    SendDynamicActivity.startToSendDynamicActivity(context, draftBean)
                }
            } else {
                showSnackErrorMessage(getString(R.string.storage_no_free))
            }
        } else {
            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
        }
    }

    /**
     * The video permissions are requested on tap, and the result drives handleVideoPermission.
     */
    private var onSendVideoClick: () -> Unit = {->
        sendPopup!!.hide()
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(handleVideoPermission)
    }

    private var onCancelSendClick: () -> Unit = {->
        sendPopup?.hide()
    }

    /**
     * The photo selector is created lazily before the popup is shown, because the image item needs
     * it. The popup itself is built once and then reused.
     */
    private fun showSendPopup() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        if (sendPopup != null) {
            sendPopup!!.show()
            return
        }
        sendPopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(onSendWordClick)
                .item2ClickListener(onSendImageClick)
                .item3ClickListener(onSendVideoClick)
                .bottomClickListener(onCancelSendClick)
                .build()
        sendPopup!!.show()
    }

    companion object {
        /**
         * Argument key under which newInstance callers pass the question id as an Int.
         */
        const val QA_DATA_ID_KEY = "bundle_qa_data_id"
        /**
         * Request code for the edit screen, matched in onActivityResult.
         */
        const val EDIT_QA_REQUEST_CODE = 1999

        /**
         * The bundle should carry QA_DATA_ID_KEY. A null bundle leaves qaId at 0.
         */
        fun newInstance(bundle: Bundle?): QADetailContainerFragment {
            val qaDetailFragment = QADetailContainerFragment()
            qaDetailFragment.arguments = bundle
            return qaDetailFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            qaId = requireArguments().getInt(QA_DATA_ID_KEY)
        }
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Creates two feed pages for the same question, passing this as their comment-click listener.
     * Index 0 must be the hot feed and index 1 the new feed, to match the tab handlers and
     * onPageSelected.
     */
    override fun initFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        val dynamicFragment = QADynamicFragment.Companion
        fragments.add(dynamicFragment.newInstance(qaId.toLong(), "qa_detial_hot", this))
        fragments.add(dynamicFragment.newInstance(qaId.toLong(), "qa_detail_new", this))
        return fragments
    }

    /**
     * The first load starts only after the base class has finished its setup.
     */
    override fun initData() {
        super.initData()
        mPresenter.getCurrentQA(qaId)
    }

    /**
     * Titles come from a string array, whose order must match the pages in initFragments.
     */
    override fun initTitles(): List<String> {
        val strings = mActivity.resources.getStringArray(R.array.qa_detial_array)
        return listOf(*strings)
    }

    /**
     * Computes the pixel heights that updateTitleState needs. It also gives the deleted overlay a
     * top margin of toolbarHeight, so the overlay starts below the toolbar area.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        bgHeight = resources.getDimensionPixelOffset(R.dimen.qa_topic_detail_iv_bg_height)
        titleOffset = ConvertUtils.dp2px(requireContext(),22F)
        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        setupEditor()
        adjustToolbarPadding()
        val deletedFL = requireView().findViewById<FrameLayout>(R.id.fl_deleted)
        val params = deletedFL.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, toolbarHeight, 0, 0)
    }

    private fun setupEditor(){
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).setAfterInitialLoadListener(this)
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            // The height is stored at once, but the views are changed only inside runOnUiThread.
            // For example, 80 keeps the body at 80 and hides the toggle, while 300 folds the body
            // to 120 and shows the toggle.
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                webViewHeight = editorSizeBean.height
                mActivity?.runOnUiThread {
                    if (webViewHeight <= collapsedHeight) {
                        postEditorHeight(webViewHeight)
                        requireView().findViewById<TextView>(R.id.tv_qa_show_all).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_qa_show_all).visibility = View.VISIBLE
                        postEditorHeight(collapsedHeight)
                    }
                }
            }
        })
        @Suppress("DEPRECATION")
        if (requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)
            requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener { setLeftClick() }
        // Every click stream below takes only the first event in each one-second window, so rapid
        // repeated taps fire once.
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_qa_title_answer))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onAnswerTagClick)

        RxView.clicks(requireView().findViewById<TextView>(R.id.tab_hot))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onHotTabClick)

        RxView.clicks(requireView().findViewById<TextView>(R.id.tab_new))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onNewTabClick)

        RxView.clicks(requireView().findViewById<View>(R.id.menu_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onMoreMenuClick)

        RxView.clicks(requireView().findViewById<View>(R.id.menu_collect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onCollectMenuClick)

        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_qa_show_all))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onShowAllClick)

        RxView.clicks(requireView().findViewById<FrameLayout>(R.id.fl_deleted))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onRetryLoadQA)

        RxView.clicks(requireView().findViewById<UserAvatarView>(R.id.iv_user_portrait))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onAvatarClick)

        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_user_name))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onUserNameClick)

        RxView.clicks(requireView().findViewById<View>(R.id.tv_menu_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onCommentMenuClick)

        RxView.longClicks(requireView().findViewById<View>(R.id.tv_menu_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(onCommentMenuLongClick)

        // The app bar's layout behavior must be a KownDetailBehavior, or this cast throws.
        behavior = (requireView().findViewById<AppBarLayout>(R.id.al_appbar).layoutParams as CoordinatorLayout.LayoutParams).behavior as KownDetailBehavior
        behavior!!.setOnRefreshChangeListener(object : KownDetailBehavior.onRefreshChangeListener {
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                // Exceptions from updateTitleState are printed and not rethrown, so they do not
                // propagate into the behavior's callback.
                try {
                    updateTitleState(point)
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }

            // point grows as the header collapses. isUp is true when the alpha falls, which means
            // point increased since the last call.
            private fun updateTitleState(point: Float) {
                val realAlpha = 1 - point
                //避免重复执行
                if (lastAlpha == realAlpha) {
                    return
                }
                val isUp = lastAlpha> realAlpha
                lastAlpha = realAlpha
                // The large title shrinks as point grows from 0. At point 0.5, scaleX is 1 - 3/21
                // ≈ 0.857 and scaleY is 1 - 13/21 ≈ 0.381; scaleY stops at 0 from point 21/26 on.
                val scaleX: Float = 1 - point * 6 / 21
                val scaleY: Float = maxOf(0F, 1 - point * 26 / 21)
                requireView().findViewById<TextView>(R.id.tv_large_title).scaleX = scaleX
                requireView().findViewById<TextView>(R.id.tv_large_title).scaleY = scaleY
                val toolbarLocation = IntArray(2)
                val titleLocation = IntArray(2)
                val largeTitleLocation = IntArray(2)
                val rectangle = IntArray(2)
                requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).getLocationOnScreen(toolbarLocation)
                requireView().findViewById<TextView>(R.id.tv_title).getLocationOnScreen(titleLocation)
                requireView().findViewById<TextView>(R.id.tv_large_title).getLocationOnScreen(largeTitleLocation)
                requireView().findViewById<AppBarLayout>(R.id.al_appbar).getLocationOnScreen(rectangle)
                // smallFirst means the toolbar title sits at least 20 px above the large title on
                // screen. The two titles swap visibility unless the header is moving up while
                // smallFirst holds. In that case the current visibility is kept.
                val smallFirst = titleLocation[1]+20 <= largeTitleLocation[1]
                if(!smallFirst||!isUp){
                    requireView().findViewById<TextView>(R.id.tv_large_title).visibility = if(smallFirst) View.VISIBLE else View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_title).visibility = if(smallFirst) View.INVISIBLE else View.VISIBLE
                }
                // hide becomes true once the bottom of the header background reaches the toolbar's
                // bottom. For example, with the toolbar at 0, toolbarHeight 80, the app bar at
                // -150 and bgHeight 200, 50 <= 80 holds, so a white toolbar shows its divider
                // line.
                val toolbarBottom = toolbarHeight+toolbarLocation[1]
                val hide = bgHeight+rectangle[1]<=toolbarBottom
                if (requireView().findViewById<TextView>(R.id.tv_title).visibility == View.VISIBLE) {
                    requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).setBackgroundResource(R.color.white)
                    if(hide){
                        requireView().findViewById<View>(R.id.v_toolbar_line).visibility = View.VISIBLE
                    }  else{
                        requireView().findViewById<View>(R.id.v_toolbar_line).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).setBackgroundResource(R.color.transparent)
                    requireView().findViewById<View>(R.id.v_toolbar_line).visibility = View.GONE
                }
            }

            override fun onRefreshShow() {
            }

            override fun doRefresh() {
                // Only the page currently visible is asked to refresh, and only if it implements
                // RefreshListener.
                val visibleFragment = this@QADetailContainerFragment.tsViewPagerAdapter.fragmens[this@QADetailContainerFragment.mVpFragment.currentItem]
                if(visibleFragment is RefreshListener)visibleFragment.onRefresh()
                // The question is reloaded only when it is not loaded yet or has an empty title;
                // its answer ends the refresh. Otherwise the refresh ends here.
                if (qa == null || qa!!.title.isEmpty()) {
                    mPresenter.getCurrentQA(qaId)
                } else {
                    finishRefresh()
                }
            }

            override fun stopRefresh() {
            }
        })
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Highlights the tab that matches the page. Position 0 is treated as hot, and any
            // other position as new.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    requireView().findViewById<TextView>(R.id.tab_hot).setTextColor(getColor(R.color.important_for_content))
                    requireView().findViewById<TextView>(R.id.tab_hot).setBackgroundResource(R.drawable.shape_bg_qa_detail_tab_selected)
                    requireView().findViewById<TextView>(R.id.tab_new).setTextColor(getColor(R.color.colorW3))
                    requireView().findViewById<TextView>(R.id.tab_new).setBackgroundResource(0)
                } else {
                    requireView().findViewById<TextView>(R.id.tab_hot).setTextColor(getColor(R.color.colorW3))
                    requireView().findViewById<TextView>(R.id.tab_hot).setBackgroundResource(0)
                    requireView().findViewById<TextView>(R.id.tab_new).setTextColor(getColor(R.color.important_for_content))
                    requireView().findViewById<TextView>(R.id.tab_new).setBackgroundResource(R.drawable.shape_bg_qa_detail_tab_selected)
                }
            }
        })
    }



    /**
     * Makes the toolbar container as tall as the status bar plus the toolbar, with the status bar
     * height as its top padding. It then pushes the main container down by the same total. For
     * example, 24 + 48 gives a height of 72 and a container top padding of 72.
     */
    private fun adjustToolbarPadding() {
        val toolbarPaddingTop = DeviceUtils.getStatuBarHeight(mActivity)
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        val totalHeight = toolbarPaddingTop + toolbarHeight
        requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).layoutParams.height = totalHeight
        requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).setPadding(
                requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).paddingLeft,
                toolbarPaddingTop,
                requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).paddingRight,
                requireView().findViewById<FrameLayout>(R.id.rl_qa_toolbar_container).paddingBottom)
        requireView().findViewById<RelativeLayout>(R.id.fl_cotainer).setPadding(
                requireView().findViewById<RelativeLayout>(R.id.fl_cotainer).paddingLeft,
                totalHeight,
                requireView().findViewById<RelativeLayout>(R.id.fl_cotainer).paddingRight,
                requireView().findViewById<RelativeLayout>(R.id.fl_cotainer).paddingBottom)
    }

    override fun getInfoWebView(): TSRichTextEditor {
        return requireView().findViewById(R.id.rt_qa_content)
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    /**
     * Returns the last reported full height, not the height currently shown.
     */
    override fun getInfoWebViewHeight(): Float {
        return webViewHeight
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_qa_detail_contaner
    }

    /**
     * These return resource ids rather than pixel values. tabSpacing, by contrast, returns pixels.
     */
    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    override fun getTabNormalTextSize(): Int {
        return R.dimen.size_content_comment
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_big_large)
    }

    /**
     * Shrinks the tab strip and its indicator container to 40 dp, removes the left image and shows
     * a divider.
     */
    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.layoutParams.height = ConvertUtils.dp2px(mActivity, 40f)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.setDividerBackgroundRes(R.color.line_deep_color)
        mTsvToolbar.findViewById<View>(R.id.rl_indicator_container).layoutParams.height = ConvertUtils.dp2px(mActivity, 40f)
    }

    /**
     * Stops the refresh and the loading view, then shows the overlay with the deleted image.
     * bindQA also calls this when deleted_at is set.
     */
    override fun qaHasBeDeleted() {
        finishRefresh()
        closeLoadingView()
        requireView().findViewById<ImageView>(R.id.iv_qa_detail_delete).setImageResource(R.mipmap.img_default_delete)
        requireView().findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
    }

    /**
     * If a question is already shown, only a snackbar appears and the content stays. Otherwise the
     * overlay shows the network image and can be tapped to retry.
     */
    override fun updateCurrentQAFailed(message: String) {
        finishRefresh()
        closeLoadingView()
        qa?.let {
            showSnackErrorMessage(message)
        }?: kotlin.run {
            /* 加载数据失败 */
            requireView().findViewById<ImageView>(R.id.iv_qa_detail_delete).setImageResource(R.mipmap.img_default_internet)
            requireView().findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
        }
    }

    /**
     * The pull-to-refresh is stopped first. bindQA then decides between the deleted overlay and
     * the content.
     */
    override fun updateCurrentQA(data: QABean) {
        finishRefresh()
        qa = data
        bindQA()
    }

    override fun deleteQASuccess() {
        mActivity.finish()
    }

    /**
     * Read by the presenter. It throws if called before a question has loaded.
     */
    override fun getCurrenQA(): QABean {
        return qa!!
    }

    /**
     * The count moves by one in the direction of favorited. For example, 5 becomes 6 when
     * favorited is true and 4 when it is false.
     */
    override fun handleCollectSuccessed() {
        qa?.let{
            if(it.favorited){
                it.favorites_count = it.favorites_count+1
            }else{
                it.favorites_count = it.favorites_count-1
            }
            bindCollectState(it)
        }
    }

    /**
     * Besides the collect icon, color and count, this also redraws the reward and the counters.
     */
    private fun bindCollectState(qaBean: QABean) {
        requireView().findViewById<ImageView>(R.id.iv_menu_collect).setImageResource(if(qaBean.favorited)R.mipmap.ico_info_detail_collect_on else R.mipmap.ico_info_detail_collect)
        requireView().findViewById<TextView>(R.id.tv_menu_collect).setTextColor(ContextCompat.getColor(requireContext(), if(qaBean.favorited)R.color.activities_join_color else R.color.normal_for_assist_text))
        requireView().findViewById<TextView>(R.id.tv_menu_collect).text = ConvertUtils.numberConvert(qaBean.favorites_count)
        bindRewardAndCounts(qaBean)
    }

    /**
     * A null or empty selection is ignored. Otherwise it opens the send page with an image dynamic
     * (type 0, belong 0) holding the photos and the question; openSendDynamicPage uses type 1.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>?) {
        if(photoList == null || photoList.isEmpty()){

        }else{
            val sendDynamicBean = SendDynamicDataBean()
            sendDynamicBean.dynamicBelong = 0
            sendDynamicBean.setDynamicPrePhotos(photoList)
            sendDynamicBean.setDynamicType(0)
            sendDynamicBean.setmQabean(qa)
            SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicBean)
        }

    }

    override fun getPhotoFailure(errorMsg: String) {

    }

    /**
     * The editor's web content and timers are resumed before the base onResume, and paused before
     * the base onPause.
     */
    override fun onResume() {
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).onResume()
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).resumeTimers()
        super.onResume()
    }

    override fun onPause() {
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).onPause()
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).pauseTimers()
        super.onPause()
    }

    /**
     * Destroys the web content and dismisses both popups while the view still exists, before the
     * base class tears it down.
     */
    override fun onDestroyView() {
        requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content).destryWeb()
        dismissPop(sendPopup)
        dismissPop(morePopup)
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Forwards a gallery result to the selector as REQUEST_GALLERY with RESULT_OK. It does so only
     * when this page made the last photo request, as recorded in onSendImageClick.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (QADetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector?.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    override fun onCommentHide() {
    }

    /**
     * A null bean is ignored. The fragment is created the first time and reused afterwards, and
     * its listeners and sheet callback are reset on every call. It is added to comment_content
     * once. Later calls show it again, reload it only when the dynamic id changed, and raise the
     * sheet. The bean's id must not be null.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        dynamicDetailBean?:return
        if(commentFragment==null){
            val bundle = Bundle()
            bundle.putParcelable("dynamic",dynamicDetailBean)
            commentFragment = DynamicCommentFragment.newInstance(bundle)
        }else{
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        // Without a fragment manager, it returns before any transaction, and lastDynamicId keeps
        // its old value.
        val fragmentManager = fragmentManager ?: return
        if(!commentFragment!!.isAdded){
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.comment_content, commentFragment!!)
            transaction.commit()
        }else{
            val transaction = fragmentManager.beginTransaction()
            transaction.show(commentFragment!!)
            transaction.commit()
            if(lastDynamicId!=dynamicDetailBean.id) {
                commentFragment!!.updateDynamic(dynamicDetailBean)
            }
            commentFragment!!.showBottomSheet()
        }
        lastDynamicId = dynamicDetailBean.id!!
    }

    /**
     * 底部弹起框监听
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * A hidden sheet hides the fragment instead of removing it, so the isAdded branch in
         * showCommentView can show it again. commitAllowingStateLoss keeps the commit from
         * throwing if it runs after state is saved.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.hide(commentFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The shadow is hidden when the offset is exactly 0 and shown when it is exactly 1;
            // values in between leave it unchanged.
            if (slideOffset == 0f) {
                onCommentHide()
                commentFragment?.hideShadow()
            } else if (slideOffset == 1f) {
                commentFragment?.showShadow()
            }
        }
    }

    /**
     * Pages that implement this are refreshed by the header's pull in doRefresh.
     */
    interface RefreshListener{
        fun onRefresh()
    }

    /**
     * The centered loading view stays up until the editor finishes its first load.
     */
    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()
    }

    /**
     * Out-of-range positions are ignored. With two pages, for example, -1 and 2 do nothing.
     */
    fun selectPage(position: Int){
        if(position in 0 until tsViewPagerAdapter.count){
            mVpFragment.setCurrentItem(position, false)
        }
    }

    private fun checkAndSendDynamic(){
        if (mPresenter.handleTouristControl()) {
        } else{
            showSendPopup()
        }
    }

    /**
     * Tourists are stopped here. Everyone else gets a text dynamic (type 1) tied to the current
     * question.
     */
    fun openSendDynamicPage(){
        if (mPresenter.handleTouristControl()) return
        val sendDynamicBean = SendDynamicDataBean()
        sendDynamicBean.dynamicBelong = 0
        sendDynamicBean.setDynamicType(1)
        sendDynamicBean.setmQabean(qa)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicBean)
    }

    /**
     * Stops the header behavior's refresh spinner, if the behavior has been set.
     */
    fun finishRefresh() {
        behavior?.stopRefreshing()
    }

    /**
     * Moves the local answer count by one and redraws the counters without reloading.
     * incrementCommentCount works the same way upward.
     */
    fun decrementCommentCount() {
        qa?.let{
            it.comments_count = it.comments_count-1
            bindRewardAndCounts(it)
        }

    }

    fun incrementCommentCount() {
        qa?.let{
            it.comments_count = it.comments_count+1
            bindRewardAndCounts(it)
        }
    }

    /**
     * Every result goes to the photo selector first. An edit that returns RESULT_OK with extras
     * shows the loading view and reloads the question by qa's id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                EDIT_QA_REQUEST_CODE->data?.extras?.run{
                    mPresenter?.let{
                        showLoadingView()
                        (it as QADetailContanerContract.Presenter).getCurrentQA(qa!!.id)
                    }
                }
            }
        }
    }

    /**
     * A non-empty deleted_at shows the deleted overlay. Otherwise the titles, body preview, author
     * and counters are filled in. The time shown is updated_at when present, else created_at,
     * converted from UTC to local. The tag chip shows the first tag's name.
     */
    private fun bindQA(){
        qa?.let{
            if(it.deleted_at!=null&&it.deleted_at.isNotEmpty()){
                qaHasBeDeleted()
            }else{
                requireView().findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_title).text = it.title
                requireView().findViewById<TextView>(R.id.tv_large_title).text = it.title
                TSRichTextEditor.showPreview(requireView().findViewById(R.id.rt_qa_content),it.content,"#F5F5FB")
                ImageUtils.loadCircleUserHeadPic(it.author,requireView().findViewById(R.id.iv_user_portrait))
                requireView().findViewById<TextView>(R.id.tv_user_name).text = it.author?.name
                val createTime = if(it.updated_at==null||it.updated_at.isEmpty()) it.created_at else it.updated_at
                requireView().findViewById<TextView>(R.id.tv_qa_time).text = getString(R.string.send_time_format, TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(createTime)))
                bindCollectState(it)
                if(it.tags==null||it.tags.isEmpty()){
                    requireView().findViewById<TextView>(R.id.tv_qa_title_answer).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.tv_qa_title_answer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_qa_title_answer).text = it.tags!![0]?.tagName
                }
            }
        }
    }
    /**
     * Takes a height in dp and converts it to px. It applies the height in a post, so the change
     * runs on the view's UI thread. Exceptions, such as from requireView when no view exists, are
     * printed.
     */
    private fun postEditorHeight(editorHeight: Float) {
        try {
            val webView = requireView().findViewById<TSRichTextEditor>(R.id.rt_qa_content)
            webView.post {
                webView.layoutParams.height = ConvertUtils.dp2px(context, editorHeight)
                webView.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The reward row is shown only when offer is above 0. The view and answer counts are formatted
     * with numberConvert, and comments_count is shown as the answer count.
     */
    private fun bindRewardAndCounts(qaBean: QABean) {
        if(qaBean.offer>0){
            requireView().findViewById<LinearLayout>(R.id.ll_reward).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_reward).text = ConvertUtils.numberConvert(qaBean.offer)
        }else{
            requireView().findViewById<LinearLayout>(R.id.ll_reward).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_menu_look).text = ConvertUtils.numberConvert(qaBean.views_count)
        requireView().findViewById<TextView>(R.id.tv_comment_count).text = getString(R.string.answer_count_format, ConvertUtils.numberConvert(qaBean.comments_count))
    }

    /**
     * Returns false for a null draft. Otherwise it reports whether the draft's video path exists
     * as a file.
     */
    private fun hasCachedVideo(sendDynamicDataBean:SendDynamicDataBean?):Boolean{
        sendDynamicDataBean?:return false
        return FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
    }
}
