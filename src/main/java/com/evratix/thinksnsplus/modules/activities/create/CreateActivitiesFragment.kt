/*
 * Runs a form that creates a new activity, or edits one when an ActivitiesBean arrives in the
 * arguments. The fragment is in edit mode exactly while activityBean is non-null. Title, price,
 * date, address, circle, category, cover and rich content are gathered into one
 * PublishActivityRequestBean. Some of these fields are written as each picker returns; the rest
 * are written on the publish click, which hands the bean to the presenter. Child screens report
 * back through three routes: onActivityResult (address, editor content, camera), the
 * chooseCircleResult launcher (circle) and an event bus subscriber (gallery). On success the
 * presenter calls back, the returned bean is stored and a success snackbar shows. When that
 * snackbar times out, the fragment either opens the detail screen or returns RESULT_OK. The call
 * order is onCreate (arguments, launcher), then initView (widgets, listeners), then initData
 * (categories, prefill).
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.TimePickerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_create_activities.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.simple.eventbus.Subscriber
import rx.Subscription

/**
 * Acts as the presenter's view, the photo selector's callback target and the date picker's
 * listener, so results from all three land on this instance.
 */
class CreateActivitiesFragment : TSFragment<CreateActivitiesContract.Presenter>(),
        CreateActivitiesContract.View,
        PhotoSelectorImpl.IPhotoBackListener,
        TimePickerView.OnTimeSelectListener {

    /**
     * Null means create mode. It is also replaced by the server's bean on success, so after a
     * successful publish isEdit reads true.
     */
    private var activityBean: ActivitiesBean? = null

    // 超话
    private var choosedCircle: CircleListBean? = null
    private var circleUnset:Boolean = true

    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the fragment is started.
     */
    private lateinit var chooseCircleResult: ActivityResultLauncher<CircleListBean?>


    private var timePicker: TimePickerView? = null
    private var photoSelector: PhotoSelectorImpl? = null
    private var coverPopup: ActionPopupWindow? = null
    private var cancelPopup: ActionPopupWindow? = null

    private var subscription: Subscription? = null

    /**
     * In edit mode, the server category whose id matches the edited activity is marked chosen. If
     * none matches, the activity's own category is inserted first and marked chosen. For example,
     * server ids 1,2,3 with activity category 5 become 5,1,2,3 with 5 selected.
     */
    override fun updateCategory(data: List<ActivitiesCategoryBean>) {
        categories.clear()
        if (isEdit) {
            var needAddEditCateogory = true
            data.forEach {
                if (it.id == activityBean!!.category.id) {
                    it.isChoosed = true
                    needAddEditCateogory = false
                }
            }
            if (needAddEditCateogory) {
                activityBean!!.category.isChoosed = true
                (data as ArrayList).add(0, activityBean!!.category)
            }
            categories.addAll(data)
            categoryAdapter?.notifyDataSetChanged()
        } else {
            categories.addAll(data)
            categoryAdapter?.notifyDataSetChanged()

        }

    }


    /**
     * The message text routes the outcome, so renaming the publish_success or edit_success strings
     * changes the behaviour. A publish success opens the detail screen with content cleared from
     * the bean. An edit success returns RESULT_OK with the incoming intent.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (Prompt.SUCCESS == prompt && getString(R.string.publish_success) == message && activityBean != null) {
            activityBean!!.content = null
            ActivitiesDetailActivity.start(mActivity, activityBean!!)
            mActivity.finish()
        } else if (Prompt.SUCCESS==prompt && getString(R.string.edit_success)==message){
            if (activityBean!=null) {
                mActivity.setResult(Activity.RESULT_OK, mActivity.intent)
                mActivity.finish()
            }
        }
    }

    private var categoryAdapter: CommonAdapter<*>? = null

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private val categories = ArrayList<ActivitiesCategoryBean>()

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_create_activities
    }

    override val isEdit: Boolean
        get() = activityBean != null

    /**
     * Collects form values across several handlers until setRightClick sends it.
     */
    private var requestBean = PublishActivityRequestBean()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getParcelable yields null when the key is absent, which leaves the fragment in
            // create mode.
            activityBean = requireArguments().getParcelable(BUNDLE_ACTIVITIES_KEY)
            choosedCircle = requireArguments().getParcelable(BUNDLE_CIRCLE_KEY)
            circleUnset = choosedCircle == null
        }
        initChooseCircleResult()
    }

    private fun initChooseCircleResult() {
        chooseCircleResult = registerForActivityResult(object :
                ActivityResultContract<CircleListBean?, CircleListBean?>() {
            // The launch input is ignored; the choosedCircle field is sent instead, under the same
            // key parseResult reads back.
            override fun createIntent(context: Context, input: CircleListBean?): Intent {
                val intent = Intent(context, ChooseCircleActivity::class.java)
                if (choosedCircle != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("circle_list_data", choosedCircle)
                    intent.putExtras(bundle)
                }

                return intent
            }

            // A cancelled pick keeps the current circle. A result without the extra gives null,
            // and the callback then stores that null.
            override fun parseResult(resultCode: Int, intent: Intent?): CircleListBean? {
                if (resultCode != Activity.RESULT_OK) {
                    return choosedCircle
                }
                return intent?.extras?.getParcelable("circle_list_data")
            }
        }
        ) { result ->
            choosedCircle = result
            refreshCircleText()
        }
    }

    private fun launchChooseCircle() {
        chooseCircleResult.launch(choosedCircle)
    }

    /**
     * An empty right text is shown when no circle is chosen, so clearing the circle also clears
     * the label.
     */
    private fun refreshCircleText() {
        if (choosedCircle != null) {
            bt_activities_circle.setRightText(choosedCircle!!.name)
        } else {
            bt_activities_circle.setRightText("")
        }
    }

    override fun setCenterTitle(): String {
        return getString(if (isEdit) R.string.edit_activities else R.string.pub_activities)
    }

    /**
     * activityBean must be set before the snackbar shows, because the timeout handler only
     * navigates when it is non-null.
     */
    override fun creatActivitySuccessed(data: ActivitiesBean) {
        activityBean = data
        showSnackSuccessMessage(getString(R.string.publish_success))
    }

    override fun editActivitySuccessed(data: ActivitiesBean) {
        activityBean = data
        showSnackSuccessMessage(getString(R.string.edit_success))
    }

    /**
     * Only the first picked image is used. Its local path goes to localAvatar, and the same path
     * is previewed through Glide.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        if (photoList.isEmpty()) {
            return
        }
        tv_activities_conver_tip.visibility = View.GONE
        requestBean.localAvatar = photoList[0].imgUrl
        loadCoverImage(photoList[0].imgUrl)
    }

    override fun getPhotoFailure(errorMsg: String) {
    }


    /**
     * Restyles the time and address rows and shifts the toolbar's content down by the status bar
     * height. It then builds the picker, the click handlers and the category grid; all of these
     * need the views to exist.
     */
    override fun initView(rootView: View) {
        bt_activities_time
                .combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bt_activities_time.combinedButtonRightTextView.hint = getString(R.string.choose_activity_time_hint)
        bt_activities_time.combinedButtonRightTextView.textSize = 15f


        bt_activities_address
                .combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bt_activities_address.combinedButtonRightTextView.hint = getString(R.string.edit_activity_address_hint)
        bt_activities_address.combinedButtonRightTextView.textSize = 15f
        bt_activities_time.setRightTextColor(ContextCompat.getColor(requireContext(),R.color.important_for_content))
        val toolbar = rootView.findViewById<View>(R.id.toolbar)
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + DeviceUtils
                .getStatuBarHeight(context), toolbar.paddingRight, toolbar.paddingBottom)
        initTimePicker()
        bindClickListeners()
        initCategoryList()
    }

    /**
     * Categories load asynchronously through updateCategory, while fillEditData writes the edit
     * values into the widgets synchronously.
     */
    override fun initData() {
        initToolbarLeft()
        mPresenter.getCategories()
        fillEditData()
    }

    private fun initToolbarLeft() {
        setLeftTextColor(R.color.themeColor)
        mToolbarLeft.text = getString(R.string.cancel)
    }


    override fun setLeftTitle(): String {
        return getString(R.string.cancel)
    }

    override fun setRightTitle(): String {
        return getString(R.string.publish)
    }

    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    /**
     * Fills only what is read at submit time: trimmed title, price converted by yuan2fen, and the
     * circle as a one-item topics list. Date, area, address, category_id, content and localAvatar
     * were already written by their own handlers.
     */
    override fun setRightClick() {
        val title = et_activities_title.text.toString()
        requestBean.title = title.trim()
        requestBean.expense = ConvertUtils.yuan2fen(et_goods_price.doublePrice.toFloat())
        // With no circle chosen, requestBean.topics is left as it was.
        if (choosedCircle != null) {
            requestBean.topics = ArrayList()
            requestBean.topics.add(choosedCircle!!.id)
        }


        // The empty-address check runs only in edit mode; create mode passes the bean to
        // publishActivity unchecked here.
        if (isEdit) {
            if (bt_activities_address.rightText.isNullOrEmpty()) {
                showSnackErrorMessage(getString(R.string.choose_activity_address_tip))
                return
            }
            mPresenter.editActivity(requestBean, activityBean!!)
        } else {
            mPresenter.publishActivity(requestBean)
        }

    }



    /**
     * Prefills the widgets from the edited bean. The stored date has TIME_SUFFIX stripped, so
     * "yyyy-MM-dd 00:00:00" shows as "yyyy-MM-dd". Area and address are joined with no separator.
     */
    private fun fillEditData() {
        activityBean?.let {
            var date = it.date
            date = date.replace(TIME_SUFFIX, "")
            bt_activities_time.rightText = date.trim()
            bt_activities_address.rightText = it.area + it.address
            et_goods_price.setPrice(ConvertUtils.fen2yuan(it.expense))
            et_activities_title.setText(it.title)
            et_activities_title.setSelection(it.title.length)
            if (it.avatar != null) {
                tv_activities_conver_tip.visibility = View.GONE
                loadCoverImage(it.avatar.url)
            }
            // The content preview comes from bytes cached in shared preferences under
            // BUNDLE_ACTIVITIES_SP_IMAGE_KEY; nothing is drawn when that entry is missing.
            val bytes = SharePreferenceUtils.getBytes(context, BUNDLE_ACTIVITIES_SP_IMAGE_KEY)
            if (bytes != null) {
                iv_activities_content.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            // Of the edited values, only content is copied into requestBean. The original bean
            // itself is passed to editActivity.
            requestBean.content = it.content
        }
        refreshCircleText()
    }

    /**
     * throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
     * open two pickers or screens. Each handler hides the keyboard first.
     */
    private fun bindClickListeners() {

        RxView.clicks(bt_activities_circle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, et_activities_title)
            launchChooseCircle()
        }

        RxView.clicks(bt_activities_time).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, et_activities_title)
            timePicker?.show()
        }

        RxView.clicks(bt_activities_address).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, et_activities_title)
            // In edit mode the address picker is seeded from the original bean, not from any
            // address picked since.
            val area = if (isEdit) activityBean!!.area else requestBean.area
            val address = if (isEdit) activityBean!!.address else requestBean.address
            ChooseActivitiesAddressActivity.start(mActivity, area, address, REQUEST_ADDRESS)
        }
        RxView.clicks(iv_activities_cover).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, et_activities_title)
            initCoverPopup()
            coverPopup?.show()
        }
        RxView.clicks(iv_activities_content).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, et_activities_title)

            // The request code depends on isEdit, but onActivityResult handles both codes the same
            // way.
            TSEditorActivity.start(mActivity,
                    if (isEdit) REQUEST_CONTENT_CREATE else REQUEST_CONTENT_EDIT
                    , requestBean.content, getString(R.string.activity_detail))
        }
    }

    /**
     * Both objects are built lazily and reused. The selector is kept even if the popup already
     * exists, because onActivityResult and onPhotoChooseCallback forward results to it.
     */
    private fun initCoverPopup() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 4))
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
                .item1ClickListener {
                    // This static name records which page started the gallery pick, so that
                    // onPhotoChooseCallback handles only picks made from this fragment.
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = CreateActivitiesFragment::class.java.simpleName
                    photoSelector!!.getPhotoListFromSelector(1, null)
                    coverPopup!!.hide()
                }
                .item2ClickListener {
                    photoSelector!!.getPhotoFromCamera(null)
                    coverPopup!!.hide()
                }
                .bottomClickListener { coverPopup!!.hide() }
                .build()
    }


    /**
     * Keeps only the day part. For example, a picked day formats as "yyyy-MM-dd" for display,
     * while the request gets that string plus " 00:00:00".
     */
    override fun onTimeSelect(date: Date, v: View?) {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = format.format(date)
        bt_activities_time.rightText = dateStr
        requestBean.date = "$dateStr $TIME_SUFFIX"
    }

    private fun initTimePicker() {
        //时间选择器
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        // Calendar months are zero-based, so 11 selects December. The picker therefore spans from
        // now to the last day of that year, with only the year, month and day wheels shown.
        endDate.set(2040, 11, 31)
        timePicker = TimePickerView.Builder(mActivity, this)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time) { v -> bindTimePickerLayout(v) }
                .setContentSize(16)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), getString(R.string.pickerview_hours), getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()

    }

    /**
     * The popup is built once and reshown after that. The second item finishes the activity and
     * discards the form; the third item only dismisses the popup.
     */
    private fun showCancelPopup() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        if (cancelPopup != null) {
            cancelPopup!!.show()
            return
        }
        cancelPopup = ActionPopupWindow.builder()
                .desStr(getString(if (isEdit) R.string.edit_activity_cancle_tip else R.string.create_activity_cancle_tip))
                .item2Str(getString(if (isEdit) R.string.edit_kownledge_cancle else R.string.create_kownledge_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener {
                    mActivity.finish()
                    cancelPopup?.dismiss()
                }
                .item3ClickListener {
                    cancelPopup?.dismiss()
                }
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .bottomClickListener { cancelPopup!!.hide() }
                .build()
        cancelPopup!!.show()

    }

    /**
     * Returns true to report the back press as handled. Edit mode leaves without asking, while
     * create mode asks for confirmation first.
     */
    override fun onBackPressed(): Boolean {
        if (isEdit) {
            mActivity.finish()
        } else {
            showCancelPopup()
        }
        return true
    }


    /**
     * Besides dismissing the windows, this clears the chapter data TSRichTextEditor stored, which
     * onActivityResult reads back as the content.
     */
    override fun onDestroyView() {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        dismissPop(cancelPopup)
        dismissPop(coverPopup)
        timePicker?.dismiss()
        TSRichTextEditor.clearChapterData(requireContext())
        super.onDestroyView()
    }

    private fun initCategoryList() {

        rv_activities_category.layoutManager = createLayoutManager()
        rv_activities_category.addItemDecoration(createItemDecoration())

        categoryAdapter = createCategoryAdapter()
        rv_activities_category.adapter = categoryAdapter

    }


    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Selection is single-choice. Tapping the chosen tag does nothing. Tapping another tag clears
     * every flag, selects that one, stores its id in category_id and redraws. For example, if tag
     * 2 is chosen and tag 0 is tapped, only tag 0 ends up selected.
     */
    private fun createCategoryAdapter(): CommonAdapter<ActivitiesCategoryBean> {
        return object : CommonAdapter<ActivitiesCategoryBean>(
                mActivity, R.layout.item_activity_tag, categories) {

            override fun convert(holder: ViewHolder, data: ActivitiesCategoryBean, position: Int) {
                val textView = holder.getTextView(com.wanhua.lulu.R.id.tv_name)
                textView.text = data.name
                textView.isSelected = data.isChoosed
                // A new throttled click subscription is created on every bind of this holder.
                RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe({
                            // 单选：先清除其他选中项
                            if (!data.isChoosed) {
                                categories.forEach { it.isChoosed = false }
                                // Since data.isChoosed was false inside this branch, this always
                                // sets the tapped item to true.
                                categories[position].isChoosed = !data.isChoosed
                                requestBean.category_id = data.id.toInt()
                                if (categoryAdapter != null) {
                                    categoryAdapter!!.notifyDataSetChanged()
                                }
                            }
                        }) { it.printStackTrace() }
            }
        }
    }

    /**
     * Spacing values are converted from dp to pixels for the current screen density.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return CircleGridDecoration(
                ConvertUtils.dp2px(mActivity, 9f),
                ConvertUtils.dp2px(mActivity, 18f),
                false)
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        // Category tags are laid out three per row.
        return GridLayoutManager(mActivity, 3)
    }

    private fun loadCoverImage(url: String) {
        Glide.with(mActivity)
                .load(url)
                .into(iv_activities_cover)
    }

    /**
     * Supplies the custom layout's buttons. Submit calls returnData, which passes the wheel date
     * to onTimeSelect through the listener given to the builder, and then closes the picker.
     */
    private fun bindTimePickerLayout(v: View) {
        val submitButton = v.findViewById<TextView>(R.id.btnSubmit)
        val cancelButton = v.findViewById<TextView>(R.id.btnCancel)
        submitButton.setOnClickListener {
            timePicker?.returnData()
            timePicker?.dismiss()
        }
        cancelButton.setOnClickListener {
            timePicker?.dismiss()
        }

    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Gallery picks arrive on this event bus tag. They are forwarded to the selector as a
     * REQUEST_GALLERY success, but only when this page started the pick.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun onPhotoChooseCallback(data: Intent) {
        if (photoSelector != null && CreateActivitiesFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data)
        }
    }

    /**
     * The photo selector sees every result first, including the address and editor codes. A null
     * data then stops processing for all codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_ADDRESS -> {
                val address = data.getParcelableExtra<GoodsAddressBean>("bundle_goods_address") ?: return
                // The area is built as "province city county", with empty parts skipped. For
                // example, P, C and X with detail D give area "P C X" and the label "P C X D".
                var area = ""
                if (!address.province.isNullOrEmpty()) {
                    area += address.province + " "
                }
                if (!address.city.isNullOrEmpty()) {
                    area += address.city + " "
                }
                if (!address.county.isNullOrEmpty()) {
                    area += address.county
                }
                if (!area.isNullOrEmpty()) {
                    requestBean.area = area
                }
                if (!address.detail.isNullOrEmpty()) {
                    requestBean.address = address.detail
                }
                // 只修改了area或者address
                if (isEdit){
                    // A null original value counts as changed. If either area or address matches
                    // the original, the coordinates in requestBean are cleared.
                    val areaSame = if(activityBean!!.area!=null) activityBean!!.area== area else false
                    val addressSame = if(activityBean!!.address!=null) activityBean!!.address== address.detail else false
                    if (areaSame||addressSame){
                        requestBean.latitude = null
                        requestBean.longitude = null
                    }
                }
                var realArea = if (!area.isNullOrEmpty()) {
                    area
                } else {
                    ""
                }
                if (!address.detail.isNullOrEmpty()) {
                    realArea += " " + address.detail
                }
                // The label is left untouched when the picker returned no area and no detail.
                if (!realArea.isNullOrEmpty()) {
                    bt_activities_address.setRightText(realArea)
                }
            }
            REQUEST_CONTENT_CREATE,
            REQUEST_CONTENT_EDIT -> {
                // A missing draft becomes an empty string. With empty content the preview is set
                // to null, clearing any earlier image.
                val content = TSRichTextEditor.getChapterData(requireContext()) ?: ""
                val bitmap = if (content.isNotEmpty()) {
                    val bytes = TSRichTextEditor.getChapterBitmap(requireContext())
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    null
                }
                iv_activities_content.setImageBitmap(bitmap)
                requestBean.content = content
            }
        }

    }


    companion object {

        const val BUNDLE_ACTIVITIES_KEY = "bundle_activities"
        const val BUNDLE_CIRCLE_KEY = "bundle_circle"
        /**
         * Shared preferences key for the cached content preview read by fillEditData.
         */
        const val BUNDLE_ACTIVITIES_SP_IMAGE_KEY = "bundle_activities_SP_IMAGE" //编辑状态下，编辑内容的图片缓存


        /**
         * Request codes for the address picker and the rich text editor, matched in
         * onActivityResult; both editor codes lead to the same handling.
         */
        const val REQUEST_ADDRESS = 1058
        const val REQUEST_CONTENT_CREATE = 1059
        const val REQUEST_CONTENT_EDIT = 1060

        /**
         * Appended to the picked day in onTimeSelect and stripped again in fillEditData.
         */
        const val TIME_SUFFIX = "00:00:00"


        /**
         * A null arguments bundle gives create mode with no preset circle.
         */
        fun newInstance(arguments: Bundle?): CreateActivitiesFragment {
            val fragment = CreateActivitiesFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

}
