/*
 * Lets the user add text to repost a feed that carries a vote, optionally tag it with a circle,
 * and publish it. onCreate reads the reposted feed and a preselected circle from the arguments,
 * then registers the circle picker launcher, which AndroidX requires before the fragment is
 * started. Each edit of the text field copies the text into the request bean and enables
 * publishing only while it is non-empty. The publish click fills in topic, mark, source and repost
 * fields and hands the bean to the presenter. Once the success snackbar times out, the activity
 * finishes if a feed was passed in.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_forward_vote.*

class ForwardVoteFragment : TSFragment<ForwardVoteContract.Presenter>(), ForwardVoteContract.View, TSRichTextEditor.AfterInitialLoadListener {
    // The feed being reposted, taken from the arguments. When it is null, the vote title stays
    // blank, the repost fields are left unset and the activity does not close after success.
    private var dynamicBean: DynamicDetailBean? = null
    // Starts as the circle from the arguments and is replaced by every picker result, including a
    // null one.
    private var circleBean: CircleListBean? = null
    // One request bean lives for the whole fragment, and the text watcher writes its content on
    // every edit.
    private var createRequestBean = SendDynamicDataBeanV2()
    // Assigned in onCreate through initChooseCircleResult and used only by the circle click
    // handler.
    private lateinit var chooseCircleLauncher: ActivityResultLauncher<CircleListBean?>

    override fun getBodyLayoutId(): Int = R.layout.fragment_forward_vote

    override fun getToolBarLayoutId(): Int = R.layout.toolbar_button_style

    override fun getSelector_text_color(): Int = R.color.selector_button_corner_solid_samll_color

    override fun setCenterTitle(): String = getString(R.string.share_forward)

    override fun setRightTitle(): String = getString(R.string.publish)

    override fun setLeftTitle(): String = getString(R.string.cancel)

    override fun setLeftImg(): Int = 0

    override fun setUseSatusbar(): Boolean = false

    override fun initData() {
        initToolbarLeft()
        showVoteTitle()
    }

    override fun initView(rootView: View) {
        bindClickEvents()
    }

    private fun bindClickEvents() {
        // throttleFirst drops further taps for one second after a launch, so a quick double tap
        // opens the picker only once.
        RxView.clicks(tv_choose_circle).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { chooseCircleLauncher.launch(circleBean) }
        RxTextView.afterTextChangeEvents(et_qa_title)
                .compose(bindToLifecycle())
                .subscribe {
                    // Copying the text on every change keeps the bean in step with the field when
                    // publish is pressed.
                    createRequestBean.feed_content = it.editable().toString()
                    updateRightButton()
                }
    }

    private fun initToolbarLeft() {
        setLeftTextColor(R.color.themeColor)
        mToolbarLeft.text = getString(R.string.cancel)
    }

    private fun updateCircleDisplay() {
        if (circleBean != null) {
            tv_choose_circle.text = circleBean?.name
            tv_choose_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_on, 0, 0, 0)
        }else{
            tv_choose_circle.text = ""
            tv_choose_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_off, 0, 0, 0)
        }
    }

    private fun updateRightButton() {
        // Any non-empty text enables publish, so a single space counts, while clearing the field
        // to "" disables it.
        mToolbarRight.isEnabled = createRequestBean.feed_content.isNotEmpty()
    }

    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightClick() {
        // With no circle chosen, any topics already on the bean are left as they are. With a
        // circle, they become a one-item list holding its id narrowed to Int.
        circleBean?.let {
            val topics = ArrayList<Int>()
            topics.add(it.id.toInt())
            createRequestBean.setTopics(topics)
        }
        // The mark joins the user id and the current millis as text, so user 12 at millis 345
        // gives "12345".
        createRequestBean.setFeed_mark(AppApplication.getMyUserId().toString() + System.currentTimeMillis())
        createRequestBean.setFeed_from("4")
        // The repost type and id are set only when a feed was passed in.
        dynamicBean?.let {
            createRequestBean.cp_repostable_type = "feeds"
            createRequestBean.cp_repostable_id = it.id
        }
        mPresenter.publish(createRequestBean)
    }

    private fun showVoteTitle() {
        dynamicBean?.let {
            tv_vote_title.text = it.vote.title
        }
    }
    private fun initChooseCircleResult(){
        // The picker receives the current circle as input, and the callback stores whatever
        // parseResult returns and then redraws the circle label.
        chooseCircleLauncher = registerForActivityResult(object : ActivityResultContract<CircleListBean?, CircleListBean?>(){
            override fun createIntent(context: Context, input: CircleListBean?): Intent {
                val intent = Intent(context,ChooseCircleActivity::class.java)
                // The extra is added only when a circle is already chosen, so the picker opens
                // with no selection otherwise.
                if (input != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("circle_list_data", input)
                    intent.putExtras(bundle)
                }
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): CircleListBean? {
                // A cancelled pick keeps the chosen circle. A result without this extra gives null,
                // which clears the chosen circle.
                if (resultCode != Activity.RESULT_OK) {
                    return circleBean
                }
                return intent?.extras?.getParcelable("circle_list_data")
            }
        }){
            circleBean = it
            updateCircleDisplay()
        }

    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Both the prompt kind and the exact text must match, so other success snackbars never
        // close the screen.
        if (Prompt.SUCCESS === prompt && getString(R.string.publish_success) == message) {
            if (dynamicBean != null) {
                mActivity.finish()
            }
        }
    }

    override fun creatSuccessed() {
        showSnackSuccessMessage(getString(R.string.publish_success))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both the feed and the circle stay null.
        if (arguments != null) {
            dynamicBean = requireArguments().getParcelable<DynamicDetailBean>(DYNAMIC_BUNDLE_KEY)
            circleBean = requireArguments().getParcelable(CIRCLE_BUNDLE_KEY)
        }
        initChooseCircleResult()
    }

    companion object {
        const val DYNAMIC_BUNDLE_KEY = "bundle_dynamic"
        const val CIRCLE_BUNDLE_KEY = "bundle_circle"

        /**
         * The bundle is passed through unchanged, and onCreate looks in it for DYNAMIC_BUNDLE_KEY
         * and CIRCLE_BUNDLE_KEY.
         */
        fun newInstance(args: Bundle?): ForwardVoteFragment {
            val fragment = ForwardVoteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // The loading view is closed whatever isReady says.
    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()
    }
}
