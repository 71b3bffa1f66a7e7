/*
 * Shows one activity record on a detail screen. initView reads the bean from the arguments and
 * wires the views; initData binds it and asks the presenter to reload it by id, and the
 * presenter's reply comes back through updateActivities, which either rebinds or shows the deleted
 * overlay. A child dynamics list sits below the content, and its comment taps open a bottom-sheet
 * comment fragment that is reused and hidden when the sheet closes. The app bar behavior reports
 * scroll progress, which shrinks the big title and slides a small toolbar title into place. Popups
 * offer edit, delete, report, share and the text, photo or video send screens, and each send
 * screen is given the current activity.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.tencent.smtt.sdk.WebView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ActivityUtils
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity
import com.evratix.thinksnsplus.modules.activities.detail.users.ActivitiesUserActivity
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.coordinatorlayout.TSNormalBehavior

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_activities_detail.*

import org.simple.eventbus.Subscriber

import rx.functions.Action1

/**
 * Serves as the presenter's view and also as the listener for the editor's first load, comment
 * taps from the child list, comment hiding and photo selection results, so all of those callbacks
 * land here.
 */
class ActivitiesDetailFragment : TSFragment<ActivitiesDetailContract.Presenter>(), ActivitiesDetailContract.View, TSRichTextEditor.AfterInitialLoadListener, DynamicFragment.OnCommentClickListener, CommentFragment.OnCommentHideListener, PhotoSelectorImpl.IPhotoBackListener {

    // 顶部 AppBar 的滑动行为
    private var normalBehavior: TSNormalBehavior? = null

    // webview 内容的 高度
    private var webViewHeight: Float = 0f
    /** 上一次的渐变进度，用于避免重复刷新 */
    private var alpha = 1f

    /**
     * Assigned in initView from the arguments and replaced in updateActivities; bindings and click
     * handlers all read it, so it must be assigned before initData or any tap runs.
     */
    private lateinit var mActivitiesBean: ActivitiesBean

    /**
     * Created once in initView and added into the comment container, with this fragment as its
     * comment click listener.
     */
    private var mActivitiesDynamicFragment: ActivitiesDynamicFragment? = null

    /**
     * Built lazily by showSendPopup; onActivityResult and the event bus subscriber forward results
     * to it only after it exists.
     */
    private var mPhotoSelectorImpl: PhotoSelectorImpl? = null

    /**
     * Rebuilt on every showSendPopup call and dismissed in onDestroyView.
     */
    private var mSendDynamicPopWindow: ActionPopupWindow? = null

    /**
     * Built on the first showMorePopup call and reused after that, so the labels and the owner
     * check computed then stay fixed for later shows.
     */
    private var mMorePopWindow: ActionPopupWindow? = null

    /**
     * On-screen position of the small toolbar title, captured once while its y entry is still 0.
     */
    private var toolLeftLocation = IntArray(2)
    /**
     * On-screen position of the big title, refreshed on every offset change.
     */
    private var conTitleLocation = IntArray(2)

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setToolBarBackgroud(): Int {
        return android.R.color.transparent
    }

    /**
     * Needed so the tagged subscriber sendDynamicPhotFirstOpenSendDynamicPage below receives
     * posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Enables mRxPermissions, which the video item of showSendPopup uses.
     */
    override fun usePermisson(): Boolean {
        return true
    }

    /** 动态详情页面评论弹窗 */
    private var mCommentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic last shown in the comment sheet; showCommentView compares it to decide
     * whether the reused fragment needs updateDynamic.
     */
    private var mId: Long = 0 // 被评论的动态 id

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    /**
     * The base toolbar is off; the layout's own toolbar is padded for the status bar in initView.
     */
    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseCenterLoading(): Boolean = true

    /**
     * Binds the passed bean at once only when it already carries content, so a bean with just an
     * id keeps the loading view until the presenter answers. In both cases the presenter fetches
     * the latest copy.
     */
    override fun initData() {
        super.initData()
        if (!mActivitiesBean.content.isNullOrEmpty()) {
            // 绑定界面数据
            bindActivityData()
        }
        // The reply arrives through updateActivities, or through activityHasBeDeleted or
        // onResponseError.
        mPresenter.updateCurrentActivities(mActivitiesBean.id)
    }

