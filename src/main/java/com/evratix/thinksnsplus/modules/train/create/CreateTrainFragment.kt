/*
 * Builds a form screen that creates a new training or edits an existing one, then sends it through
 * the presenter. Every input writes into one shared draft, requestBean, and calls
 * updateSubmitEnabled, which turns the toolbar publish button on or off. Edit mode starts when
 * onCreate finds a TrainBean in the arguments. fillEditData then copies that bean into the views
 * and the draft, and hasStarted locks schedule, cover, exam and invitee changes once the start
 * time has passed. Picked values come back through onActivityResult (address, exam, camera and
 * gallery), two result launchers (attachments and department users) and an event-bus subscriber
 * for gallery picks. On publish, setRightClick checks the times, converts a copy of the draft to
 * UTC and calls publish or edit.
 */
package com.evratix.thinksnsplus.modules.train.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.TimePickerView
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.baseproject.widget.edittext.CustomEmojiEditText
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentUserSaveBean
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.beans.train.request.PubTrainRequestBean
import com.evratix.thinksnsplus.data.beans.train.request.isCheckin
import com.evratix.thinksnsplus.modules.appendix.list.uploaded.MineUploadedAppendixActivity
import com.evratix.thinksnsplus.modules.train.create.address.ChooseTrainAddressActivity
import com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentActivity
import com.evratix.thinksnsplus.modules.train.create.choose_exam.ChooseExamActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import org.simple.eventbus.Subscriber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the contract view, the photo selector listener, the one click listener for all form
 * views, and the result callback for the attachment picker launcher.
 */
