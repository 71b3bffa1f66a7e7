/*
 * Drives a screen for writing a new question or editing an existing one. The title field, a
 * rich-text content preview, a circle, one tag, a bounty and an anonymity toggle all fill one
 * QACreatReqeustBean, which the presenter receives when the user publishes. Edit mode depends only
 * on whether a QABean arrived in the arguments. In edit mode the circle and tag pickers are
 * locked, the title and back behaviour change, and publishing calls editQA instead of publishQA.
 * Content returns from the rich-text editor through onActivityResult, circle and tag return
 * through result contracts, and a successful save only leaves the screen when its success snackbar
 * times out.
 */
package com.evratix.thinksnsplus.modules.qa.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.XPopup
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.qa.create.selecttag.QASelectTagActivity
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import kotlinx.android.synthetic.main.fragment_create_qa.*
import java.util.concurrent.TimeUnit

/**
 * Also listens for the first load of the content preview, so the loading view shown before a
 * preview can be closed.
 */
class CreateQAFragment : TSFragment<CreateQAContract.Presenter>(), CreateQAContract.View, TSRichTextEditor.AfterInitialLoadListener {

    /**
     * A non-null value means edit mode. Because creatQASuccessed assigns the returned question
     * here, the screen is also treated as editing after a successful publish.
     */
    private var qa: QABean? = null
    /**
     * Sent as the only element of request.topics. It is preset from BUNDLE_CIRCLE, but in edit
     * mode bindEditData replaces it with the question's topic.
     */
    private var circle: CircleListBean? = null
    /**
     * Copied into request.offer only when publishing. Any value of 0 or less shows the unset
     * bounty state.
     */
    private var bounty = 0
    /**
     * Only one tag is kept. In edit mode it is the first of the question's tags.
     */
    private var tag: UserTagBean? = null
    /**
     * 请求体，不需必填
     */
    private var request: QACreatReqeustBean = QACreatReqeustBean()
    /**
     * Built on the first back press and then reused, so its texts follow the mode that was active
     * when it was built.
     */
    private var popupWindow: ActionPopupWindow? = null
    /**
     * Both launchers are registered in onCreate. The circle launcher takes the current circle as
     * input and the tag launcher takes the current tag id.
     */
    private lateinit var circleLauncher: ActivityResultLauncher<CircleListBean?>
    private lateinit var tagLauncher: ActivityResultLauncher<Long?>


    /** override **/
    // 初始化左边键
    private fun initLeftButton() {
        setLeftTextColor(R.color.important_for_content)
        mToolbarLeft.setText(getString(R.string.cancel))
    }

    override fun isEdit(): Boolean {
        return qa != null
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_create_qa
    }

    // 回退逻辑
    override fun onBackPressed(): Boolean {
        // In edit mode, back leaves at once; otherwise the cancel dialog asks first. Returning
        // true consumes the back press in both cases.
        if (isEdit()) {
            mActivity.finish()
        } else {
            showCancelPop()
        }
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return isEdit()
    }

    override fun getToolBarLayoutId(): Int {
        return R.layout.toolbar_button_style
    }

