/*
 * Builds a vote-creation form and gathers everything the user picks into one CreateVoteBean, which
 * it hands to the presenter when the toolbar's right button is tapped. onCreate reads a preset
 * circle from the arguments and registers the attachment launcher, then initView wires the clicks,
 * builds both time pickers, watches the title and sets up the options list. Each control changes
 * voteBean and then calls a matching update* method to redraw its own view. refreshSubmitState
 * enables the publish button, and it runs after title edits and after the options adapter reports
 * a change. A success snackbar carrying the publish_success text closes the host activity.
 */
package com.evratix.thinksnsplus.modules.vote.create

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.bigkoo.pickerview.TimePickerView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteOPtionsBean
import com.evratix.thinksnsplus.modules.appendix.list.uploaded.MineUploadedAppendixActivity
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Also serves as the result callback for the attachment launcher registered in onCreate; the
 * picked list arrives in onActivityResult(data).
 */
class CreateVoteFragment : TSFragment<CreateVoteContract.Presenter>(), CreateVoteContract.View,
    ActivityResultCallback<ArrayList<AppendixBean>?> {

    /**
     * Cap on option rows: refreshAddButton hides the add button once options.size reaches this
     * value, so a tenth row hides it.
     */
    private val MAX_OPTION_ROWS = 10

    /**
     * 投票实体类
     */
    private var voteBean: CreateVoteBean = CreateVoteBean()
    /**
     * Passed to AddVoteOptionsAdapter; onClick appends rows here and then notifies the adapter,
     * and refreshSubmitState and setRightClick read the names from here.
     */
    private var options = ArrayList<VoteOPtionsBean>()
    private lateinit var mOptionsAdapter: CommonAdapter<VoteOPtionsBean>

    /**
     * 选择圈子
     */
    private var selectCircle: CircleListBean? = null
    /**
     * Set to false by initData when a circle came in through the arguments, after which taps on
     * bt_choose_circle do nothing.
     */
    private var canChooseCircle = true

    /**
     * 开始时间选择器
     */
    private var startTimePicker: TimePickerView? = null

    /**
     * 截止时间选择器
     */
    private var endTimePicker: TimePickerView? = null

    /**
     * 附件选择器
     */
    private var launcher: ActivityResultLauncher<ArrayList<AppendixBean>?>? = null


    /**
     * Last attachment result, passed back as the input of the next launch; only its first entry is
     * used for voteBean.file.
     */
    private var selectFile: ArrayList<AppendixBean>? = null

    /**
     * 根据已有选项数量动态调整“添加选项”按钮显隐
     * 选项数量达到上限时隐藏（INVISIBLE），否则显示
     */
    private fun refreshAddButton() {
        view!!.findViewById<TextView>(R.id.tv_vote_options_add).apply {
            visibility = if (options.size >= MAX_OPTION_ROWS) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_create_vote
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.pub_vote)
    }

    override fun setLeftTitle(): String {
        return getString(R.string.cancel)
    }

    @SuppressLint("SetTextI18n")
    override fun setRightTitle(): String {
        return getString(R.string.publish)
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun useToolbarButtonStyle(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        // Publishing starts disabled, and only refreshSubmitState turns it back on.
        mToolbarRight.isEnabled = false
        // Each listed view gets onClick by method reference, so taps run through onClick here as
        // well as through the @OnClick binding.
        intArrayOf(R.id.bt_vote_time, R.id.bt_anonymous, R.id.tv_vote_start_time, R.id.bt_choose_circle, R.id.bt_choose_appendix,
                R.id.bt_open_vote_result, R.id.tv_vote_options_add, R.id.tv_vote_end_time, R.id.tv_single, R.id.tv_multi)
                .forEach { rootView.findViewById<View>(it).setOnClickListener(::onClick) }
        setupForm()
        initOptionList()
    }

    /**
     * Both pickers are built up front so that taps on the time fields only show them. Every title
     * edit is copied into voteBean.title and the submit state is checked again.
     */
    private fun setupForm() {
        initStartTimePicker()
        initEndTimePicker()
        view!!.findViewById<EditText>(R.id.et_title).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                voteBean.title = s.toString()
                refreshSubmitState()
            }
        })
    }

    /**
     * The adapter subclass runs its base onOptionsChanged first and then refreshes the add button
     * and the publish state, so edits made inside the list keep both in step.
     */
    private fun initOptionList() {
        mOptionsAdapter = object : AddVoteOptionsAdapter(requireContext(), options) {
            override fun onOptionsChanged() {
                super.onOptionsChanged()
                refreshAddButton()
                refreshSubmitState()
            }
        }
        view!!.findViewById<NoPullRecycleView>(R.id.rv_options).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rv_options).adapter = mOptionsAdapter
    }

    /**
     * Only non-null, non-empty option names are sent. For example, names "A", "", null and "B"
     * give data ["A","B"]. Clearing first stops a second tap from appending the names again. If
     * data is null, both calls are skipped and no options are copied.
     */
    override fun setRightClick() {
        LogUtils.d(options)
        val list = options.mapNotNull { it.name }.filter { it.isNotEmpty() }
        voteBean.data?.clear()
        voteBean.data?.addAll(list)
        mPresenter.publishVote(voteBean)
    }

    /**
     * Runs only when a circle was preset from the arguments: it shows the circle button, stores
     * the circle id as topics and locks the choice.
     */
    override fun initData() {
        selectCircle?.let {
            view!!.findViewById<CombinationButton>(R.id.bt_choose_circle).visibility = View.VISIBLE
            updateCircleButton()
            voteBean.topics = it.id
            canChooseCircle = false
        }
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(data: ArrayList<AppendixBean>?) {
        selectFile = data
        updateAppendixButton()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_CIRCLE && data?.extras != null) {
            val bundle = data.extras
            selectCircle = bundle!!.getParcelable("circle_list_data")
            voteBean.topics = selectCircle?.id
            updateCircleButton()
        }
    }

    /**
     * Dismisses any open picker before the view goes away, since their confirm callbacks write
     * into views of this fragment.
     */
    override fun onDestroyView() {
        startTimePicker?.dismiss()
        endTimePicker?.dismiss()
        super.onDestroyView()
    }

    @OnClick(
        R.id.bt_vote_time,
        R.id.bt_anonymous,
        R.id.tv_vote_start_time,
        R.id.bt_choose_circle,
        R.id.bt_choose_appendix,
        R.id.bt_open_vote_result,
        R.id.tv_vote_options_add,
        R.id.tv_vote_end_time,
        R.id.tv_single,
        R.id.tv_multi
    )
    /**
     * The soft keyboard is hidden before any action. The toggles flip between 1 and 0, so
     * anonymous goes 0 → 1 → 0 on two taps. The add button appends an empty VoteOPtionsBean that
     * the user fills in the list.
     */
    fun onClick(view: View) {
        DeviceUtils.hideSoftKeyboard(context, view)
        when (view.id) {
            R.id.tv_vote_options_add -> {
                options.add(VoteOPtionsBean())
                mOptionsAdapter.notifyDataSetChanged()
                refreshAddButton()
            }
            R.id.bt_choose_appendix -> {
                launcher!!.launch(selectFile)
            }

            R.id.bt_vote_time -> {
                // Turning the time limit off also wipes both stored times and their texts in
                // updateVoteTimeViews.
                voteBean.time_limit = if (voteBean.time_limit == 1) 0 else 1
                updateVoteTimeViews()
            }

            R.id.bt_anonymous -> {
                voteBean.anonymous = if (voteBean.anonymous == 1) 0 else 1
                updateAnonymousButton()
            }

            R.id.tv_single -> {
                voteBean.type = 0
                updateVoteTypeViews()
            }

            R.id.tv_multi -> {
                voteBean.type = 1
                updateVoteTypeViews()
            }

            // The circle picker opens only while the choice is unlocked; its result comes back
            // through onActivityResult with REQUEST_CODE_CHOOSE_CIRCLE.
            R.id.bt_choose_circle -> {
                if (canChooseCircle) {
                    ChooseCircleActivity.start(selectCircle, mActivity, REQUEST_CODE_CHOOSE_CIRCLE)
                }
            }

            R.id.bt_open_vote_result -> {
                voteBean.`public` = if (voteBean.`public` == 1) 0 else 1
                updateResultPublicButton()
            }

            R.id.tv_vote_start_time -> {
                startTimePicker?.show()
            }

            R.id.tv_vote_end_time -> {
                endTimePicker?.show()
            }
        }
    }

    /**
     * Closes the screen only when the prompt that timed out is SUCCESS and its text equals
     * publish_success exactly; other prompts leave the form open.
     */
    override fun snackViewDismissWhenTimeOut(type: Prompt?, content: String?) {
        super.snackViewDismissWhenTimeOut(type, content)
        if (Prompt.SUCCESS == type && getString(R.string.publish_success) == content) {
            mActivity.finish()
        }
    }

    /**
     * The preset circle must be read here, before initData applies it. The attachment launcher is
     * also created in this method, ahead of any click that calls launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            selectCircle = requireArguments().getParcelable(CIRCLE_ARG_KEY)
        }
        launcher = MineUploadedAppendixActivity.getResultLauncher(mActivity as TSActivity<*, *>, 1, this)
    }

    /**
     * Publishing needs a non-empty title and at least two non-empty option names. For example,
     * title "Lunch" with options "Rice" and "" gives one valid option, so the button stays
     * disabled; adding "Noodles" makes two and enables it.
     */
    private fun refreshSubmitState() {
        val validOptions = options.map { it.name }.filter { !it.isNullOrEmpty() }
        val canSubmit = voteBean.title.isNotEmpty() && validOptions.size > 1
        mToolbarRight.isEnabled = canSubmit
    }

    /**
     * Selectable range runs from now to 31 December 2040, since Calendar months count from zero
     * and 11 is December. The picker opens on the current time, and the sixth type flag hides the
     * seconds column.
     */
    private fun initStartTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        endDate.set(2040, 11, 31)
        startTimePicker = TimePickerView.Builder(mActivity) { date, _ -> onStartTimeSelected(date) }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { view -> bindStartTimePickerView(view) }
            .setContentSize(16)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), getString(R.string.pickerview_hours), getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
            .setLineSpacingMultiplier(1.5f)
            .isCenterLabel(false)
            .build()
    }

    @SuppressLint("SimpleDateFormat")
    private fun onStartTimeSelected(date: Date) {
        // The same minute-precision text is shown in the field and stored as limit_start_at.
        val dateText = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        view!!.findViewById<TextView>(R.id.tv_vote_start_time).text = dateText
        voteBean.limit_start_at = dateText
    }

    /**
     * The custom layout's btnSubmit and btnCancel take the place of the picker's own buttons.
     * Confirm calls returnData, which delivers the chosen date to the Builder callback
     * (onStartTimeSelected), and then dismisses.
     */
    private fun bindStartTimePickerView(view: View) {
        val submitTv: TextView = view.findViewById(R.id.btnSubmit)
        val cancelTv: TextView = view.findViewById(R.id.btnCancel)
        submitTv.setOnClickListener { v: View -> confirmStartTime(v) }
        cancelTv.setOnClickListener { v: View -> cancelStartTime(v) }
    }

    private fun cancelStartTime(v: View) {
        if (startTimePicker != null) {
            startTimePicker?.dismiss()
        }
    }

    private fun confirmStartTime(v: View) {
        if (startTimePicker != null) {
            startTimePicker?.returnData()
        }
        if (startTimePicker != null) {
            startTimePicker?.dismiss()
        }
    }

    /**
     * Same setup as the start picker, but selections go through onEndTimeSelected into
     * limit_end_at. The range is fixed and does not depend on the chosen start time.
     */
    private fun initEndTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        endDate.set(2040, 11, 31)
        endTimePicker = TimePickerView.Builder(mActivity) { date, _ -> onEndTimeSelected(date) }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { view -> bindEndTimePickerView(view) }
            .setContentSize(16)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), getString(R.string.pickerview_hours), getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
            .setLineSpacingMultiplier(1.5f)
            .isCenterLabel(false)
            .build()
    }

    @SuppressLint("SimpleDateFormat")
    private fun onEndTimeSelected(date: Date) {
        // Same format as the start time, so both limits reach the bean as "yyyy-MM-dd HH:mm" text.
        val dateText = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        view!!.findViewById<TextView>(R.id.tv_vote_end_time).text = dateText
        voteBean.limit_end_at = dateText
    }

    private fun bindEndTimePickerView(view: View) {
        val submitTv: TextView = view.findViewById(R.id.btnSubmit)
        val cancelTv: TextView = view.findViewById(R.id.btnCancel)
        submitTv.setOnClickListener { v: View -> confirmEndTime(v) }
        cancelTv.setOnClickListener { v: View -> cancelEndTime(v) }
    }

    private fun cancelEndTime(v: View) {
        if (endTimePicker != null) {
            endTimePicker?.dismiss()
        }
    }

    private fun confirmEndTime(v: View) {
        if (endTimePicker != null) {
            endTimePicker?.returnData()
        }
        if (endTimePicker != null) {
            endTimePicker?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCircleButton() {
        if (selectCircle != null) {
            view!!.findViewById<CombinationButton>(R.id.bt_choose_circle).setRightText(selectCircle?.name)
        } else {
            view!!.findViewById<CombinationButton>(R.id.bt_choose_circle).setRightText(getString(R.string.select_circle))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAppendixButton() {
        val isEmpty = selectFile.isNullOrEmpty()
        if (isEmpty) {
            view!!.findViewById<CombinationButton>(R.id.bt_choose_appendix).setRightText("")
            voteBean.file = null
        } else {
            view!!.findViewById<CombinationButton>(R.id.bt_choose_appendix).setRightText(selectFile!![0].name)
            voteBean.file = selectFile!![0].id.toString()
        }
    }

    private fun updateAnonymousButton() {
        view!!.findViewById<CombinationButton>(R.id.bt_anonymous).setRightImage(if (voteBean.anonymous == 1) R.mipmap.ico_open else R.mipmap.ico_close)
    }

    /**
     * Type 0 is single choice and 1 is multiple; exactly one of the two radios shows as on for
     * either value.
     */
    private fun updateVoteTypeViews() {
        view!!.findViewById<TextView>(R.id.tv_single).setCompoundDrawablesRelativeWithIntrinsicBounds(if (voteBean.type == 0) R.mipmap.radio_on else R.mipmap.radio_off,0,0,0)
        view!!.findViewById<TextView>(R.id.tv_multi).setCompoundDrawablesRelativeWithIntrinsicBounds(if (voteBean.type == 1) R.mipmap.radio_on else R.mipmap.radio_off,0,0,0)
    }

    /**
     * The off branch hides the time row and clears both stored times and their texts, so times
     * picked earlier are not sent once the limit is turned off.
     */
    private fun updateVoteTimeViews() {
        if (voteBean.time_limit == 1) {
            view!!.findViewById<CombinationButton>(R.id.bt_vote_time).setRightImage(R.mipmap.ico_open)
            view!!.findViewById<LinearLayout>(R.id.ll_vote_time).visibility = View.VISIBLE
        } else {
            view!!.findViewById<CombinationButton>(R.id.bt_vote_time).setRightImage(R.mipmap.ico_close)
            view!!.findViewById<LinearLayout>(R.id.ll_vote_time).visibility = View.GONE
            voteBean.limit_start_at = null
            voteBean.limit_end_at = null
            view!!.findViewById<TextView>(R.id.tv_vote_start_time).text = ""
            view!!.findViewById<TextView>(R.id.tv_vote_end_time).text = ""
        }
    }

    /**
     * Icon follows voteBean.public: 1 shows open, any other value shows closed.
     */
    private fun updateResultPublicButton() {
        view!!.findViewById<CombinationButton>(R.id.bt_open_vote_result).setRightImage(if (voteBean.`public` == 1) R.mipmap.ico_open else R.mipmap.ico_close)
    }

    /**
     * CIRCLE_ARG_KEY is read in onCreate and REQUEST_CODE_CHOOSE_CIRCLE is matched in
     * onActivityResult. A null bundle in newInstance leaves arguments null, so no circle is preset
     * and the choice stays open.
     */
    companion object {
        const val CIRCLE_ARG_KEY = "bundle_date_circle"
        const val REQUEST_CODE_CHOOSE_CIRCLE = 1015
        fun newInstance(bundle: Bundle?): CreateVoteFragment {
            val fragment = CreateVoteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