    /**
     * Writes every bean field into the views. It runs again on each update, so each branch sets
     * visibility in both directions to stay correct on rebinding.
     */
    private fun bindActivityData() {

        ImageUtils.loadImageDefault(iv_activities_cover, mActivitiesBean.avatar?.url)

        tv_activities_title.text = mActivitiesBean.title
        tv_activities_toolbarleft.text = mActivitiesBean.title


        // A positive expense shows the price prefix and the formatted price; zero or a negative
        // value hides the prefix and shows the free text.
        if (mActivitiesBean.expense > 0) {
            tv_activities_expense_prix.visibility = View.VISIBLE
            tv_activities_expense.text = ShopUtils.convertPriceToStr(context, mActivitiesBean.expense)
        } else {
            tv_activities_expense_prix.visibility = View.GONE
            tv_activities_expense.text = getString(R.string.free)
        }
        // Refreshes the like and join buttons and the counts line from the bean.
        handleIntrestSuccess()

        // For the creator the join button is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        tv_activities_want_join.visibility = if (mActivitiesBean.user_id == AppApplication.getMyUserId()) View.INVISIBLE else View.VISIBLE

        tv_activities_creator.text = mActivitiesBean.creator?.name
        // Drops a midnight time part, so "X 00:00:00" becomes "X"; a null date gives null text.
        tv_activities_time.text = mActivitiesBean.date?.replace("00:00:00", "")?.trim()

        // Joins area and address with a space, e.g. area "A" and address "B" give "A B".
        var location: String = ""
        if (!mActivitiesBean.area.isNullOrEmpty()) {
            location = "$location${mActivitiesBean.area}"
        }
        if (!mActivitiesBean.address.isNullOrEmpty()) {
            location = "$location ${mActivitiesBean.address}"
        }
        tv_activities_address.text = location

        // Loads the rich-text body; the load and size callbacks set in bindListeners then close
        // the loading view and resize the web view.
        TSRichTextEditor.showPreview(wv_activites_content, mActivitiesBean.content)

        // The circle row and its divider show only when a topic is attached.
        if (mActivitiesBean.topic != null) {
            ll_circle.visibility = View.VISIBLE
            v_activities_address_bottom_circle_line.visibility = View.VISIBLE
            ImageUtils.loadImageDefault(iv_circle_logo, mActivitiesBean.topic.logo?.url)
            tv_cirlce_name.text = mActivitiesBean.topic.name
        } else {
            ll_circle.visibility = View.GONE
            v_activities_address_bottom_circle_line.visibility = View.GONE
        }

        refreshCommentCount()
    }

    /**
     * A count of zero or less shows the empty-comment text, otherwise numberConvert formats it.
     * Called after binding and after each comment is sent or deleted.
     */
    private fun refreshCommentCount() {
        val commentCounts = if (mActivitiesBean.comments_count <= 0) getString(R.string.comment_emty_str)
        else ConvertUtils.numberConvert(mActivitiesBean.comments_count)

        tv_detail_comment.text = commentCounts
    }

    /**
     * Returns "" when area is empty. Otherwise it splits area on single spaces and returns the
     * first token containing the escaped character in the literal below.
     */
    private val areaCity: String
        get() {
            var areaCity = ""
            if (!mActivitiesBean.area.isNullOrEmpty()) {
                val arrays: List<String> = mActivitiesBean.area.split(" ")
                for (it in arrays) {
                    if (it.contains("\u5e02")) {
                        areaCity = it
                        break
                    }
                }
                // With no matching token it falls back to the second token, or to the first if
                // there is only one, e.g. "A B C" gives "B" and "A" gives "A".
                if (areaCity.isEmpty()) {
                    areaCity = if (arrays.size > 1) arrays[1] else arrays[0]
                }
            }
            return areaCity
        }