class CreateTrainFragment : TSFragment<CreateTrainContract.Presenter>(), CreateTrainContract.View,
    PhotoSelectorImpl.IPhotoBackListener,
    View.OnClickListener, ActivityResultCallback<ArrayList<AppendixBean>?> {
    /**
     * Wraps the same appendixList instance, so items added to that list show up after
     * notifyDataSetChanged.
     */
    private var appendixAdapter: CreateTrainChooseFileAdapter? = null

    /**
     * Null when creating. Non-null makes isEdit true and supplies the original values and id.
     * Replaced by the server response when publish or edit succeeds.
     */
    private var trainBean: TrainBean? = null

    /**
     * Draft sent on publish. date holds "yyyy-MM-dd", and start_at and end_at hold "HH:mm" while
     * the form is open. Only the copies passed to the presenter carry UTC values.
     */
    private var requestBean = PubTrainRequestBean()

    /**
     * Built once in initView and shown from onClick. Their callbacks write the picked text into
     * requestBean and refresh the publish button.
     */
    private var startDatePicker: TimePickerView? = null
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null

    /**
     * Created lazily by showCoverPopup. Until then, the null checks in onActivityResult and
     * onPhotoChooseCallback make photo results go nowhere.
     */
    private var photoSelector: PhotoSelectorImpl? = null


    /**
     * Built once on the first cover tap and reused after that. Its items use photoSelector, which
     * is created in the same method.
     */
    private var coverPopup: ActionPopupWindow? = null

    /**
     * Built on the first back press and shown again on later ones. Dismissed in onDestroyView.
     */
    private var exitPopup: ActionPopupWindow? = null

    /**
     * Attachments chosen for the training. It only grows, through addAppendixFiles, and taps on
     * add are refused once it holds 5 entries. Only the ids are sent.
     */
    private var appendixList = ArrayList<AppendixBean>()

    /**
     * Created in onCreate and launched with null. Its result reaches the
     * onActivityResult(ArrayList) overload, which implements ActivityResultCallback.
     */
    private var appendixLauncher: ActivityResultLauncher<ArrayList<AppendixBean>?>? =
        null

    /**
     * Launched with false. Its Boolean result goes to onDepartmentChosen, which treats true as
     * cancelled.
     */
    private var departmentLauncher: ActivityResultLauncher<Boolean>? = null


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_create_train
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun setLeftTitle(): String? {
        return getString(R.string.cancel)
    }

    override fun useToolbarButtonStyle(): Boolean {
        return true
    }

    override fun setRightTitle(): String? {
        return getString(R.string.publish)
    }

    override fun setCenterTitle(): String? {
        // isEdit depends on trainBean, which onCreate has already read from the arguments, so the
        // title matches the mode.
        return getString(if (isEdit) R.string.edit_train else R.string.pub_train)
    }

    /**
     * The cancel text button goes through the same path as the system back key, including the exit
     * confirmation in create mode.
     */
    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightClick() {
        super.setRightClick()
        // Joins the picked day and clock time into one "yyyy-MM-dd HH:mm" string, matching the
        // pattern parsed below. For example, date "yyyy-MM-dd" plus start_at "09:30" gives
        // "yyyy-MM-dd 09:30". The UTC values go only into the request sent; requestBean keeps the
        // "HH:mm" text for the next attempt.
        val startAt =
            TimeUtils.localLong2Utc(TimeUtils.string2MillisDefaultLocal(requestBean.date + " " + requestBean.start_at, "yyyy-MM-dd HH:mm"))
        val endAt =
            TimeUtils.localLong2Utc(TimeUtils.string2MillisDefaultLocal(requestBean.date + " " + requestBean.end_at, "yyyy-MM-dd HH:mm"))
        // Both values come from the same date, so the end must be strictly later on that day. For
        // example, start 10:00 with end 10:00 gives equal millis, shows the error and sends
        // nothing.
        if (TimeUtils.utc2LocalLong(startAt) >= TimeUtils.utc2LocalLong(endAt)) {
            showSnackErrorMessage(getString(R.string.train_end_time_error))
            return
        }
        // Only attachment ids, as strings in list order, go into the request.
        val files = ArrayList<String>()
        for (fileBean in appendixList) {
            files.add(fileBean.id.toString())
        }
        requestBean.files = files

        // Clears whatever belongs to the other training type, so the request carries only one of
        // join limit or invitee ids. Clearing et_join_num also fires its watcher, which sets
        // join_limit to "" before it is set to null here.
        val isOpen: Boolean = this.isOpenType
        if (isOpen) {
            requestBean.user_ids = null
            setJoinUserText(0)
        } else {
            requireView().findViewById<EditText>(R.id.et_join_num).setText("")
            requestBean.join_limit = null
        }
        // Edit mode passes the original bean as well as the draft. The !! holds because isEdit
        // means trainBean is not null.
        if (isEdit) {
            mPresenter.edit(requestBean.copy(start_at = startAt, end_at = endAt), trainBean!!)
        } else {
            mPresenter.publish(requestBean.copy(start_at = startAt, end_at = endAt))
        }
    }

    private fun setExamButtonText(text: String?) {
        requireView().findViewById<CombinationButton>(R.id.bt_bind_exam).setRightText(text)
    }

    /**
     * Zero clears the right-hand text. Any other count is formatted, so 3 shows
     * train_join_user_part filled with 3.
     */
    private fun setJoinUserText(joinNum: Int) {
        requireView().findViewById<CombinationButton>(R.id.bt_join_user).setRightText(
            if (joinNum == 0) "" else getString(R.string.train_join_user_part, joinNum)
        )
    }

    /**
     * Enables publish only when every required field is filled. The join limit is required only
     * for open trainings, and invited users only for invite trainings. It is called after every
     * change of a field it checks.
     */
    private fun updateSubmitEnabled() {
        val isOpen: Boolean = this.isOpenType
        // A set cover decides alone; the local image only counts while no cover is set
        val hasCover: Boolean =
            requestBean.cover?.isNotEmpty() ?: !requestBean.localAvatar.isNullOrEmpty()
        val hasTitle: Boolean = !requestBean.title.isNullOrEmpty()
        val hasDesc: Boolean = !requestBean.desc.isNullOrEmpty()
        val hasTeacher: Boolean = !requestBean.uname.isNullOrEmpty()
        val hasArea: Boolean = !requestBean.area.isNullOrEmpty()
        val hasAddress: Boolean = !requestBean.address.isNullOrEmpty()
        val hasDate: Boolean = !requestBean.date.isNullOrEmpty()
        val hasStartAt: Boolean = !requestBean.start_at.isNullOrEmpty()
        val hasEndAt: Boolean = !requestBean.end_at.isNullOrEmpty()
        // For an invite training (type not 0) hasLimit is true even with an empty join_limit.
        // hasUsers mirrors this for open trainings, so each type checks only its own field.
        val hasLimit: Boolean = !isOpen || !requestBean.join_limit.isNullOrEmpty()
        val hasUsers: Boolean = isOpen || !requestBean.user_ids.isNullOrEmpty()

        // mToolbarRight is the publish button whose title comes from setRightTitle and whose click
        // runs setRightClick.
        mToolbarRight.isEnabled = hasCover &&
                hasTitle &&
                hasDesc &&
                hasTeacher &&
                hasArea &&
                hasAddress &&
                hasDate &&
                hasStartAt &&
                hasEndAt &&
                hasLimit &&
                hasUsers
    }

    /**
     * fillEditData changes nothing in create mode except a final updateSubmitEnabled.
     */
    override fun initData() {
        initToolbarLeft()
        fillEditData()
    }

    /**
     * Type 0 is open. Any other value gets the invite styling, shows the join-users button and
     * hides the join-limit row. The button is rechecked because the required fields depend on the
     * type.
     */
    private fun setType(type: Int) {
        requestBean.type = type
        if (type == 0) {
            requireView().findViewById<TextView>(R.id.tv_type_open).setTextColor(getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_type_open).setBackgroundResource(R.drawable.shape_bg_radus_theme)
            requireView().findViewById<TextView>(R.id.tv_type_invite).setTextColor(getColor(R.color.colorW3))
            requireView().findViewById<TextView>(R.id.tv_type_invite).setBackgroundResource(R.drawable.shape_bg_radus_light_gray)
            requireView().findViewById<CombinationButton>(R.id.bt_join_user).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll_join_num).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_type_invite).setTextColor(getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_type_invite).setBackgroundResource(R.drawable.shape_bg_radus_theme)
            requireView().findViewById<TextView>(R.id.tv_type_open).setTextColor(getColor(R.color.colorW3))
            requireView().findViewById<TextView>(R.id.tv_type_open).setBackgroundResource(R.drawable.shape_bg_radus_light_gray)
            requireView().findViewById<CombinationButton>(R.id.bt_join_user).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.ll_join_num).setVisibility(View.GONE)
        }
        updateSubmitEnabled()
    }

    /**
     * requestBean.desc, uname, join_limit and title are never set directly here. They are filled
     * only by the text watchers that bindListeners adds to these fields, so those watchers must
     * already be attached when this runs.
     */
    private fun fillEditData() {
        val trainBean = this.trainBean
        if (trainBean != null) {
            requireView().findViewById<UserInfoInroduceInputView>(R.id.ui_content).setText(trainBean.desc)
            requireView().findViewById<EditText>(R.id.et_teacher).setText(trainBean.uname)
            requireView().findViewById<EditText>(R.id.et_join_num).setText(trainBean.join_limit.toString())
            // The join limit stays editable only while the training has not started.
            requireView().findViewById<EditText>(R.id.et_join_num).setEnabled(!hasStarted())
            try {
                //时间处理
                val utcStartTime = TimeUtils.utc2LocalLong(trainBean.start_at)
                val utcEndTime = TimeUtils.utc2LocalLong(trainBean.end_at)
                val startTime: String? = TimeUtils.getTime(utcStartTime, "HH:mm")
                val endTime: String? = TimeUtils.getTime(utcEndTime, "HH:mm")
                // Only the start's day is kept as the date. The end keeps only its clock time,
                // which setRightClick later joins with that same date.
                val date: String? = TimeUtils.getYeayMonthDay(utcStartTime)
                requestBean.date = date
                requestBean.start_at = startTime
                requestBean.end_at = endTime
                requireView().findViewById<TextView>(R.id.wv_start_time).setText(startTime)
                requireView().findViewById<TextView>(R.id.wv_end_time).setText(endTime)
                requireView().findViewById<CombinationButton>(R.id.bt_date).setRightText(date)
                setExamButtonText(trainBean.exam?.title)
                requestBean.exam_id = trainBean.exam?.id?.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            requestBean.area = trainBean.area
            requestBean.address = trainBean.address
            refreshAddress()
            //标题
            requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).setText(trainBean.title)
            // Moves the cursor to the end of the loaded title. The null check guards the length
            // read.
            if (trainBean.title != null) {
                requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).setSelection(trainBean.title.length)
            }
            // setType also refreshes the publish button, which reflects the fields set so far.
            setType(trainBean.type)
            requestBean.checkin = trainBean.checkin
            refreshCheckin()

            addAppendixFiles(trainBean.files)
            setJoinUserText(trainBean.joined_count)
            // Rebuilds invitee ids from the links and skips links without a user_id. The list is
            // created on the first id, so no ids leaves user_ids null.
            if (trainBean.links != null) {
                for (train in trainBean.links!!) {
                    if (train.user_id != null) {
                        if (requestBean.user_ids == null) {
                            requestBean.user_ids = ArrayList<Long>()
                        }
                        requestBean.user_ids!!.add(train.user_id!!)
                    }
                }
            }
            // The request keeps the cover's node value, while the view loads its url. Once cover
            // is set, updateSubmitEnabled ignores localAvatar.
            if (trainBean.cover != null) {
                requestBean.cover = trainBean.cover.node
                loadCover(trainBean.cover.url)
            }
        }
        // Runs in both modes, so the publish button matches what was loaded.
        updateSubmitEnabled()
    }


    override val isEdit: Boolean
        get() = trainBean != null

    private val isOpenType: Boolean
        get() = requestBean.type == 0

    /**
     * Shows area and address joined with no separator. Both the address screen result and
     * fillEditData use this to refresh the button state.
     */
    private fun refreshAddress() {
        requireView().findViewById<CombinationButton>(R.id.bt_address).setRightText("")
        val bean: PubTrainRequestBean = this.requestBean
        requireView().findViewById<CombinationButton>(R.id.bt_address).setRightText(bean.area + bean.address)
        updateSubmitEnabled()
    }

    /**
     * Appends without checking for duplicates. A null list adds nothing, and the adapter check
     * covers calls made before initAppendixList has run.
     */
    private fun addAppendixFiles(files: ArrayList<AppendixBean>?) {
        if (files != null) {
            appendixList.addAll(files)
        }
        if (appendixAdapter != null) {
            appendixAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The icon follows isCheckin on the draft, so it has to be called after every change to
     * checkin.
     */
    private fun refreshCheckin() {
        var checkinButton = requireView().findViewById<CombinationButton>(R.id.bt_checkin)
        checkinButton.setRightImage(if (requestBean.isCheckin()) R.mipmap.ico_open else R.mipmap.ico_close)
    }

    /**
     * Used for both a remote cover url and the local path of a freshly picked image, with corners
     * rounded by the 4dp spacing dimension.
     */
    private fun loadCover(url: String?) {
        ImageUtils.loadRoundImageDefault(
            requireView().findViewById<ImageView?>(R.id.iv_cover),
            url,
            resources.getDimensionPixelOffset(R.dimen.spacing_small_4dp)
        )
    }

    /**
     * Publish starts disabled and is enabled only by updateSubmitEnabled once the required fields
     * are filled.
     */
    override fun initView(rootView: View) {
        mToolbarRight.isEnabled = false
        setRightButtonStyle()
        bindListeners()
        initStartDatePicker()
        initStartTimePicker()
        initEndTimePicker()
        initAppendixList()
    }

    private fun initAppendixList() {
        requireView().findViewById<NoPullRecycleView>(R.id.rv_appendix).setLayoutManager(LinearLayoutManager(context))
        appendixAdapter = CreateTrainChooseFileAdapter(requireContext(), appendixList)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_appendix).setAdapter(appendixAdapter)
    }

    /**
     * The selectable days run from today through 2040-02-01. In Calendar.set, month index 1 is
     * February because months count from zero.
     */
    private fun initStartDatePicker() {
        val selectedDate = Calendar.getInstance() //系统当前时间

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2040, 1] = 1
        //时间选择器
        startDatePicker = TimePickerView.Builder(
            mActivity,
            { date: Date, v: View? ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val text = sdf.format(date)
                requireView().findViewById<CombinationButton>(R.id.bt_date).setRightText(text)
                requestBean.date = text
                updateSubmitEnabled()
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.btnSubmit)
                val ivCancel = v.findViewById<TextView>(R.id.btnCancel)
                tvSubmit.setOnClickListener(View.OnClickListener {
                    startDatePicker?.returnData()
                    startDatePicker?.dismiss()
                })
                ivCancel.setOnClickListener(View.OnClickListener {
                    startDatePicker?.dismiss()
                })
            }
            .setContentSize(16)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.pickerview_year),
                getString(R.string.pickerview_month),
                getString(R.string.pickerview_day),
                getString(R.string.pickerview_hours),
                getString(R.string.pickerview_minutes),
                getString(R.string.pickerview_seconds)
            )
            .setLineSpacingMultiplier(1.5f)
            .isCenterLabel(false).build()
    }

    /**
     * Shows only hour and minute wheels. The result is stored as "HH:mm" in requestBean.end_at and
     * shown in wv_end_time.
     */
    private fun initEndTimePicker() {
        val selectedDate = Calendar.getInstance() //系统当前时间
        var endDate = Calendar.getInstance()
        //时间选择器
        endTimePicker = TimePickerView.Builder(
            mActivity,
            { date: Date, v: View? ->
                val sdf = SimpleDateFormat("HH:mm")
                val text = sdf.format(date)
                requireView().findViewById<TextView>(R.id.wv_end_time).setText(text)
                requestBean.end_at = text
                updateSubmitEnabled()
            })
            .setDate(selectedDate)
            .setRangDate(selectedDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.btnSubmit)
                val ivCancel = v.findViewById<TextView>(R.id.btnCancel)
                tvSubmit.setOnClickListener(View.OnClickListener {
                    endTimePicker?.returnData()
                    endTimePicker?.dismiss()
                })
                ivCancel.setOnClickListener(View.OnClickListener {
                    endTimePicker?.dismiss()
                })
            }
            .setContentSize(16)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel(
                getString(R.string.pickerview_year),
                getString(R.string.pickerview_month),
                getString(R.string.pickerview_day),
                getString(R.string.pickerview_hours),
                getString(R.string.pickerview_minutes),
                getString(R.string.pickerview_seconds)
            )
            .setLineSpacingMultiplier(1.5f)
            .isCenterLabel(false).build()
    }

    /**
     * Same setup as the end picker, but it writes requestBean.start_at and wv_start_time.
     */
    private fun initStartTimePicker() {
        val selectedDate = Calendar.getInstance() //系统当前时间
        val endDate = Calendar.getInstance()

        //时间选择器
        startTimePicker = TimePickerView.Builder(
            mActivity,
            { date: Date, v: View? ->
                val sdf = SimpleDateFormat("HH:mm")
                val text = sdf.format(date)
                requireView().findViewById<TextView>(R.id.wv_start_time).setText(text)
                requestBean.start_at = text
                updateSubmitEnabled()
            })
            .setDate(selectedDate)
            .setRangDate(selectedDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.btnSubmit)
                val ivCancel = v.findViewById<TextView>(R.id.btnCancel)
                tvSubmit.setOnClickListener(View.OnClickListener {
                    startTimePicker?.returnData()
                    startTimePicker?.dismiss()
                })
                ivCancel.setOnClickListener(View.OnClickListener {
                    startTimePicker?.dismiss()
                })
            }
            .setContentSize(16)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel(
                getString(R.string.pickerview_year),
                getString(R.string.pickerview_month),
                getString(R.string.pickerview_day),
                getString(R.string.pickerview_hours),
                getString(R.string.pickerview_minutes),
                getString(R.string.pickerview_seconds)
            )
            .setLineSpacingMultiplier(1.5f)
            .isCenterLabel(false).build()
    }

    /**
     * One listener dispatches every tap by comparing the view with each known id. Fast repeat taps
     * are dropped before anything else, and the keyboard is hidden first. In edit mode the type
     * never changes. Cover, date, times, exam and invitees are locked once hasStarted is true.
     * Address, attachments and check-in always stay editable.
     */
    override fun onClick(v: View?) {
        if (UIUtils.isFastClick()) return
        DeviceUtils.hideSoftKeyboard(context, v)
        if (v == null) return
        if (v == view?.findViewById<View>(R.id.iv_cover)) {
            if (isEdit && hasStarted()) {
                return
            }
            // showCoverPopup returns early once the popup exists, so show runs on the same
            // instance every time.
            showCoverPopup()
            coverPopup?.show();
        } else if (v == view?.findViewById<View>(R.id.tv_type_open)) {
            if (isEdit) return
            setType(0)
        } else if (v == view?.findViewById<View>(R.id.tv_type_invite)) {
            if (isEdit) return
            setType(1)
        } else if (v == view?.findViewById<View>(R.id.bt_date)) {
            if (isEdit && hasStarted()) {
                return
            }
            startDatePicker?.show();
        } else if (v == view?.findViewById<View>(R.id.wv_start_time)) {
            if (isEdit && hasStarted()) {
                return
            }
            startTimePicker?.show();
        } else if (v == view?.findViewById<View>(R.id.wv_end_time)) {
            if (isEdit && hasStarted()) {
                return
            }
            endTimePicker?.show();
        } else if (v == view?.findViewById<View>(R.id.bt_address)) {
            // Pre-fills the address screen with the current area and detail under
            // "bundle_goods_address". onActivityResult reads the result back under the same key.
            val intent = Intent(mActivity, ChooseTrainAddressActivity::class.java)
            val bundle = Bundle()
            val bean = GoodsAddressBean()
            bean.setName(requestBean.area)
            bean.setDetail(requestBean.address)
            bundle.putParcelable("bundle_goods_address", bean)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE_GOODS_ADDRESS)
        } else if (v == view?.findViewById<View>(R.id.bt_bind_exam)) {
            if (isEdit && hasStarted()) {
                return
            }
            ChooseExamActivity.start(mActivity, REQUEST_CODE_EXAM)
        } else if (v == view?.findViewById<View>(R.id.bt_join_user)) {
            if (isEdit && hasStarted()) {
                return
            }
            departmentLauncher?.launch(false)
        } else if (v == view?.findViewById<View>(R.id.bt_add_appendix)) {
            // With 5 or more attachments the picker is not opened and an error naming the limit is
            // shown.
            if (appendixList.size >= 5) {
                showSnackErrorMessage(requireContext().getString(R.string.train_max_files_tip_format, "五"))
                return;
            }
            appendixLauncher?.launch(null)
        } else if (v == view?.findViewById<View>(R.id.bt_checkin)) {
            // Toggles the check-in flag: 1 when it was not checked in, 0 when it was.
            requestBean.checkin = if (requestBean.isCheckin()) 0 else 1
            refreshCheckin()
        }
    }

    /**
     * Only the first image is used. Its path becomes localAvatar, which satisfies the cover
     * requirement only while no server cover is set.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        if (photoList.isEmpty()) {
            return;
        }
        requestBean.localAvatar = photoList[0].getImgUrl()
        loadCover(photoList[0].getImgUrl())
        updateSubmitEnabled()
    }

    override fun getPhotoFailure(errorMsg: String) {
        //noop
    }

    /**
     * Every result is first handed to photoSelector, if it exists, for camera and gallery
     * handling. Then the address and exam codes are checked. A missing intent or extra leaves the
     * draft unchanged, and an exam with a null id stores 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == REQUEST_CODE_GOODS_ADDRESS) {
            val bean = data?.getParcelableExtra<GoodsAddressBean>("bundle_goods_address")
            if (bean != null) {
                requestBean.area = bean.getName()
                requestBean.address = bean.getDetail()
                refreshAddress()
            }
        } else if (requestCode == REQUEST_CODE_EXAM) {
            val bean = data?.getParcelableExtra<ExamsBean>("bundle_choosed_data")
            if (bean != null) {
                requestBean.exam_id = bean.id?.toInt() ?: 0
                setExamButtonText(bean.title)
            }
        }
    }

    /**
     * A new training just closes the screen, with no result set for the caller.
     */
    override fun creatSuccessed(data: TrainBean) {
        trainBean = data
        showSnackSuccessMessage(getString(R.string.publish_success))
        mActivity.finish()
    }

    /**
     * Returns the updated training to the caller as RESULT_OK, under the same key used for the
     * input argument.
     */
    override fun editSuccessed(data: TrainBean) {
        trainBean = data
        showSnackSuccessMessage(getString(R.string.edit_success))
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(trainBundleKey, data as Parcelable))
        mActivity.finish()
    }


    /**
     * Edit mode closes at once. Create mode asks for confirmation first. Both paths return true,
     * reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (isEdit) {
            mActivity.finish()
            return true
        }
        showExitConfirm()
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Deletes the stored department choice that onDepartmentChosen reads, so an old selection
     * cannot carry into the next session.
     */
    override fun onDestroyView() {
        SharePreferenceUtils.remove(requireContext().applicationContext, "choose_department")
        dismissPop(exitPopup)
        super.onDestroyView()
    }

    /**
     * Gallery picks can arrive on this event-bus tag. They are forwarded only when the static page
     * name matches this class, which onPickCoverFromPhoto sets just before opening the gallery.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun onPhotoChooseCallback(data: Intent) {
        if (photoSelector != null && CreateTrainFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    /**
     * Creates the photo selector, with this fragment as host and listener, and the popup once
     * each. Because of the early return, later calls only confirm that both exist.
     */
    private fun showCoverPopup() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 1))
                .build()
                .photoSelectorImpl()
        }
        if (coverPopup != null) {
            return
        }
        coverPopup = ActionPopupWindow.builder()
            .item1Str(mActivity.getString(R.string.choose_from_photo))
            .item2Str(mActivity.getString(R.string.choose_from_camera))
            .bottomStr(mActivity.getString(R.string.cancel))
            .isOutsideTouch(true)
            .isFocus(true)
            .backgroundAlpha(0.8f)
            .with(mActivity)
            .item1ClickListener { onPickCoverFromPhoto() }
            .item2ClickListener { onPickCoverFromCamera() }
            .bottomClickListener { hideCoverPopup() }
            .build()
    }

    private fun initToolbarLeft() {
        mToolbarLeft.setText(getString(R.string.cancel))
    }

    /**
     * Each watcher stores the trimmed text, so "  Intro " becomes "Intro" and a field of only
     * spaces becomes "", which counts as empty for publishing.
     */
    private fun bindListeners() {
        requireView().findViewById<View>(R.id.iv_cover).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_type_open).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_type_invite).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_date).setOnClickListener(this)
        requireView().findViewById<View>(R.id.wv_start_time).setOnClickListener(this)
        requireView().findViewById<View>(R.id.wv_end_time).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_address).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_bind_exam).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_join_user).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_add_appendix).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bt_checkin).setOnClickListener(this)
        requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requestBean.title = s?.toString()?.trim()?.toString()
                updateSubmitEnabled()
            }
        })
        requireView().findViewById<UserInfoInroduceInputView>(R.id.ui_content).getEtContent().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requestBean.desc = s?.toString()?.trim()?.toString()
                updateSubmitEnabled()
            }
        })
        requireView().findViewById<EditText>(R.id.et_teacher).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requestBean.uname = s?.toString()?.trim()?.toString()
                updateSubmitEnabled()
            }
        })
        requireView().findViewById<EditText>(R.id.et_join_num).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requestBean.join_limit = s?.toString()?.trim()?.toString()
                updateSubmitEnabled()
            }
        })
    }

    /**
     * Sets the static page name first so onPhotoChooseCallback accepts the gallery result. The !!
     * calls rely on showCoverPopup having built the selector and popup.
     */
    private fun onPickCoverFromPhoto() {
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = CreateTrainFragment::class.java.simpleName
        photoSelector!!.getPhotoListFromSelector(1, null)
        coverPopup!!.hide()
    }

    /**
     * The camera result comes back through onActivityResult, which forwards it to photoSelector.
     */
    private fun onPickCoverFromCamera() {
        photoSelector!!.getPhotoFromCamera(null)
        coverPopup!!.hide()
    }

    private fun hideCoverPopup() {
        coverPopup!!.hide()
    }

    /**
     * Reached only from onBackPressed when not editing. Once built, the popup keeps the texts
     * chosen at that time and is simply shown again.
     */
    private fun showExitConfirm() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        if (exitPopup != null) {
            exitPopup!!.show()
            return
        }
        exitPopup = ActionPopupWindow.builder()
            .desStr(getString(if (isEdit) R.string.edit_train_cancle_tip else R.string.create_train_cancle_tip))
            .item2Str(getString(if (isEdit) R.string.edit_kownledge_cancle else R.string.create_kownledge_cancle))
            .item3Str(getString(R.string.create_circle_go_on))
            .item2ClickListener { onExitConfirm() }
            .item3ClickListener { onExitCancel() }
            .isOutsideTouch(true)
            .isFocus(true)
            .backgroundAlpha(0.8f)
            .with(activity)
            .bottomClickListener { onExitHide() }
            .build()
        exitPopup!!.show()
    }

    /**
     * Confirms leaving by closing the activity and discarding the popup.
     */
    private fun onExitConfirm() {
        mActivity.finish()
        if (exitPopup != null) {
            exitPopup!!.dismiss()
        }
    }

    private fun onExitCancel() {
        if (exitPopup != null) {
            exitPopup!!.dismiss()
        }
    }

    private fun onExitHide() {
        exitPopup!!.hide()
    }

    /**
     * Returns only when cancelled is true, so a null result is handled like a confirmed choice.
     * The selection is read from SharedPreferences under "choose_department". Each entry's user_id
     * replaces the previous invitee ids, and a missing or empty selection sets them to null. For
     * example, 3 chosen users give 3 ids and a count of 3 on the button.
     */
    private fun onDepartmentChosen(isCancelled: Boolean?) {
        if (isCancelled == true) {
            return
        }
        val departMentUserSaveBean = SharePreferenceUtils.getObject(
            requireContext().applicationContext,
            "choose_department",
            DepartMentUserSaveBean::class.java
        )
        if (departMentUserSaveBean != null && departMentUserSaveBean.users != null) {
            if (!departMentUserSaveBean.users.isEmpty()) {
                if (requestBean.user_ids == null) {
                    requestBean.user_ids = ArrayList<Long>()
                }
                requestBean.user_ids!!.clear()
                for ((_, bean) in departMentUserSaveBean.users) {
                    requestBean.user_ids?.add(bean.user_id)
                }
            } else {
                requestBean.user_ids = null
            }
        } else {
            requestBean.user_ids = null
        }
        setJoinUserText(if (requestBean.user_ids != null && requestBean.user_ids!!.isNotEmpty()) requestBean.user_ids!!.size else 0)
        updateSubmitEnabled()
    }

    /**
     * Receives the attachments picked through appendixLauncher and adds them to the existing list.
     */
    override fun onActivityResult(result: ArrayList<AppendixBean>?) {
        addAppendixFiles(result)
    }

    /**
     * Compares the current time with the start converted to local millis, and is false when
     * creating. For example, a 09:00 start checked at 09:01 returns true.
     */
    fun hasStarted(): Boolean {
        if (trainBean == null) {
            return false
        }
        val startAt = TimeUtils.utc2LocalLong(trainBean!!.start_at)
        val now = System.currentTimeMillis()
        return now > startAt
    }

    /**
     * trainBean must be read before the launchers are created, because the department launcher
     * takes its id. A new training uses 0 instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            trainBean = requireArguments().getParcelable(trainBundleKey)
        }
        appendixLauncher = MineUploadedAppendixActivity.getResultLauncher(mActivity as TSActivity<*, *>, 1, this)
        departmentLauncher = ChooseDepartmentActivity.getResultLauncher(
            mActivity as TSActivity<*, *>,
            if (trainBean != null) trainBean!!.id else 0L,
            this::onDepartmentChosen
        )
    }

    /**
     * The two request codes tell the address and exam results apart in onActivityResult.
     * trainBundleKey carries the training both into this screen and back out after an edit.
     */
    companion object {
        const val trainBundleKey = "bundle_train"
        const val REQUEST_CODE_GOODS_ADDRESS = 1058
        const val REQUEST_CODE_EXAM = 1059
        fun newInstance(args: Bundle?): CreateTrainFragment {
            val fragment = CreateTrainFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
