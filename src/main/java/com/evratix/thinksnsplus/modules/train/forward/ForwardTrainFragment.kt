/*
 * Builds a post that forwards a train. It reads the TrainBean and an optional circle from the
 * arguments. Text, anonymity and circle choice all go into one SendDynamicDataBeanV2 that is
 * changed in place. The toolbar's right button adds the repost fields and asks the presenter to
 * publish. Success shows a snackbar, and the activity closes only when that success snackbar times
 * out and a train was supplied.
 */
package com.evratix.thinksnsplus.modules.train.forward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import kotlinx.android.synthetic.main.fragment_forward_train.*
import java.util.concurrent.TimeUnit

open class ForwardTrainFragment : TSFragment<ForwardTrainContract.Presenter>(), ForwardTrainContract.View, TSRichTextEditor.AfterInitialLoadListener {

    /**
     * Null when the arguments lack "bundle_train_data"; the post then gets no repost type or id,
     * and success does not close the screen.
     */
    private var train: TrainBean? = null

    private var mCircleBean: CircleListBean? = null
    /**
     * Registered in onCreate because registerForActivityResult throws once the fragment is past
     * CREATED.
     */
    private lateinit var mChooseCircleResult: ActivityResultLauncher<CircleListBean?>
    /**
     * One request bean serves every publish, so fields set earlier stay set on later attempts.
     */
    private var mCreateRequestBean = SendDynamicDataBeanV2()

    // 创建动态成功
    override fun creatSuccessed() {
        showSnackSuccessMessage(getString(R.string.publish_success))
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (Prompt.SUCCESS == prompt) {
            // Matching the message text as well as the prompt means only the publish success
            // snackbar can close the screen.
            when (message) {
                getString(R.string.publish_success) -> {
                    if (train != null) {
                        mActivity.finish()
                    }
                }
            }
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_forward_train
    }

    override fun initView(rootView: View) {
        bindEvents()
    }

    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()
    }

    override fun initData() {
        initLeftToolbar()
        showVoteTitle()
        updateCircleDisplay()
        updateRightButtonState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside let the arguments are non-null, so requireArguments does not throw; missing keys
        // just leave the fields null.
        arguments?.let {
            train = requireArguments().getParcelable<TrainBean>("bundle_train_data")
            mCircleBean = requireArguments().getParcelable<CircleListBean>(ForwardTrainFragment.BUNDLE_CIRCLE_KEY)

        }
        initChooseCircleResult()
    }

    private fun bindEvents() {
        RxView.clicks(tv_choose_circle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // The current circle, possibly null, is the launcher's input and goes to the
                    // chooser as an extra.
                    mChooseCircleResult.launch(mCircleBean)
                }
        RxView.clicks(bt_anonymous)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // Flips between 1 and 0; any value other than 1 becomes 1, so the first press
                    // from 0 turns anonymity on.
                    mCreateRequestBean.anonymous = if (mCreateRequestBean.anonymous == 1) 0 else 1
                    updateAnonymousIcon()
                }
        RxTextView.afterTextChangeEvents(et_qa_title)
                .compose(bindToLifecycle<TextViewAfterTextChangeEvent>())
                .subscribe { textViewAfterTextChangeEvent ->
                    mCreateRequestBean.feed_content = textViewAfterTextChangeEvent.editable().toString()
                    // Rechecked on every edit, so clearing the text disables publishing again.
                    updateRightButtonState()
                }
    }

    override fun getSelector_text_color(): Int {
        return R.color.selector_button_corner_solid_samll_color
    }

    override fun getToolBarLayoutId(): Int {
        return R.layout.toolbar_button_style
    }

    override fun setCenterTitle(): String = getString(R.string.share)

    override fun setLeftTitle(): String = getString(R.string.cancel)

    override fun setLeftImg(): Int = 0

    override fun setUseSatusbar(): Boolean {
        return false
    }

    private fun initLeftToolbar() {
        setLeftTextColor(R.color.themeColor)
        mToolbarLeft.text = getString(R.string.cancel)
    }

    private fun updateAnonymousIcon() {
        bt_anonymous.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (mCreateRequestBean.anonymous == 1) R.mipmap.ico_open else R.mipmap.ico_close, 0, 0, 0)
    }

    private fun updateCircleDisplay() {
        if (mCircleBean != null) {
            tv_choose_circle.text = mCircleBean?.name
            tv_choose_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_on, 0, 0, 0)
        } else {
            tv_choose_circle.text = ""
            tv_choose_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.link_circle_off, 0, 0, 0)
        }
    }

    override fun setRightTitle(): String = getString(R.string.publish)

    override fun setRightClick() {
        // 参与的圈子
        if (mCircleBean != null) {
            val topics = ArrayList<Int>()
            topics.add(mCircleBean!!.id.toInt())
            mCreateRequestBean.topics = topics
        }
        // The current time in milliseconds makes the mark change on each press, for example prefix
        // plus 1700000000000.
        mCreateRequestBean.feed_mark = "${AppApplication.getFeedMarkPrefix()}${System.currentTimeMillis()}"
        mCreateRequestBean.feed_from = "4"
        // Repost type and id are set only when a train exists; train?.id!! throws if that train
        // has a null id.
        if (train != null) {
            mCreateRequestBean.cp_repostable_type = "trains"
            mCreateRequestBean.cp_repostable_id = train?.id!!
        }
        mPresenter.publish(mCreateRequestBean)
    }

    private fun updateRightButtonState() {
        // Any character counts, so text made only of spaces still enables the button.
        mToolbarRight.isEnabled = mCreateRequestBean.feed_content.length > 0
    }

    private fun showVoteTitle() {
        train?.let {
            tv_vote_title.text = it.title
        }
    }

    private fun initChooseCircleResult() {
        // The chooser receives and returns the circle under "circle_list_data". A cancelled pick
        // keeps the current circle; a result without extras yields null and clears the selection.
        mChooseCircleResult = registerForActivityResult(object : ActivityResultContract<CircleListBean?, CircleListBean?>() {

            override fun createIntent(context: Context, input: CircleListBean?): Intent {
                val intent = Intent(context, ChooseCircleActivity::class.java)
                input?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("circle_list_data", it)
                    intent.putExtras(bundle)
                }
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): CircleListBean? {
                if (resultCode != Activity.RESULT_OK) {
                    // Returning the current circle makes the callback reassign the same value, so
                    // nothing visible changes.
                    return mCircleBean
                }
                return intent?.extras?.getParcelable("circle_list_data")
            }

        }) {
            // Runs for every result, including a cancel, and redraws the circle label each time.
            mCircleBean = it
            updateCircleDisplay()
        }
    }

    companion object {
        const val BUNDLE_DYNAMIC_KEY = "bundle_dynamic"
        const val BUNDLE_CIRCLE_KEY = "bundle_circle"

        /**
         * A null args leaves the arguments unset, so onCreate reads no train or circle.
         */
        fun newInstance(args: Bundle?): ForwardTrainFragment {
            val fragment = ForwardTrainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