    /**
     * The bean must be read first because bindListeners and initDynamicFragment both use it;
     * without the argument mActivitiesBean stays unassigned.
     */
    override fun initView(rootView: View) {
        if (arguments != null) {
            val tempData = requireArguments().getParcelable<ActivitiesBean>(ARG_ACTIVITY_DATA)
            if (tempData != null) {
                mActivitiesBean = tempData
            }
        }

        bindListeners()

        // The toolbar is pushed down by the status bar height, and the content is padded by status
        // bar plus toolbar height, so it starts below the overlaid toolbar; e.g. a 24px status bar
        // and a 48px toolbar give 72px of top padding.
        val statusHeight = DeviceUtils.getStatuBarHeight(context)
        toolbar_activity_detial.setPadding(0, statusHeight, 0, 0)
        val totalTopGap = statusHeight + resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        cl_activity_detail_caontianer.setPadding(0, totalTopGap, 0, resources.getDimensionPixelOffset(R.dimen.spacing_mid))

        initDynamicFragment()

        // The deleted overlay gets the same top gap, so the toolbar stays usable above it.
        val deletedLayoutParams = fl_deleted.layoutParams as FrameLayout.LayoutParams
        deletedLayoutParams.topMargin = totalTopGap

    }

    /**
     * Wires the editor callbacks, all tap handlers and the scroll-driven title animation.
     */
    private fun bindListeners() {
        wv_activites_content.setAfterInitialLoadListener(this)
        // The misc call with supportLiteWnd set to false is made only when the web view exposes
        // its extension object.
        wv_activites_content.x5WebViewExtension?.let {
            val bundle = Bundle()
            bundle.putBoolean("supportLiteWnd", false)
            it.invokeMiscMethod("setVideoParams", bundle)
        }
        // Both the doc-ready and the size callbacks feed adjustEditorHeight, so the view follows
        // the content's height in both cases.
        wv_activites_content.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewDocReadyCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewDocReadyCallBack(editorSizeBean)
                adjustEditorHeight(editorSizeBean)
            }

            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                adjustEditorHeight(editorSizeBean)
            }

            /**
             * 调整编辑器高度
             */
            private fun adjustEditorHeight(editorSizeBean: EditorSizeBean) {
                // The height arrives in dp. An unchanged value skips the layout pass, and a new
                // one is stored for getInfoWebViewHeight and then applied in px through post,
                // which runs it on the UI thread.
                if (webViewHeight != editorSizeBean.height) {
                    webViewHeight = editorSizeBean.height
                    wv_activites_content.post {
                        wv_activites_content.layoutParams.height = ConvertUtils.dp2px(context, webViewHeight)
                        wv_activites_content.requestLayout()
                    }
                }
            }
        })

        /**
         * 点击返回
         */
        RxView.clicks(iv_activities_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // throttleFirst lets through only the first tap in each second, so a double
                    // tap does not run the handler twice; every handler here uses it.
                    setLeftClick()
                }

        /**
         * 点击标题返回
         */
        RxView.clicks(tv_activities_toolbarleft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    setLeftClick()
                }

        /**
         * 点击创建者进入个人中心
         */
        RxView.clicks(tv_activities_creator)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { PersonalCenterFragment.startToPersonalCenter(mActivity, mActivitiesBean.creator) }
        /**
         * 点击感兴趣
         */
        RxView.clicks(tv_activities_like)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // When the presenter's handleTouristControl returns true, the tap ends here.
                    // The same check guards the join, comment, more and participants taps.
                    if (mPresenter.handleTouristControl()) return@subscribe
                    mPresenter.handleFavorited(mActivitiesBean)
                }

        /**
         * 点击我要加入~联系创建者
         */
        RxView.clicks(tv_activities_want_join)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mPresenter.handleTouristControl()) return@subscribe
                    if (mActivitiesBean.isWantJoin) {
                        // A bean already marked isWantJoin opens a plain chat with the creator;
                        // otherwise the chat is started with the activity bean attached.
                        ChatActivity.startChatActivity(mActivity, mActivitiesBean.user_id.toString(), 1)
                    } else {
                        ChatActivity.startChatActivityWithActivities(mActivity, mActivitiesBean.user_id.toString(), 1, mActivitiesBean)
                    }
                }

        /**
         * 点击评论
         */
        RxView.clicks(tv_menu_comment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mPresenter.handleTouristControl()) return@subscribe
                    // Both comment entries open the text send screen for this activity directly.
                    openSendDynamic()
                }

        /**
         * 点击评论
         */
        RxView.clicks(ll_detail_comment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mPresenter.handleTouristControl()) return@subscribe
                    openSendDynamic()
                }

        /**
         * 点击更多
         */
        RxView.clicks(ll_activities_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // bindToLifecycle ends this subscription with the fragment's lifecycle.
                    if (mPresenter.handleTouristControl()) return@subscribe
                    showMorePopup()
                }

        // 点击进入圈子
        RxView.clicks(ll_circle).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {
                    // Opens the circle by topic id; the row is visible only when a topic is set.
                    CircleDetailActivity.start(mActivity, mActivitiesBean.topic.id)
                }
        // 点击查看感兴趣和想加入的人
        RxView.clicks(tv_activities_join_des).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {
                    if (mPresenter.handleTouristControl()) return@subscribe
                    // The long id is narrowed to Int for the participants screen.
                    ActivitiesUserActivity.start(mActivity, mActivitiesBean.id.toInt())
                }

        // 监听容器滑动
        val params = al_appbar.layoutParams as CoordinatorLayout.LayoutParams
        // Expects the layout to give the app bar a TSNormalBehavior.
        val behavior = params.behavior as TSNormalBehavior?
        normalBehavior = behavior
        normalBehavior!!.setOnOffsetChangedListener(object : TSNormalBehavior.OnOffsetChangedListener {


            // Scales the big title by 1 minus six sixteenths of the progress, e.g. progress 0.5
            // gives 0.8125 and progress 1 gives 0.625.
            override fun alphaChange(alphaPrecent: Float, alpha1: Int, mBgAlpha: Int, changeColor: Int) {

                // Skips the work when the synthetic view lookup returns null.
                if (tv_activities_title != null) {
                    // 左上角标题渐现
                    // 获取标题位置
                    tv_activities_title.getLocationOnScreen(conTitleLocation)
                    // On the first callback it records the small title's resting position, then
                    // parks it at y -999 so it stays out of view until the slide logic below
                    // places it.
                    if (toolLeftLocation[1] == 0) {// 首次记录左上角标题的位置
                        tv_activities_toolbarleft.getLocationOnScreen(toolLeftLocation)
                        //不在toolbar相同位置
                        tv_activities_toolbarleft.y = -999f
                    }

                    // Progress equal to the last value skips the work; alpha stores 1 minus the
                    // progress.
                    if (alpha == 1 - alphaPrecent) {
                        return
                    }
                    alpha = 1 - alphaPrecent
                    tv_activities_title.scaleX = 1 - alphaPrecent * 6 / 16
                    tv_activities_title.scaleY = 1 - alphaPrecent * 6 / 16
                    // y 轴动画
                    if (conTitleLocation[1] <= toolLeftLocation[1]) {// 标题已到达toolbar位置或其上方
                        tv_activities_toolbarleft.y = 0f
                    } else {
                        tv_activities_toolbarleft.y = conTitleLocation[1].toFloat() - toolLeftLocation[1]
                    }
                }
            }
        })

    }

    /**
     * The creator gets edit and delete; anyone else gets report and an empty second item. Share
     * and cancel are always present.
     */
    private fun showMorePopup() {
        if (mMorePopWindow != null) {
            mMorePopWindow!!.show()
            return
        }

        val isCurrentUser = mActivitiesBean.user_id == AppApplication.getMyUserId()

        mMorePopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (isCurrentUser) R.string.edit else R.string.report))
                .item2Str(if (isCurrentUser) getString(R.string.delete) else "")
                .item3Str(getString(R.string.share))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    mMorePopWindow?.hide()
                    if (isCurrentUser) {
                        // 编辑活动
                        SharePreferenceUtils.saveBytes(context, "bundle_activities_SP_IMAGE", if (mActivitiesBean.content != null) captureWebViewTop(wv_activites_content) else null)
                        CreateActivitiesActivity.startForEdit(mActivity, mActivitiesBean, REQUEST_EDIT_ACTIVITY)
                    } else {
                        // 举报
                        ReportActivity.startReportActivity(context, ReportResourceBean(mActivitiesBean.creator, mActivitiesBean.id.toString() + "", mActivitiesBean.title, "", mActivitiesBean.title, ReportType.ACTIVITY))
                    }
                }
                .item2ClickListener {
                    mMorePopWindow?.hide()
                    // 删除活动
                    showDeleteTipPopupWindow(getString(R.string.delete_activity), {
                        mPresenter.deleteActivity(mActivitiesBean)
                    }, true)
                }
                .item3ClickListener {
                    mMorePopWindow?.hide()
                    // 分享活动
                    mPresenter.share(mActivitiesBean, ConvertUtils.drawable2BitmapWithWhiteBg(context, iv_activities_cover.drawable, R.mipmap.icon))
                }
                .bottomClickListener { mMorePopWindow?.hide() }
                .build()
        mMorePopWindow?.show()

    }

    /**
     * 截取 WebView 顶部内容为 PNG 字节数组
     * @param webView
     * @return
     */
    private fun captureWebViewTop(webView: WebView): ByteArray {
        val bitmap = DeviceUtils.captureWebViewTop(context, webView)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bitmapBytes = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmapBytes
    }

    /**
     * Creates the photo selector once, but rebuilds the popup on every call.
     */
    private fun showSendPopup() {

        if (mPhotoSelectorImpl == null) {
            mPhotoSelectorImpl = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        mSendDynamicPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener { mSendDynamicPopWindow?.hide(); openSendDynamic() }
                .item2ClickListener {
                    mSendDynamicPopWindow?.hide()
                    // Records this class name in the static field so the shared event subscriber
                    // knows which page asked for photos; up to 9 photos may be picked.
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = ActivitiesDetailFragment::class.java.simpleName
                    mPhotoSelectorImpl?.getPhotoListFromSelector(9, null)
                }
                .item3ClickListener {
                    mSendDynamicPopWindow?.hide()
                    mRxPermissions.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(Action1<Boolean> { aBoolean ->
                                if (aBoolean) {
                                    // Requires getSDCardAvailableSize to report at least 100,
                                    // otherwise the storage error is shown.
                                    if (DeviceUtils.getSDCardAvailableSize() >= 100) {// SD 卡可用空间足够

                                        // A saved video draft whose file still exists reopens the
                                        // send screen with this activity attached; otherwise the
                                        // video picker starts.
                                        val sendDynamicDataBean = SharePreferenceUtils.getObject(mActivity, "video_dynamic", SendDynamicDataBean::class.java)

                                        if (hasVideoFile(sendDynamicDataBean)) {
                                            sendDynamicDataBean.setmActivitiesBean(mActivitiesBean)
                                            SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
                                        } else {
                                            VideoSelectActivity.startWithActivitiesBean(mActivity, false, mActivitiesBean)
                                        }

                                    } else {
                                        showSnackErrorMessage(getString(R.string.storage_no_free))
                                    }

                                } else {
                                    showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                }
                            })

                }
                .bottomClickListener { mSendDynamicPopWindow?.hide() }
                .build()
        mSendDynamicPopWindow?.show()
    }

    private fun hasVideoFile(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        // False for a null draft; otherwise true only when the draft's video path exists.
        return sendDynamicDataBean != null && FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
    }

    private fun initDynamicFragment() {

        // Uses the host activity's fragment manager, not the child manager, and passes this as the
        // comment click listener so taps reach showCommentView.
        mActivitiesDynamicFragment = ActivitiesDynamicFragment.newInstance(mActivitiesBean.id, this)
        ActivityUtils.addFragmentToActivity((mActivity as FragmentActivity).supportFragmentManager, mActivitiesDynamicFragment!!, R.id.fl_activity_comment_container)

    }

    /**
     * Lets the presenter read the bean currently shown.
     */
    override fun getCurrentActivity(): ActivitiesBean {
        return mActivitiesBean
    }

    override fun updateActivities(mActivitiesBean: ActivitiesBean) {
        this.mActivitiesBean = mActivitiesBean
        // A non-empty delete_at shows the deleted overlay instead of rebinding.
        if (!this.mActivitiesBean.delete_at.isNullOrEmpty()) {
            activityHasBeDeleted()
        } else {
            bindActivityData()
        }
    }

    override fun activityHasBeDeleted() {
        fl_deleted.visibility = View.VISIBLE
        closeLoadingView()
    }

    /**
     * Applies only to the shown activity: marks it as joined and adds one to the join count
     * locally before redrawing.
     */
    override fun updateActivityWantJoin(id: Long) {
        if (id == mActivitiesBean.id) {
            mActivitiesBean.isWantJoin = true
            mActivitiesBean.want_joins_count = mActivitiesBean.want_joins_count + 1
            handleIntrestSuccess()
        }
    }

    override fun handleIntrestSuccess() {
        handleFavoritedSuccess()
    }

    /**
     * Re-enables the like button and redraws both buttons and the counts line "favorites/joins";
     * e.g. 3 favorites and 0 joins give the formatted count text, a slash and the no-person text.
     */
    override fun handleFavoritedSuccess() {
        enableIntrestButton(true)
        tv_activities_like.setBackgroundResource(if (mActivitiesBean.isFavorited) R.drawable.shape_button_corner_disable_solid_small else R.drawable.selector_button_corner_solid_small)
        val favoriteDes = if (mActivitiesBean.favorites_count > 0) {
            getString(R.string.activity_favorite_person_format, mActivitiesBean.favorites_count)
        } else {
            getString(R.string.activity_favorited_noperson)
        }
        val wantJoinDes = if (mActivitiesBean.want_joins_count > 0) {
            getString(R.string.activity_want_join_person_format, mActivitiesBean.want_joins_count)
        } else {
            getString(R.string.activity_want_join_noperson)
        }
        tv_activities_join_des.text = "$favoriteDes/$wantJoinDes"
        tv_activities_want_join.setBackgroundResource(if (!mActivitiesBean.isWantJoin) R.drawable.selector_button_corner_solid_small else R.drawable.shape_button_corner_disable_solid_small)
        tv_activities_like.setText(if (mActivitiesBean.isFavorited) R.string.dynamic_list_collected_dynamic else R.string.collect)
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // Builds a photo dynamic of dynamicType 0 with the picked photos, while openSendDynamic
        // uses type 1 and no photos.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        sendDynamicDataBean.setDynamicPrePhotos(photoList)
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.setmActivitiesBean(mActivitiesBean)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    override fun getPhotoFailure(errorMessage: String) {

    }

    /**
     * 开启一个新的动态发送页面
     */
    private fun openSendDynamic() {
        // Opens the send screen for a dynamic of dynamicType 1 that carries the current activity.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.setmActivitiesBean(mActivitiesBean)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    override fun enableIntrestButton(isEnable: Boolean) {
        tv_activities_like.isEnabled = isEnable
    }

    override fun deleteActivitySuccesss() {
        mActivity.finish()
    }

    override fun getWebInfoView(): TSRichTextEditor? {
        return wv_activites_content
    }

    override fun getInfoWebViewHeight(): Float {
        return webViewHeight
    }

    private fun saveLocation(latitude: Double, longitude: Double, locaAddress: String) {
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(intent: Intent?) {
        // Photo results arrive as a tagged event bus post. They are forwarded as a successful
        // REQUEST_GALLERY result only when this class was the last page to request photos.
        if (ActivitiesDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            mPhotoSelectorImpl?.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, intent)
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_activities_detail
    }

    override fun onAfterInitialLoad(isReady: Boolean) {
        // The first editor load ends the loading view whether or not isReady is true.
        closeLoadingView()
    }

    /** 动态详情的评论 */
    override fun showCommentView(dynamicDetailBeanV2: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener?) {
        // A null dynamic is ignored. The sheet fragment is created once with the dynamic in a
        // bundle, and later calls swap in the new bean; listeners and the sheet callback are
        // reattached each time.
        if (dynamicDetailBeanV2 == null)
            return
        if (mCommentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBeanV2)
            mCommentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            mCommentFragment?.setDynamicDetailBean(dynamicDetailBeanV2)
        }
        mCommentFragment?.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        mCommentFragment?.setOnCommentHideListener(this)
        mCommentFragment?.setBottomSheetCallback(BottomSheetCallback())
        // Without a fragment manager it returns after the listeners are set, and mId is not
        // updated.
        val fragmentManager = fragmentManager
                ?: return
        // On the first show the fragment is added into comment_content. Later shows unhide it,
        // reload the dynamic only when its id differs from mId, and expand the sheet.
        if (mCommentFragment?.isAdded != true) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.comment_content, mCommentFragment!!)
            transaction.commit()
        } else {
            val transaction = fragmentManager.beginTransaction()
            transaction.show(mCommentFragment!!)
            transaction.commit()
            if (mId != dynamicDetailBeanV2.id) {
                mCommentFragment?.updateDynamic(dynamicDetailBeanV2)
            }
            mCommentFragment?.showBottomSheet()
        }
        mId = dynamicDetailBeanV2.id
    }


    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // A fully collapsed sheet fires onCommentHide and hides the shadow; a fully expanded
            // one shows it.
            if (slideOffset == 0f) {
                onCommentHide()
                // 隐藏阴影
                mCommentFragment?.hideShadow()
            } else if (slideOffset == 1f) {
                // 显示阴影
                mCommentFragment?.showShadow()
            }

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (mCommentFragment != null) {
                // A hidden sheet hides the fragment. commitAllowingStateLoss avoids the exception
                // that would occur if this callback arrives after state is saved.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.hide(mCommentFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    interface RefreshListener {
        fun onRefresh()
    }

    override fun onCommentHide() {
    }

    override fun onResponseError(throwable: Throwable) {
        // Clears the right toolbar image and ends loading, so a failed request does not leave the
        // spinner up.
        setToolBarRightImage(0)
        closeLoadingView()
    }

    override fun deleteDynamicCommentSuccess() {
        // Adjusts the local count by one and redraws the label; sendDynamicCommentSuccess does the
        // same in the other direction.
        mActivitiesBean.setComments_count(mActivitiesBean.comments_count - 1)
        refreshCommentCount()
    }

    override fun sendDynamicCommentSuccess() {
        mActivitiesBean.setComments_count(mActivitiesBean.comments_count + 1)
        refreshCommentCount()
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // A timed-out snackbar also closes the loading view.
        closeLoadingView()
    }

    override fun onPause() {
        // Pauses the web view and its timers before the base pause; onResume reverses this.
        wv_activites_content.onPause()
        wv_activites_content.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        wv_activites_content.onResume()
        wv_activites_content.resumeTimers()
        super.onResume()
    }

    override fun onDestroyView() {
        // Destroys the web view and dismisses both popups before the base class tears down the
        // views.
        wv_activites_content.destryWeb()
        dismissPop(mSendDynamicPopWindow)
        dismissPop(mMorePopWindow)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the photo selector first. Then only a successful edit result with
        // data reloads the activity by id.
        mPhotoSelectorImpl?.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_ACTIVITY) {
            mPresenter.updateCurrentActivities(mActivitiesBean.id)
        }
    }

    companion object {
        const val ARG_ACTIVITY_DATA = "bundle_activity_data"
        /**
         * Request code for the edit screen, checked in onActivityResult.
         */
        const val REQUEST_EDIT_ACTIVITY = 188

        /**
         * The bundle should carry the ActivitiesBean under ARG_ACTIVITY_DATA, because initView
         * reads it from there.
         */
        fun newInstance(bundle: Bundle?): ActivitiesDetailFragment {
            val vgpFragment = ActivitiesDetailFragment()
            vgpFragment.arguments = bundle
            return vgpFragment
        }
    }

}