    override fun getSelector_text_color(): Int {
        return R.color.selector_button_corner_solid_samll_color
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setLeftTitle(): String {
        return getString(R.string.cancel)
    }


    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightTitle(): String {
        return getString(R.string.publish)
    }

    // 根据是否是修改设置 标题
    override fun setCenterTitle(): String {
        return getString(if (isEdit()) R.string.edit_qa else R.string.question)
    }

    /**
     * Gathers the remaining fields into request just before sending; content and anonymous were
     * already written as they changed. A set circle produces a new one-element topics list, and
     * without a circle topics is left as it was.
     */
    override fun setRightClick() {
        request.title = et_qa_title.text.toString().trim()
        request.offer = bounty
        // The tag id is truncated to Int, so a tag with id 12L sends tag_id 12; no tag sends null.
        request.tag_id = if (tag == null) null else tag!!.id?.toInt()
        if (circle != null) {
            request.topics = ArrayList()
            request.topics!!.add(circle!!.id)
        }
        if (isEdit()) {
            // isEdit has just confirmed that qa is non-null.
            mPresenter.editQA(request, qa!!)
        } else {
            mPresenter.publishQA(request)
        }
    }


    /** basical Function **/

    override fun initView(rootView: View) {
        initClickListeners()
    }

    override fun initData() {
        initLeftButton()
        // 初始化数据，如果是edit，则绑定数据
        bindEditData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before initData calls bindEditData, which depends on qa and
        // circle.
        if (arguments != null) {
            qa = arguments!!.getParcelable(BUNDLE_QA) as QABean?
            circle = arguments!!.getParcelable(BUNDLE_CIRCLE) as CircleListBean?

        }
        // registerForActivityResult must be called before the fragment is started, which is why
        // the launchers are set up in onCreate.
        initActivityResults()
    }

    // 将获取后的内容绑定到view上
    private fun bindEditData() {
        // Fills the form from the edited question and hides the empty-content hint. It seeds
        // request.content so that an unchanged body is sent again on save.
        if (qa != null) {
            et_qa_title.setText(qa!!.title)
            // Puts the cursor after the existing title text.
            et_qa_title.setSelection(qa!!.title.length)
            TSRichTextEditor.showPreview(webview_qa_content, qa!!.content)
            tv_qa_content_tip.visibility = View.INVISIBLE
            request.content = qa!!.content
            updateBountyView(qa!!.offer)
            qa!!.tags?.let {
                if (!it.isEmpty()) {
                    tag = it[0]
                    updateTagView()
                }
            }
            circle = qa!!.topic

        }
        // Runs in both modes, so a circle passed in for a new question is also shown.
        updateCircleView()
    }

    private fun initClickListeners() {
        // throttleFirst drops further taps within one second, so a double tap cannot open a picker
        // or popup twice.
        RxView.clicks(tv_choose_circle).throttleFirst(1, TimeUnit.SECONDS).subscribe { v -> onChooseCircleClick(v) }
        RxView.clicks(iv_qa_content).throttleFirst(1, TimeUnit.SECONDS).subscribe { v -> onContentClick(v) }
        // This listener lets onAfterInitialLoad close the loading view that onActivityResult shows
        // before a preview loads.
        webview_qa_content.setAfterInitialLoadListener(this)
        // The video setting is applied only when the web view exposes its extension.
        if (webview_qa_content.x5WebViewExtension != null) {
            val data = Bundle()
            // 关闭X5内核的视频小窗模式
            data.putBoolean("supportLiteWnd", false)
            webview_qa_content.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        // 匿名
        RxView.clicks(bt_anonymous).throttleFirst(1, TimeUnit.SECONDS).subscribe { v -> onAnonymousClick(v) }
        // 选择标签
        RxView.clicks(bt_select_tag).throttleFirst(1, TimeUnit.SECONDS).subscribe { v -> onSelectTagClick(v) }
        // 悬赏
        RxView.clicks(bt_work_bounty).throttleFirst(1, TimeUnit.SECONDS).subscribe { v -> onBountyClick(v) }
    }

    private fun onChooseCircleClick(v: Void?) {
        // The circle cannot be changed while editing.
        if (isEdit()) {
            return
        }
        DeviceUtils.hideSoftKeyboard(context, et_qa_title)
        circleLauncher.launch(circle)
    }

    private fun onContentClick(v: Void?) {
        DeviceUtils.hideSoftKeyboard(context, et_qa_title)
        // Opens the rich-text editor with the current content. The request code chosen here
        // selects the branch taken in onActivityResult.
        TSEditorActivity.start(mActivity, if (isEdit()) REQUEST_EDIT_CONTENT else REQUEST_CREATE_CONTENT, request.content, getString(R.string.qa_detail))
    }

    private fun onAnonymousClick(v: Void?) {
        // Toggles between 1 and 0; any value other than 1 becomes 1.
        request!!.anonymous = if (request!!.anonymous == 1) 0 else 1
        updateAnonymousButton()
    }

    private fun onSelectTagClick(v: Void?) {
        // The tag cannot be changed while editing.
        if (isEdit()) {
            return
        }
        tagLauncher!!.launch(if (tag == null) null else tag!!.getId())
    }

    private fun onBountyClick(v: Void?) {
        showBountyPop()
    }


    /**
     * Result of tag & circle
     */
    private fun initActivityResults() {
        tagLauncher = registerForActivityResult<Long?, UserTagBean?>(object : ActivityResultContract<Long?, UserTagBean?>() {
            override fun createIntent(context: Context, id: Long?): Intent {
                // The current tag id, or null, travels as the bundle_categores_id extra.
                val intent = Intent(activity, QASelectTagActivity::class.java)
                intent.putExtra("bundle_categores_id", id)
                return intent
            }

            // A result that is not RESULT_OK keeps the current tag. Otherwise a result without the
            // extra comes back as null, and onTagSelected then clears the current tag.
            override fun parseResult(resultCode: Int, intent: Intent?): UserTagBean? {
                if (resultCode != Activity.RESULT_OK) {
                    return this@CreateQAFragment.tag
                }
                var tag: UserTagBean? = null
                if (intent != null) {
                    intent.getExtras()?.let {
                        tag = it.getParcelable("bundle_categores_data")
                    }
                }
                return tag
            }
        }) { result -> this.onTagSelected(result) }

        circleLauncher = registerForActivityResult<CircleListBean?, CircleListBean?>(object : ActivityResultContract<CircleListBean?, CircleListBean?>() {
            override fun createIntent(context: Context, input: CircleListBean?): Intent {
                // The input parameter is not used. The intent carries the fragment's circle field,
                // which is the same value onChooseCircleClick passes as input.
                val intent = Intent(context, ChooseCircleActivity::class.java)
                if (circle != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("circle_list_data", circle)
                    intent.putExtras(bundle)
                }
                return intent
            }

            // Same rule as the tag contract: a result that is not RESULT_OK keeps the circle, and
            // otherwise a missing extra yields null, and onCircleSelected then clears the circle.
            override fun parseResult(resultCode: Int, intent: Intent?): CircleListBean? {
                if (resultCode != Activity.RESULT_OK) {
                    return this@CreateQAFragment.circle
                }
                var circle: CircleListBean? = null
                if (intent != null) {
                    intent.getExtras()?.let {
                        circle = it.getParcelable("circle_list_data")
                    }
                }
                return circle
            }
        }) { result -> this.onCircleSelected(result) }
    }

    /**
     * Also receives the unchanged tag when the picker is cancelled, in which case this only
     * redraws the button.
     */
    private fun onTagSelected(tag: UserTagBean?) {
        this.tag = tag
        updateTagView()
    }

    private fun onCircleSelected(circle: CircleListBean?) {
        this.circle = circle
        updateCircleView()
    }

    // 显示取消对话框
    private fun showCancelPop() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        if (popupWindow != null) {
            popupWindow!!.show()
            return
        } else {
            // Item 2 leaves without saving, item 3 continues editing, and the bottom button only
            // hides the dialog. The texts differ between edit and create mode.
            popupWindow = ActionPopupWindow.builder().desStr(getString(if (isEdit()) R.string.edit_qa_cancle_tip else R.string.create_qa_cancle_tip)).item2Str(getString(if (isEdit()) R.string.edit_kownledge_cancle else R.string.create_kownledge_cancle)).item3Str(getString(R.string.create_circle_go_on)).item2ClickListener { onLeaveConfirmed() }.item3ClickListener { onContinueEditing() }.isOutsideTouch(true).isFocus(true).with(activity).bottomClickListener { hideCancelPop() }.build()
            popupWindow!!.show()
        }
    }

    // 离开修改，不做保存
    private fun onLeaveConfirmed() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        mActivity.finish()
    }

