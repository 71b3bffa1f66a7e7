/*
 * Shows one parent comment of a dynamic in a list header and lists its replies below it, with
 * actions to like, reply to, report, delete or resend comments. onCreate reads the arguments into
 * currentComment, the dynamic id and the child comment id. initView then inflates the header,
 * wires the comment button and fills the header from currentComment. User actions go through the
 * presenter, which calls back into view methods such as updateCommentBean, updateCommentCount,
 * updateMaxId and updateLoadMoreStatus. The reply target (topCommentId, replyToCommentId,
 * replyToUser) is set either by tapping a reply or by resetCommentInput, and onSendClick passes it
 * to the presenter together with the chosen @ users.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment.reply

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.i.OnCommentTextClickListener
import com.evratix.thinksnsplus.i.OnUserInfoClickListener
import com.evratix.thinksnsplus.modules.aaaat.AtUserActivity
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicCommenRefreshItem
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicCommentEmptyItem
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * 父评论的回复列表：顶部展示父评论，列表展示其子回复。
 */
class CommentReplyFragment : TSListFragment<CommentReplyContract.Presenter, DynamicCommentBean>(), CommentReplyContract.View,
        OnUserInfoClickListener,
        OnCommentTextClickListener,
        DynamicDetailCommentItem.OnCommentResendListener,
        MultiItemTypeAdapter.OnItemClickListener {

    /** 父评论 */
    private var currentComment: DynamicCommentBean? = null
    /**
     * Id of the dynamic that owns the comment. It is given to the comment item, to resend calls
     * and to DynamicDetailActivity from the right toolbar button, and stays 0 when the argument is
     * absent.
     */
    private var currentDynamicId: Long = 0
    /**
     * Child comment id from the arguments. The presenter reads it through getChildCommentId, and
     * resetStartCommentId sets it back to 0.
     */
    private var childCommentId: Long = 0

    /** 被回复的评论 id */
    private var replyToCommentId: Long = 0

    /** 父评论 id */
    private var topCommentId: Long = 0

    /** 被回复的用户 */
    private var replyToUser: UserInfoBean? = null

    /**
     * Each popup is rebuilt every time it is needed and dismissed in onDestroyView.
     */
    private var delPopWindow: ActionPopupWindow? = null
    private var resendPop: ActionPopupWindow? = null

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the fragment
     * is started; onAtTrigger launches it.
     */
    private var atUserLauncher: ActivityResultLauncher<List<UserInfoBean>>? = null

    /**
     * When true, the left title is empty and the right toolbar button, styled in initData, opens
     * the source dynamic.
     */
    private var useJumpDynamic = false

    /**
     * Set by addHeaderView during initView, so updateHeaderView and updateHeaderCommentCount must
     * not run before that.
     */
    private lateinit var headView: View

    /**
     * Users picked in the @ chooser. Being a set, picking an equal UserInfoBean twice keeps one
     * entry; the set is sent with each comment in onSendClick.
     */
    private val mAtUserList = HashSet<UserInfoBean>()

    /**
     * Long-press handler. With delete permission it shows the delete popup; otherwise it opens the
     * report screen, but only for another user's comment that has an undeleted author and a
     * comment id. The tourist check runs first and can stop the action.
     */
    private fun delComment(position: Int) {
        if (mPresenter.handleTouristControl()) {
            return
        }

        // Adapter positions count the header rows, so subtracting the header count gives the
        // mListDatas index; for example, position 1 with one header maps to index 0.
        val mRealPos = position - mHeaderAndFooterWrapper.getHeadersCount()
        if (TSUerPerMissonUtil.getInstance().canDeleteComment()) {
            // 有权限删除评论
            showCommentPopup(mListDatas[mRealPos], mRealPos)
            delPopWindow?.show()

        } else if (mListDatas[mRealPos].commentUser != null
                && mListDatas[mRealPos].commentUser.deleted_at.isNullOrEmpty()
                && mListDatas[mRealPos].user_id != AppApplication.getMyUserId()
                && mListDatas[mRealPos].comment_id != null) {
            // 只能举报没被删除的他人的评论
            ReportActivity.startReportActivity(mActivity, ReportResourceBean(
                    mListDatas[mRealPos].commentUser,
                    mListDatas[mRealPos].comment_id.toString() + "",
                    null,
                    "",
                    mListDatas[mRealPos].comment_content,
                    ReportType.COMMENT
            ))
        }
    }

    private fun headerLike() {
        if (mPresenter.handleTouristControl()) {
            return
        }
        mPresenter.handleHeadLikeComment(currentComment)
    }

    /**
     * Tap handler. It ignores comments whose author is missing or deleted. Tapping your own
     * comment offers deletion instead of a reply, and tapping another user's comment makes that
     * comment the reply target and opens the input box.
     */
    private fun reply(positon: Int) {
        if (mPresenter.handleTouristControl()) {
            // 游客身份、未登陆 触发用户登录流程
            return
        }
        val realPos = positon - mHeaderAndFooterWrapper.getHeadersCount()
        if (mListDatas[realPos].commentUser == null || !mListDatas[realPos].commentUser.deleted_at.isNullOrEmpty()) {
            return
        }
        if (mListDatas[realPos].user_id == AppApplication.getAuthBean().user_id) {
            showCommentPopup(mListDatas[realPos], realPos)
            delPopWindow?.show()
        } else {
            replyToUser = mListDatas[realPos].commentUser
            // The top comment id stays the header comment's id, so a reply to a reply is still
            // filed under the same parent; it is 0 if there is no current comment.
            topCommentId = currentComment?.comment_id ?: 0
            replyToCommentId = mListDatas[realPos].comment_id.toLong()
            // 显示评论框
            showCommentView(true)
            var hintStr: String = getString(R.string.default_input_hint)
            if (mListDatas[realPos].user_id != AppApplication.getAuthBean().user_id) {
                hintStr = getString(R.string.reply, mListDatas[realPos].commentUser.name)
            }
            mIlvComment.setEtContentHint(hintStr)
        }
    }

    private fun initAtChooseLauncher() {
        // The contract ignores its input and only opens AtUserActivity. The result is the
        // "at_user" parcelable list from the returned extras, or null when there are no extras.
        atUserLauncher = registerForActivityResult(object : ActivityResultContract<List<UserInfoBean>, List<UserInfoBean>>() {
            override fun createIntent(context: Context, input: List<UserInfoBean>?): Intent {
                return Intent(context, AtUserActivity::class.java)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): List<UserInfoBean>? {
                return if (intent != null && intent.getExtras() != null) {
                    intent.getExtras()!!.getParcelableArrayList("at_user")

                } else {
                    null
                }
            }
        }, ActivityResultCallback { userList ->
            if (userList != null && !userList.isEmpty()) {
                // Each chosen user is kept for sending and appended to the input as an @ mention,
                // in list order; a null or empty result changes nothing.
                mAtUserList.addAll(userList)
                // 添加@
                for (userBean in userList) {
                    mIlvComment.appendAt(userBean.name)
                }
            }
        })
    }

    /**
     * Builds the delete popup without showing it, so callers call show afterwards. Choosing delete
     * hides it and asks for confirmation, and only that confirmation calls deleteCommentV2 with
     * the comment id and its list index.
     */
    private fun showCommentPopup(commentBean: DynamicCommentBean, mRealPos: Int) {
        delPopWindow = ActionPopupWindow.builder()
                .item2Str(this.getString(R.string.dynamic_list_delete_comment))
                .bottomStr(this.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item2ClickListener { delPopWindow?.hide()
                    showDeleteTipPopupWindow(this.getString(R.string.delete_comment), {
                        mPresenter.deleteCommentV2(commentBean.comment_id, mRealPos)
                    }, true)
                }
                .bottomClickListener {
                    delPopWindow?.hide()
                }.build()
    }

    /**
     * Inflated without a parent and added as a wrapper header; this header row is why list
     * positions are offset by the header count.
     */
    private fun addHeaderView() {
        // 评论 head view
        headView = LayoutInflater.from(getContext()).inflate(R.layout.header_dynamic_comment_reply, null, false)
        mHeaderAndFooterWrapper.addHeaderView(headView)
    }

    /**
     * throttleFirst drops further taps within one second of the first. A tap opens the input and
     * resets the reply target to the header comment, unless the tourist check takes over.
     */
    @SuppressLint("CheckResult")
    private fun bindCommentButton() {
        RxView.clicks(requireView().findViewById<View>(R.id.tv_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mPresenter.handleTouristControl()) {
                        return@subscribe
                    }
                    showCommentView(true)
                    resetCommentInput()
                }
    }

    /**
     * Built and shown at once; its single item hides the popup and asks the presenter to resend
     * the comment for the given dynamic id.
     */
    private fun showResendPopup(commentBean: DynamicCommentBean, feed_id: Long) {
        resendPop = ActionPopupWindow.builder()
                .item1Str(this.getString(R.string.dynamic_list_resend_comment))
                .item1Color(ContextCompat.getColor(requireContext(), R.color.themeColor))
                .bottomStr(this.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener {
                    resendPop?.hide()
                    mPresenter.reSendComment(commentBean, feed_id)
                }
                .bottomClickListener {
                    resendPop?.hide()
                }.build()
        resendPop?.show()
    }

    /**
     * Points the reply at the header comment itself: both ids become its id and the replied-to
     * user becomes its author. If currentComment is null, the previous target is kept and only the
     * hint is reset.
     */
    @SuppressLint("SetTextI18n")
    private fun resetCommentInput() {
        val b = currentComment
        if (b != null) {
            topCommentId = b.comment_id.toLong()
            replyToCommentId = b.comment_id.toLong()
            replyToUser = b.commentUser
        }
        mIlvComment.setEtContentHint(getString(R.string.default_input_hint))
    }

    /**
     * The header must be added before updateHeaderView reads headView.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)

        addHeaderView()

        bindCommentButton()

        updateHeaderView()

    }

    /**
     * 刷新 header 上的评论数文案，需在 currentComment 已就绪后调用。
     */
    private fun updateHeaderCommentCount(commentBean: DynamicCommentBean) {
        headView.findViewById<TextView>(com.wanhua.lulu.R.id.tv_comment_count).text = getString(R.string.comment_num_reply_format, commentBean.reply_count)
    }

    /**
     * Returns without changes when there is no current comment or it has no author, as with the
     * bean built in onCreate from an id alone.
     */
    private fun updateHeaderView() {
        val b = currentComment ?: return
        val commentBean = b.commentUser ?: return
        ImageUtils.loadUserHead(commentBean, headView.findViewById<UserAvatarView>(R.id.iv_header_headpic),
                false, 0, 0, 0, true)

        headView.findViewById<TextView>(R.id.tv_header_name).text = commentBean.name
        headView.findViewById<TextView>(R.id.tv_header_content).text = b.comment_content
        headView.findViewById<TextView>(R.id.tv_header_time).text = TimeUtils.getTimeFriendlyNormal(b.created_at)
        headView.findViewById<ImageView>(R.id.iv_header_like).setImageResource(
                if (b.isLiked) R.mipmap.ico_momentslist_zan_on else R.mipmap.ico_momentslist_zan)
        // The like count is formatted by numberConvert, and both the icon and the text colour
        // follow isLiked.
        headView.findViewById<TextView>(R.id.tv_header_like).text = ConvertUtils.numberConvert(b.likes_count)

        headView.findViewById<TextView>(R.id.tv_header_like).setTextColor(
                resources.getColor(
                        if (b.isLiked) R.color.feed_liked
                        else R.color.colorW3
                )
        )
        // The header like button accepts at most one tap per second and goes through headerLike
        // and its tourist check.
        RxView.clicks(headView.findViewById(R.id.ll_header_like)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            headerLike()
        }

        updateHeaderCommentCount(b)

    }

    /**
     * In jump mode the left title is the empty string resource; otherwise it is the "look all
     * replies" title.
     */
    override fun setLeftTitle(): String {
        return getString(if (useJumpDynamic) R.string.empty else R.string.look_all_comment_reply)
    }

    /**
     * The right title appears only in jump mode, which is when setRightClick's jump to the dynamic
     * is offered.
     */
    override fun setRightTitle(): String {
        return if (useJumpDynamic) getString(R.string.look_orign_dynamic) else ""
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_dynamic_comment_reply
    }

    /**
     * Loads the list as soon as the screen opens.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setRightClick() {
        DynamicDetailActivity.start(mActivity, currentDynamicId)
    }

    /**
     * In jump mode the right toolbar text is restyled with padding and a background before
     * super.initData runs. The cast requires the toolbar's layout params to be
     * RelativeLayout.LayoutParams.
     */
    override fun initData() {
        if (useJumpDynamic) {
            mToolbarRight.setBackgroundResource(R.drawable.shap_bg_rauds_info_detail_cate)
            mToolbarRight.setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
            mToolbarRight.setTextSize(16f)
            val layoutParams = mToolbarRight.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.spacing_mid)
            mToolbarRight.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.spacing_mid_offset_12),
                    resources.getDimensionPixelOffset(R.dimen.spacing_small_4dp),
                    resources.getDimensionPixelOffset(R.dimen.spacing_mid_offset_12),
                    resources.getDimensionPixelOffset(R.dimen.spacing_small_4dp))
        }
        super.initData()
    }

    override fun setUseShadowView(): Boolean {
        return true
    }

    /**
     * Three delegates share mListDatas: the normal comment item, the empty item and a refresh
     * item, and the adapter picks one per row. The comment item gets the dynamic id and reports
     * user, text, like and resend events back to this fragment.
     */
    override fun getAdapter(): MultiItemTypeAdapter<DynamicCommentBean> {
        val adapter = MultiItemTypeAdapter(context, mListDatas)
        val dynamicDetailCommentItem = DynamicDetailCommentItem(currentDynamicId)
        dynamicDetailCommentItem.setOnUserInfoClickListener(this)
        dynamicDetailCommentItem.setOnCommentTextClickListener(this)
        dynamicDetailCommentItem.setOnCommentResendListener(this)
        adapter.addItemViewDelegate(dynamicDetailCommentItem)
        adapter.addItemViewDelegate(DynamicCommentEmptyItem())
        adapter.addItemViewDelegate(object : DynamicCommenRefreshItem() {
            override fun onRefreshClick() {
                // Reloads the header comment by its id; currentComment must be non-null here,
                // which holds whenever the arguments supplied a bean or a nonzero id.
                mPresenter.refreshHeaderComment(currentComment!!.comment_id.toLong())
            }
        })
        adapter.setOnItemClickListener(this)
        return adapter
    }

    /**
     * Hides the keyboard, the input box and the shadow, then sends the text with the current reply
     * target and the chosen @ users. The text must be non-null, and afterwards the list scrolls to
     * the top and the header count is redrawn.
     */
    override fun onSendClick(
        v: View?,
        text: String?,
        mIsAnonymouse: Boolean
    ) {
        DeviceUtils.hideSoftKeyboard(context, v)
        mIlvComment.visibility = View.GONE
        mVShadow.visibility = View.GONE
        mPresenter.sendCommentV2(
            topCommentId, replyToUser, replyToCommentId, text!!,
            mAtUserList, mIsAnonymouse
        )
        mRvList.scrollToPosition(0) // 评论后，让列表回到顶部

        updateCommentCount()
    }

    /**
     * Tapping the shadow closes the input and resets the reply target to the header comment.
     */
    override fun onShadowViewClick() {
        super.onShadowViewClick()
        // 隐藏评论框
        showCommentView(false)
        resetCommentInput()
    }

    /**
     * Opens the @ user chooser; its result is handled by the callback set in initAtChooseLauncher.
     */
    override fun onAtTrigger() {
        atUserLauncher?.launch(null)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        reply(position)
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        delComment(position)
        return true
    }

    override fun onUserInfoClick(userInfoBean: UserInfoBean?) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean)
    }

    /**
     * Comment likes pass the same tourist check as the header like before the presenter handles
     * them.
     */
    override fun onLikeClick(dynamicCommentBean: DynamicCommentBean?, positionLevelOne: Int, position: Int) {
        if (mPresenter.handleTouristControl()) {
            return
        }
        mPresenter.handleLikeComment(dynamicCommentBean, positionLevelOne, position)
    }

    /**
     * Both text callbacks pass positionLevelOne to reply or delComment, which treat it as an
     * adapter position and subtract the header count.
     */
    override fun onCommentTextClick(dynamicCommentBean: DynamicCommentBean?, positonLevelOne: Int, position: Int) {
        reply(positonLevelOne)
    }

    override fun reSendComment(dynamicCommentBean: DynamicCommentBean) {
        showResendPopup(dynamicCommentBean, getCurrentDynamicId())
    }

    override fun onCommentTextLongClick(dynamicCommentBean: DynamicCommentBean?, positionLevelOne: Int, position: Int) {
        delComment(positionLevelOne)
    }

    /**
     * A null bean keeps the previous one, but the header is still redrawn.
     */
    override fun updateCommentBean(comment: DynamicCommentBean?) {
        if (comment != null) {
            currentComment = comment
        }
        updateHeaderView()
    }

    /**
     * Does nothing until currentComment is set.
     */
    override fun updateCommentCount() {
        val b = currentComment ?: return
        updateHeaderCommentCount(b)
    }

    /**
     * Stores the presenter's max id in the inherited mMaxId field.
     */
    override fun updateMaxId(maxId: Long?) {
        mMaxId = maxId
    }

    override fun getCurrentComment(): DynamicCommentBean? {
        return currentComment
    }

    /**
     * Lets the presenter turn load-more on or off, depending on whether more replies exist.
     */
    override fun updateLoadMoreStatus(isEnable: Boolean) {
        mRefreshlayout.setEnableLoadMore(isEnable)
    }

    /**
     * Later getChildCommentId calls return 0 after this.
     */
    override fun resetStartCommentId() {
        childCommentId = 0
    }

    /**
     * Also ends the pull-to-refresh animation as successful.
     */
    override fun closeLoadingView() {
        super.closeLoadingView()
        mRefreshlayout.finishRefresh(true)
    }

    override fun getChildCommentId(): Long {
        return childCommentId
    }

    override fun getCurrentDynamicId(): Long {
        return currentDynamicId
    }

    override fun setUseInputCommentView(): Boolean {
        return true
    }

    /**
     * Popups are dismissed before the view is destroyed; either one may still be null if it was
     * never built.
     */
    override fun onDestroyView() {
        dismissPop(delPopWindow
        )
        dismissPop(resendPop
        )
        super.onDestroyView()
    }

    /**
     * The @ launcher is registered first, then the arguments are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAtChooseLauncher()
        //初始化传过来的数据
        arguments?.let {
            val cmentId = it.getLong(COMMENT_ID_KEY, 0)
            childCommentId = it.getLong(COMMENT_CHILD_ID_KEY, 0)
            currentComment = it.getParcelable(COMMENT_DATA_KEY)
            currentDynamicId = it.getLong(DYNAMIC_ID_KEY, 0)
            useJumpDynamic = it.getBoolean(USE_JUMP_DYNAMIC_KEY)

            // When only an id arrives, a bean holding just that id is created, so refresh and
            // reset code have a comment id. The header stays empty until updateCommentBean
            // supplies a bean with an author.
            if (cmentId != 0L && currentComment == null) {
                currentComment = DynamicCommentBean().apply { comment_id = cmentId }

            }
        }
    }

    /**
     * Argument keys read in onCreate; callers put their values under these keys in the bundle they
     * pass to newInstance.
     */
    companion object {
        const val COMMENT_ID_KEY = "comment_id"               // 评论id
        const val COMMENT_CHILD_ID_KEY = "comment_child_id"     // 子评论id
        const val COMMENT_DATA_KEY = "dynamic_comment_data"
        const val DYNAMIC_ID_KEY = "dynamic_id"
        const val USE_JUMP_DYNAMIC_KEY = "use_jump_dynamic"

        /**
         * The bundle becomes the fragment's arguments, so Android keeps it and it is read again if
         * the fragment is recreated.
         */
        fun newInstance(bundle: Bundle?): CommentReplyFragment {
            val fragment = CommentReplyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
