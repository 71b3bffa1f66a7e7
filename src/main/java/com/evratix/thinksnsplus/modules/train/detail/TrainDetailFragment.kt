/*
 * Shows the detail screen for one training item. The fragment reads a TrainBean from its
 * arguments, renders it, and asks the presenter to reload it by id. Presenter callbacks
 * (updateTrain, joinedTrain, updateLikeDisplay, the comment-count hooks and trainHasBeDeleted)
 * change mTrainBean and redraw only the views they affect. A TrainDynamicFragment, created with
 * the train id and this fragment as its listener, is embedded below the content. Its comment
 * clicks come back through showCommentView, which shows one reused DynamicCommentFragment as a
 * bottom sheet. Popup menus lead to edit or report, delete, push, forward and share, and photo or
 * video picks open the send screen with this train attached.
 */
package com.evratix.thinksnsplus.modules.train.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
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
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity
import com.evratix.thinksnsplus.modules.kownledge_zone.list.KownledgeZoneListFragment
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.modules.train.create.CreateTrainActivity
import com.evratix.thinksnsplus.modules.train.forward.ForwardTrainActivity
import com.evratix.thinksnsplus.modules.train.list.TrainListAdapter
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.TSNormalBehavior
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_train_detail.*
import org.simple.eventbus.Subscriber
import rx.Subscription
import java.util.concurrent.TimeUnit

/**
 * @Describe 培训详情
 */