    // 继续编辑
    private fun onContinueEditing() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    // 隐藏返回对话框
    private fun hideCancelPop() {
        // Only reachable from the dialog's bottom button, so popupWindow has already been built.
        popupWindow!!.hide()
    }

    // 展示悬赏弹框
    private fun showBountyPop() {
        // The bounty popup cannot be dismissed by back or by an outside tap. The chosen amount
        // goes straight to updateBountyView, which stores it in bounty.
        XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(QABountyPop(requireContext(), object : QABountyPop.OnBountyChooseListener {
                    override fun onBountyChoose(bounty: Int) {
                        updateBountyView(bounty)
                    }

                }))
                .show()
    }

    /** Update **/
    // 匿名，是否开启匿名提问
    private fun updateAnonymousButton() {
        // A value of 1 shows the open icon in the highlight colour; any other value shows the
        // closed state.
        if (request!!.anonymous == 1) {
            bt_anonymous.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_open), null, null, null)
            bt_anonymous.setTextColor(getColor(R.color.important_for_content))
        } else {
            bt_anonymous.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_close), null, null, null)
            bt_anonymous.setTextColor(getColor(R.color.colorW3))
        }
    }

    // 话题点击更新
    private fun updateCircleView() {
        // A set circle shows its name with the "on" icon; null clears the text and shows the "off"
        // icon.
        if (circle != null) {
            tv_choose_circle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_on, 0, 0, 0)
            tv_choose_circle!!.setText(circle!!.name)
        } else {
            tv_choose_circle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_off, 0, 0, 0)
            tv_choose_circle!!.setText("")
        }
    }

    // 修改悬赏设置
    private fun updateBountyView(offer: Int) {
        bounty = offer
        // For example, an offer of 50 shows "50" with the reward-on icon, while 0 restores the
        // default bounty label.
        if (bounty > 0) {
            bt_work_bounty!!.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.link_reward_on), null, null, null)
            bt_work_bounty!!.setTextColor(getColor(R.color.important_for_content))
            bt_work_bounty!!.setText(bounty.toString() + "")
        } else {
            bt_work_bounty!!.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.link_reward_off), null, null, null)
            bt_work_bounty!!.setTextColor(getColor(R.color.colorW3))
            bt_work_bounty!!.setText(R.string.bounty)
        }
    }

    // 更新标签设置
    private fun updateTagView() {
        if (tag != null) {
            // A tag with a null name shows empty text rather than the placeholder.
            bt_select_tag!!.setText(tag!!.getTagName() ?: "")
            bt_select_tag!!.setTextColor(getColor(R.color.important_for_content))
            bt_select_tag!!.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.link_label_on), null, null, null)
        } else {
            bt_select_tag!!.setText(getString(R.string.select_tag))
            bt_select_tag!!.setTextColor(getColor(R.color.colorW3))
            bt_select_tag!!.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.link_label_off), null, null, null)
        }
    }

    /**
     * Keeps the new question, with the current user as author, so that the snackbar timeout can
     * open its detail page. Nothing navigates before then.
     */
    override fun creatQASuccessed(qa: QABean) {
        this.qa = qa
        this.qa!!.author = AppApplication.getAuthBean().getUser()
        showSnackSuccessMessage(getString(R.string.publish_success))
    }

    /**
     * The returned question is kept so that the snackbar timeout check for a non-null qa passes.
     */
    override fun editQASuccessed(qa: QABean) {
        this.qa = qa
        showSnackSuccessMessage(getString(R.string.edit_success))
    }

    /**
     * 富文本编辑界面返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data leaves the form unchanged. The content itself is read through
        // TSRichTextEditor.getChapterData rather than from the intent.
        if (data == null) {
            return
        }
        var contentHtml: String? = ""
        when (requestCode) {
            REQUEST_EDIT_CONTENT -> {
                contentHtml = TSRichTextEditor.getChapterData(requireContext())
                // A null draft becomes an empty string, so the preview and request.content are
                // never null.
                if (contentHtml == null) {
                    contentHtml = ""
                }
                // The loading view stays up until onAfterInitialLoad reports that the preview has
                // loaded.
                showLoadingView()
                TSRichTextEditor.showPreview(webview_qa_content, contentHtml)
                tv_qa_content_tip.visibility = View.INVISIBLE
                request.content = contentHtml
            }
            REQUEST_CREATE_CONTENT -> {
                contentHtml = TSRichTextEditor.getChapterData(requireContext())
                if (contentHtml == null) {
                    contentHtml = ""
                }
                showLoadingView()
                TSRichTextEditor.showPreview(webview_qa_content, contentHtml)
                tv_qa_content_tip.visibility = View.INVISIBLE
                request.content = contentHtml
            }
        }
    }

    override fun onAfterInitialLoad(isReady: Boolean) {
        // Closes the loading view whether or not the load reports ready.
        closeLoadingView()
    }

    override fun onLoadError(error: WebResourceError?) {
        super.onLoadError(error)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Navigation depends on both the prompt type and the exact message text, so it only
        // follows the two success snackbars. A new question opens its detail page by id; an edit
        // returns RESULT_OK with the activity's own intent. Both then finish the activity.
        if (Prompt.SUCCESS == prompt && getString(R.string.publish_success) == message && qa != null) {//发布问题成功，跳转到问题详情
            QADetailActivity.start(mActivity, qa!!.id)
            mActivity.finish()
        } else if (Prompt.SUCCESS == prompt && getString(R.string.edit_success) == message && qa != null) {
            mActivity.setResult(Activity.RESULT_OK, mActivity.intent)
            mActivity.finish()
        }
    }

    /** destory **/
    override fun onResume() {
        // The web view and its timers resume and pause together with the fragment.
        webview_qa_content.onResume()
        webview_qa_content.resumeTimers()
        super.onResume()
    }

    override fun onPause() {
        webview_qa_content.onPause()
        webview_qa_content.pauseTimers()
        super.onPause()
    }

    override fun onDestroy() {
        // Unregisters the tag launcher before the fragment is destroyed.
        tagLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the dialog and the web view together with the view. It also clears the editor's
        // stored draft, so a later getChapterData call does not return this screen's content.
        dismissPop(popupWindow)
        webview_qa_content.destryWeb()
        TSRichTextEditor.clearChapterData(requireContext())
        super.onDestroyView()
    }

    companion object {
        const val BUNDLE_QA = "bundle_qa"
        const val BUNDLE_CIRCLE = "bundle_circle"
        const val BUNDLE_ACTIVITIES_SP_IMAGE = "bundle_activities_SP_IMAGE"
        const val REQUEST_EDIT_CONTENT = 1159
        const val REQUEST_CREATE_CONTENT = 1160

        /**
         * The bundle becomes the arguments read in onCreate: BUNDLE_QA turns on edit mode and
         * BUNDLE_CIRCLE presets a circle. A null bundle gives an empty new-question form.
         */
        fun newInstance(qa: Bundle?): CreateQAFragment {
            val createFriendsCircleFragment = CreateQAFragment()
            createFriendsCircleFragment.arguments = qa
            return createFriendsCircleFragment
        }
    }
}