class TrainDetailFragment : TSFragment<ActivitiesDetailContract.Presenter>(), ActivitiesDetailContract.View, DynamicFragment.OnCommentClickListener, CommentFragment.OnCommentHideListener, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Created in initCommentFragment with the train id, so it can only be built after mTrainBean
     * has been set in initView.
     */
    private lateinit var mDynamicCommentFragment: TrainDynamicFragment
    /**
     * Behavior taken from the app bar's layout params in initClickListeners; its offset callback
     * drives the shrinking title and the toolbar title's position.
     */
    private var tsNormalBehavior: TSNormalBehavior? = null
    /**
     * Must be set from the arguments in initView before any other method runs; it is replaced
     * wholesale in updateTrain and mutated in place by the like and comment callbacks.
     */
    private lateinit var mTrainBean: TrainBean

    private var photoSelector: PhotoSelectorImpl? = null
    private var sendPopupWindow: ActionPopupWindow? = null
    /**
     * Built once on the first showMoreMenu call and reused, so its labels and the permission
     * checks captured then stay fixed for the fragment's lifetime.
     */
    private var morePopupWindow: ActionPopupWindow? = null
    /**
     * Single comment sheet reused for every post; showCommentView creates it once and later only
     * swaps its data.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the post last shown in the comment sheet, starting at 0; showCommentView compares
     * against it to decide whether the sheet must be refreshed.
     */
    private var dynamicId = 0L
    /**
     * Released in onDestroyView only if it is still subscribed.
     */
    private var subscription: Subscription? = null
    private var appendixAdapter: TrainAppendixListAdapter? = null



    companion object {
        /**
         * Bundle key under which callers must put the TrainBean; initView reads it with
         * getParcelable.
         */
        const val TRAIN_DATA_KEY: String = "bundle_train_data"
        /**
         * Request code passed to CreateTrainActivity.startEdit and matched in onActivityResult to
         * reload the train after an edit.
         */
        const val REQUEST_CODE_EDIT_TRAIN = 188

        /**
         * The bundle becomes the fragment's arguments unchanged, so it must carry a TrainBean
         * under TRAIN_DATA_KEY or mTrainBean stays uninitialised.
         */
        fun newInstance(bundle: Bundle?): TrainDetailFragment {
            val fragment = TrainDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Returns false for a null draft; otherwise true only if the draft's saved video path still
     * points to an existing file.
     */
    private fun isVideoFileExists(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        return if (sendDynamicDataBean != null) {
            FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
        } else false
    }

    /**
     * Last alpha applied by the offset callback, starting at 1 for a fully expanded header; an
     * unchanged value makes the callback return without touching any view.
     */
    private var lastAlpha = 1f
    /**
     * Screen position of the toolbar title. A y of 0 marks it as not yet measured, and it is
     * captured once on the first offset callback.
     */
    private var toolbarLocation = IntArray(2)
    /**
     * Reused buffer for the large title's current screen position, refilled on every offset
     * callback.
     */
    private var titleLocation = IntArray(2)
    /**
     * Backing list for the appendix adapter; renderTrain clears and refills this same list, then
     * notifies the adapter.
     */
    private var appendixList = ArrayList<AppendixBean>()

    override fun setUseSatusbar(): Boolean = true

    override fun setToolBarBackgroud(): Int = android.R.color.transparent

    override fun setUseCenterLoading(): Boolean = true

    override fun useEventBus(): Boolean = true

    override fun usePermisson(): Boolean = true

    override fun setUseStatusView(): Boolean = false

    override fun setUseRewardSuccessView(): Boolean = true

    override fun getBodyLayoutId(): Int = R.layout.fragment_train_detail

    /**
     * The layout supplies its own toolbar_activity_detial, which initView pads below the status
     * bar, so the base toolbar is turned off.
     */
    override fun showToolbar(): Boolean = false

    /**
     * Needs mRxPermissions and the inflated rv_appendix, so it runs from initView after the views
     * exist.
     */
    private fun initAppendixList() {
        rv_appendix.layoutManager = LinearLayoutManager(context)
        appendixAdapter = object : TrainAppendixListAdapter(requireContext(), appendixList, mRxPermissions) {
            override fun onConvertItem(holder: ViewHolder, item: AppendixBean, position: Int) {
                super.onConvertItem(holder, item, position)
                // Runs for each item as it is bound, after the base binding, passing the item's
                // filename, display name and the isDownloaded flag computed in renderTrain.
                KownledgeZoneListFragment.openOrDownloadFile(mActivity, item.filename,
                        item.name, item.isDownloaded)
            }
        }
        rv_appendix.adapter = appendixAdapter
    }

    private fun initClickListeners() {
        // Each click stream is throttled to its first event per second, so a double tap does not
        // trigger the action twice.
        RxView.clicks(iv_activities_back).throttleFirst(1, TimeUnit.SECONDS).subscribe { this.setLeftClick() }
        RxView.clicks(tv_activities_toolbarleft).throttleFirst(1, TimeUnit.SECONDS).subscribe { this.setLeftClick() }

        RxView.clicks(tv_activities_creator).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PersonalCenterFragment.startToPersonalCenter(mActivity, mTrainBean.user)
        }
        RxView.clicks(tv_activities_address).throttleFirst(1, TimeUnit.SECONDS).subscribe {
        }
        RxView.clicks(menu_comment).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // When the presenter's handleTouristControl returns true, the click stops here and no
            // send screen opens; the more and like buttons apply the same check.
            if (mPresenter.handleTouristControl()) return@subscribe
            sendDynamic()
        }
        RxView.clicks(menu_more).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            if (mPresenter.handleTouristControl()) return@subscribe
            showMoreMenu()
        }
        RxView.clicks(menu_like).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            if (mPresenter.handleTouristControl()) return@subscribe
            mPresenter.handleLike(mTrainBean)
        }
        // The cast assumes the layout assigns a TSNormalBehavior to al_appbar; any other behavior
        // throws ClassCastException here.
        tsNormalBehavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as TSNormalBehavior
        tsNormalBehavior?.setOnOffsetChangedListener(object : TSNormalBehavior.OnOffsetChangedListener {
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                tv_activities_title?.let {
                    it.getLocationOnScreen(titleLocation)
                    // On the first callback the toolbar title's resting position is recorded and
                    // the title is moved to y = -999 so it starts hidden above the view.
                    if (toolbarLocation[1] == 0) {
                        tv_activities_toolbarleft.getLocationOnScreen(toolbarLocation)
                        tv_activities_toolbarleft.y = -999f
                    }
                    // point runs from 0 (expanded) to 1 (collapsed); the alpha is used only to
                    // skip repeated callbacks with the same offset.
                    val alpha = 1 - point
                    if (lastAlpha == alpha) return


                    lastAlpha = alpha
                    // The scale runs from 1 at point 0 down to 1 - 6/16 = 0.625 at point 1; at
                    // point 0.5 it is 0.8125, and the Y scale copies it.
                    it.scaleX = 1 - 6 * point / 16
                    it.scaleY = it.scaleX

                    tv_activities_toolbarleft.apply {
                        // The toolbar title tracks the big title's screen offset. For example,
                        // with the title at y 400 and the toolbar at 100, it sits at y 300; once
                        // the title reaches or passes the toolbar it pins to y 0.
                        if (titleLocation[1] <= toolbarLocation[1]) {
                            y = 0f
                        } else {
                            y = (titleLocation[1] - toolbarLocation[1]).toFloat()
                        }
                    }
                }
            }
        })
    }

    private fun showMoreMenu() {
        // A cached popup is shown again as is, so later ownership or permission changes are not
        // reflected.
        morePopupWindow?.let {
            it.show()
            return
        }
        // Ownership here is read from the nested user object, while renderTrain and
        // updateJoinButton compare mTrainBean.user_id.
        val currUserIsTrainOwner = mTrainBean.user?.user_id == AppApplication.getMyUserId()
        val handlePush = TSUerPerMissonUtil.getInstance().isTrainCanHandlePush
        val handleEdit = TSUerPerMissonUtil.getInstance().isTrainCanHandleEdit
        val handleDelete = TSUerPerMissonUtil.getInstance().isTrainCanHandleDelete
        morePopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (!currUserIsTrainOwner && !handleEdit) R.string.report else R.string.edit))
                .item2Str(getString(if (!currUserIsTrainOwner && !handleDelete) R.string.empty else R.string.delete))
                .item3Str(getString(if (handlePush) R.string.handle_push else R.string.empty))
                .item4Str(getString(R.string.share_forward))
                .item5Str(getString(R.string.share))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    morePopupWindow?.hide()
                    if (currUserIsTrainOwner || handleEdit) {
                        CreateTrainActivity.startEdit(mActivity, mTrainBean, REQUEST_CODE_EDIT_TRAIN)
                    } else {
                        ReportActivity.startReportActivity(context, ReportResourceBean(mTrainBean.user, "${mTrainBean.id}", mTrainBean.title, "",
                                mTrainBean.title, ReportType.TRAIN))
                    }
                }
                .item2ClickListener {
                    morePopupWindow?.hide()
                    // Deletion goes through a confirmation popup; the presenter deletes only from
                    // its confirm callback, and success ends in deleteTrainSuccesss.
                    showDeleteTipPopupWindow(getString(R.string.delete_train),
                            {
                                mPresenter.deleteTrain(mTrainBean)
                            }, true)
                }
                .item3ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.handlePush(mTrainBean)
                }
                .item4ClickListener {
                    morePopupWindow?.hide()
                    ForwardTrainActivity.start(mActivity, mTrainBean)
                }
                .item5ClickListener {
                    morePopupWindow?.hide()
                    mPresenter.share(mTrainBean, null)
                }
                .bottomClickListener { morePopupWindow?.hide() }
                .build()
        morePopupWindow?.show()
    }

    private fun showSendMenu() {
        // The photo selector is created lazily, once, with this fragment as both host and result
        // listener; later calls reuse it.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        // Unlike the more menu, this popup is rebuilt on every call and replaces the previous
        // reference.
        sendPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    sendPopupWindow?.hide()
                    sendDynamic()
                }
                .item2ClickListener {
                    sendPopupWindow?.hide()
                    // The static page name is set so that the event-bus handler at the end
                    // forwards gallery results only when this class made the request.
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = TrainDetailFragment::class.java.simpleName
                    // Asks for up to 9 images; the result arrives in getPhotoSuccess or
                    // getPhotoFailure.
                    photoSelector?.getPhotoListFromSelector(9, null)
                }
                .item3ClickListener {
                    sendPopupWindow?.hide()
                    // The callback sees true only if every one of the four permissions is granted;
                    // otherwise a warning snackbar is shown.
                    mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { aBoolean ->
                                if (aBoolean!!) {
                                    if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                        // Looks for a video draft stored under "video_dynamic"; if
                                        // its file still exists, the draft is reused with this
                                        // train attached instead of opening the video picker.
                                        val sendDynamicDataBean = SharePreferenceUtils.getObject<SendDynamicDataBean>(mActivity, "video_dynamic", SendDynamicDataBean::class.java)
                                        if (isVideoFileExists(sendDynamicDataBean)) {
                                            sendDynamicDataBean.setmTrainBean(mTrainBean)
                                            SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
                                        } else {
                                            VideoSelectActivity.startWithTrainBean(mActivity, false, mTrainBean)
                                        }
                                    } else {
                                        showSnackErrorMessage(getString(R.string.storage_no_free))
                                    }

                                } else {
                                    showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                }
                            }
                }
                .bottomClickListener {
                    sendPopupWindow?.hide()
                }
                .build()
        sendPopupWindow?.show()
    }


    private fun initCommentFragment() {
        // Passing this fragment lets the embedded list route its comment clicks to
        // showCommentView.
        mDynamicCommentFragment = TrainDynamicFragment.newInstance(mTrainBean.id, this)
        ActivityUtils.addFragmentToActivity(
                (mActivity as FragmentActivity).supportFragmentManager,
                mDynamicCommentFragment, R.id.fl_activity_comment_container)
    }

    /**
     * Builds a fresh send request with no photos and type 1 and attaches the train;
     * getPhotoSuccess builds the same request with type 0 and the picked photos.
     */
    private fun sendDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.setDynamicBelong(0)
        sendDynamicDataBean.setDynamicType(1)
        sendDynamicDataBean.setmTrainBean(mTrainBean)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }


    override fun initData() {
        super.initData()
        // A bean passed in with a title is rendered at once from local data; the presenter reload
        // below always follows and re-renders through updateTrain.
        if (!mTrainBean.title.isNullOrEmpty()) {
            renderTrain()
        }
        mPresenter.updateCurrentTrain(mTrainBean.id)
    }

    private fun renderTrain() {
        tv_activities_title.text = mTrainBean.title
        tv_activities_toolbarleft.text = mTrainBean.title
        tv_activities_creator.text = mTrainBean.user?.name
        tv_activities_teacher.text = mTrainBean.uname

        tv_activities_time.text = TrainListAdapter.formatTrainTimeRange(mTrainBean)
        // Area and address are joined with one space. For example, area "A" and address "B" give
        // "A B"; with no area the result is " B", with a leading space.
        var address = ""
        if (!mTrainBean.area.isNullOrEmpty()) {
            address += mTrainBean.area
        }
        if (!mTrainBean.address.isNullOrEmpty()) {
            address += " "
            address += mTrainBean.address
        }
        tv_activities_address.text = address
        wv_activites_content.text = mTrainBean.desc

        val isOwner = mTrainBean.user_id == AppApplication.getMyUserId()
        // The exam block appears only when an exam exists and the viewer has joined or owns the
        // train.
        if (mTrainBean.exam != null && (mTrainBean.joined || isOwner)) {
            ll_activities_exam_title.visibility = View.VISIBLE
            ll_activities_exam.visibility = View.VISIBLE
            tv_exam_title.text = mTrainBean.exam?.title
            bt_go_exam.setOnClickListener { MineExamActivity.start(mActivity) }
        } else {
            ll_activities_exam_title.visibility = View.GONE
            ll_activities_exam.visibility = View.GONE
        }
        ImageUtils.loadRoundImageDefault(iv_activity_cover, mTrainBean.cover?.url, resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp))
        updateCommentCount()
        updateLikeDisplay()
        updateJoinButton()

        // Each file with a filename and a non-empty name gets its downloaded state refreshed from
        // local storage before the list is handed to the adapter.
        if (mTrainBean.files != null && !mTrainBean.files!!.isEmpty()) {
            mTrainBean.files?.forEach { bean ->
                if (bean.filename != null && !bean.name.isNullOrEmpty()) {
                    bean.isDownloaded = FileDownloadUtils.sIntance.checkFileIsDownloaded(requireContext(), bean.name!!)
                }
            }
            appendixList.clear()
            appendixList.addAll(mTrainBean.files!!)
            appendixAdapter?.notifyDataSetChanged()
            ll_activities_appendix.visibility = View.VISIBLE
        } else {
            ll_activities_appendix.visibility = View.GONE
        }
    }

    private fun updateCommentCount() {
        // Counts of zero or below show the empty placeholder string instead of a number.
        tv_menu_comment.text = if (mTrainBean.comments_count <= 0) getString(R.string.comment_emty_str) else ConvertUtils.numberConvert(mTrainBean.comments_count)
    }

    private fun updateJoinButton() {
        // The button is configured only for type 0 trains with a known owner who is not the
        // current user; in every other case its visibility is left as the layout sets it.
        if (mTrainBean.type == 0 && mTrainBean.user_id != null && mTrainBean.user_id != AppApplication.getMyUserId()) {

            bt_join.visibility = View.VISIBLE
            // A limit of 0 means no limit.
            val isFull = mTrainBean.join_limit > 0 && mTrainBean.joined_count >= mTrainBean.join_limit
            val now = System.currentTimeMillis()
            // Start and end times are converted from UTC to local epoch milliseconds so they can
            // be compared with the current clock.
            val startTime = TimeUtils.utc2LocalLong(mTrainBean.start_at)
            val isEnd = now > TimeUtils.utc2LocalLong(mTrainBean.end_at)
            val isStart = now > startTime

            // Labels follow a fixed priority: joined, then full, then ended, then started, then
            // open. For example, with 20 of 20 places taken and the user not joined, the label is
            // had_full even if the train has ended.
            bt_join.text = getString(
                    when {
                        mTrainBean.joined -> R.string.joined
                        isFull -> R.string.had_full
                        isEnd -> R.string.vote_is_done
                        isStart -> R.string.vote_is_started
                        else -> R.string.join_now
                    }
            )
            // The button is enabled only in the case that shows join_now.
            bt_join.isEnabled = (!mTrainBean.joined && !isFull && !isEnd && !isStart)
            RxView.clicks(bt_join).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // The joined state is checked again at click time, because mTrainBean may have
                // changed since the label was set.
                if (mTrainBean.joined) return@subscribe
                mPresenter.joinTrain(mTrainBean)
            }
        }
    }

    override fun initView(rootView: View) {
        // If there are no arguments or no TrainBean under the key, mTrainBean stays unset and the
        // first access to it throws.
        if (arguments != null) {
            requireArguments().getParcelable<TrainBean>(TRAIN_DATA_KEY)?.let {
                mTrainBean = it
            }
        }
        initClickListeners()
        initAppendixList()
        val statu_height = DeviceUtils.getStatuBarHeight(context)
        toolbar_activity_detial.setPadding(0, statu_height, 0, 0)
        // Toolbar height is the status bar height plus the toolbar dimension; the content
        // container and the deleted overlay both start below it.
        val toolbar_height = statu_height + resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        cl_activity_detail_caontianer.setPadding(0, toolbar_height, 0, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        initCommentFragment()

        (fl_deleted.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = toolbar_height
        }
    }

    override fun joinedTrain() {
        // Only the button is redrawn, so mTrainBean must already carry the updated joined state
        // when the presenter calls this.
        updateJoinButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the photo selector first, whatever its request code.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
        // A reload after an edit happens only for RESULT_OK with a non-null intent.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EDIT_TRAIN -> {
                    mPresenter.updateCurrentTrain(mTrainBean.id)
                }
            }
        }
    }

    override fun getCurrentTrain(): TrainBean = mTrainBean

    override fun onDestroyView() {
        // Both popups are dismissed before the view is torn down.
        dismissPop(sendPopupWindow)

        dismissPop(morePopupWindow)
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        super.onDestroyView()
    }

    override fun onCommentHide() {
    }

    override fun onResponseError(throwable: Throwable) {
        // On any presenter error the right toolbar image is cleared and the loading view is
        // closed.
        setToolBarRightImage(0)
        closeLoadingView()
    }

    /***************************** 评论 ******************************/
    override fun showCommentView(data: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener?) {
        // Null data is ignored; otherwise the single sheet is created on first use and only
        // updated afterwards.
        if (data == null) return
        if (commentFragment == null) {
            val pop = Bundle()
            pop.putParcelable("dynamic", data)
            commentFragment = DynamicCommentFragment.newInstance(pop)
        } else {
            commentFragment?.setDynamicDetailBean(data)
        }
        // Listeners and a fresh BottomSheetCallback are attached on every call, replacing the
        // previous ones.
        commentFragment?.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment?.setOnCommentHideListener(this)
        commentFragment?.setBottomSheetCallback(BottomSheetCallback())
        // Without a fragment manager the method returns early, and dynamicId is not updated.
        val fm = fragmentManager ?: return
        if (commentFragment?.isAdded != true) {
            val transaction = fm.beginTransaction()
            transaction.add(R.id.comment_content, commentFragment!!)
            transaction.commit()
        } else {
            val transaction = fm.beginTransaction()
            transaction.show(commentFragment!!)
            transaction.commit()
            // The sheet reloads its content only when a different post is opened than the one last
            // shown.
            if (dynamicId != data.id) {
                commentFragment?.updateDynamic(data)
            }
            commentFragment?.showBottomSheet()
        }
        // The non-null assertion throws if the post has no id.
        dynamicId = data.id!!
    }

    /**
     * Keeps the comment fragment's visibility in step with the sheet: a hidden sheet hides the
     * fragment, and the shadow follows the slide position.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment == null) return
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    val transaction = fm.beginTransaction()
                    transaction.hide(commentFragment!!)
                    // State loss is allowed because the sheet can reach the hidden state after the
                    // host state has been saved.
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact end positions react: 0 hides the shadow and calls onCommentHide, 1
            // shows the shadow.
            if (slideOffset == 0f) {
                onCommentHide()
                commentFragment?.hideShadow()
            } else if (slideOffset == 1f) {
                commentFragment?.showShadow()
            }
        }
    }

    override fun sendDynamicCommentSuccess() {
        // The count is adjusted locally without a reload. A delete from 0 gives -1, which
        // updateCommentCount still shows as the empty placeholder.
        mTrainBean.comments_count += 1
        updateCommentCount()
    }

    override fun deleteDynamicCommentSuccess() {
        mTrainBean.comments_count -= 1
        updateCommentCount()
    }

    override fun updateLikeDisplay() {
        tv_menu_like.text = if (mTrainBean.likes_count <= 0) getString(R.string.digg_emty_str) else ConvertUtils.numberConvert(mTrainBean.likes_count)
        // Colour and icon both follow the liked flag, while the text follows likes_count with the
        // same zero-or-below placeholder rule as comments.
        tv_menu_like.setTextColor(getColor(if (mTrainBean.liked) R.color.feed_liked else R.color.normal_for_disable_button_text))
        iv_menu_like.setImageResource(if (mTrainBean.liked) R.mipmap.ico_momentslist_zan_on else R.mipmap.ico_momentslist_zan)
    }

    override fun updateTrain(data: TrainBean) {
        mTrainBean = data
        // A non-empty delete_at shows the deleted overlay instead of rendering the content.
        if (!data.delete_at.isNullOrEmpty()) {
            trainHasBeDeleted()
        } else {
            renderTrain()
        }
        closeLoadingView()
    }

    override fun trainHasBeDeleted() {
        fl_deleted.visibility = View.VISIBLE
        closeLoadingView()
    }

    override fun deleteTrainSuccesss() {
        // Successful deletion closes the whole host activity.
        mActivity.finish()
    }

    /***************************** IPhotoBackListener ******************************/
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // Photo results always lead to the send screen with the train attached, using type 0 and
        // the picked images.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.setDynamicBelong(0)
        sendDynamicDataBean.setDynamicPrePhotos(photoList)
        sendDynamicDataBean.setDynamicType(0)
        sendDynamicDataBean.setmTrainBean(mTrainBean)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Closes the loading view after the base handling when the snackbar times out.
        closeLoadingView()
    }

    override fun getPhotoFailure(errorMsg: String) {
    }


    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        if (TrainDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {  //如果当前图片请求地址当前类才处理
            // The intent is replayed as a successful gallery result, so the selector processes it
            // the same way as one delivered through onActivityResult.
            photoSelector?.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }
}
