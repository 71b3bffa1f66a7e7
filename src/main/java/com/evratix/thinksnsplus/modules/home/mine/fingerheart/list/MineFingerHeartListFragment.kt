/*
 * Lists finger-heart records. The list type, all or received, is read from the fragment arguments
 * in onCreate. A title row opens a year-month picker. Picking a month passes the formatted month
 * to the presenter and shows the parent pager's return-to-all control, and resetToAllDate asks the
 * presenter to drop that filter. Row clicks open the post detail screen for the record's feed_id.
 * Dagger injection runs in initView after the base setup.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.TimePickerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordBean
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity
import com.evratix.thinksnsplus.modules.home.mine.fingerheart.MineFingerHeartPagerFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@Suppress("FINAL_UPPER_BOUND")
open class MineFingerHeartListFragment : TSListFragment<MineFingerHeartListContract.Presenter, FingerHeartRecordBean>(),
    MineFingerHeartListContract.View,
    MultiItemTypeAdapter.OnItemClickListener,
    TimePickerView.OnTimeSelectListener {
	
	companion object {
		/**
		 * Type values are stored under BUNDLE_TYPE_KEY and returned by getType().
		 */
		const val TYPE_ALL = 0
		const val TYPE_RECEIVED = 1
		const val BUNDLE_TYPE_KEY = "bundle_type"
		
		/**
		 * Defaults to TYPE_ALL. The type travels in the arguments bundle, so it survives fragment
		 * recreation.
		 */
		fun newInstance(type: Int = TYPE_ALL): MineFingerHeartListFragment {
			val targetFragment = MineFingerHeartListFragment()
			val bundle = Bundle()
			bundle.putInt(BUNDLE_TYPE_KEY, type)
			targetFragment.arguments = bundle
			return targetFragment
		}
	}
	
	/**
	 * Month picker built on the first title-row click and reused after that. It is dismissed in
	 * onDestroyView.
	 */
	private var timePicker: TimePickerView? = null
	
	override fun setUseStatusView(): Boolean {
		return false
	}
	
	var keyWord: String? = null
	
	override fun getKeyWords(): String? {
		return keyWord
	}
	
	@Inject
	lateinit var mMinePresenter: MineFingerHeartListPresenter
	
	private var type = 0
	
	override fun showToolBarDivider(): Boolean {
		return false
	}
	
	override fun showToolbar(): Boolean {
		return false
	}
	
	override fun sethasFixedSize(): Boolean {
		return true
	}
	
	override fun getAdapter(): MultiItemTypeAdapter<FingerHeartRecordBean> {
		val adapter = MultiItemTypeAdapter<FingerHeartRecordBean>(requireContext(), mListDatas)
		// The title delegate receives the current type value, which onCreate sets from the
		// arguments.
		adapter.addItemViewDelegate(object : MineFingerHeartListTitleAdapter(type) {
			override fun onItemClick(t: FingerHeartRecordBean) {
				if (timePicker == null) {
					createTimePicker()
				}
				timePicker?.show()
			}
		})
		adapter.setOnItemClickListener(this)
		return adapter
	}
	
	override fun initView(rootView: android.view.View) {
		super.initView(rootView)
		// Injection runs after super.initView, so members injected here are not yet set while the
		// base class's initView runs.
		DaggerMineFingerHeartPresenterComponent.builder()
				.appComponent(AppApplication.AppComponentHolder.getAppComponent())
				.mineFingerHeartModule(MineFingerHeartModule(this))
				.build()
				.inject(this)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (arguments != null) {
			// Without arguments, type stays 0, which is TYPE_ALL.
			type = requireArguments().getInt(BUNDLE_TYPE_KEY)
		}
	}
	
	fun resetToAllDate() {
		mPresenter.rebackToAllDate()
	}
	
	override fun getType(): Int {
		return type
	}
	
	override fun onTimeSelect(date: Date?, v: android.view.View?) {
		// A null date falls back to epoch millis 0 before it is formatted as year-month.
		val time = TimeUtils.getYeayMonth(date?.time ?: 0)
		// After handing the month to the presenter, the parent pager's return-to-all control is
		// shown if this fragment is nested in that pager. resetToAllDate is the reverse path.
		mPresenter.updateForMonthSelected(time)
		(parentFragment as? MineFingerHeartPagerFragment)?.setReturnAllVisible(true)
	}
	
	private fun createTimePicker() {
		//时间选择器
		val startDate = Calendar.getInstance()
		val endDate = Calendar.getInstance()
		val selectedDate = Calendar.getInstance()
		// Calendar months are zero-based, so the month argument 3 is the fourth month. The range
		// ends at the current time.
		startDate.set(2023, 3, 1)
		// setType shows only the year and month wheels, so only the year-month of the picked Date
		// is used.
		timePicker = TimePickerView.Builder(mActivity, this)
				.setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setLayoutRes(R.layout.pickerview_custom_time) { v ->
					val btnSubmit = v.findViewById<TextView>(R.id.btnSubmit)
					val ivCancel = v.findViewById<TextView>(R.id.btnCancel)
					btnSubmit.setOnClickListener {
						//确认并退出
						timePicker?.returnData()
						timePicker?.dismiss()
					}
					ivCancel.setOnClickListener { v1: android.view.View? ->
						//取消并退出
						timePicker?.dismiss()
					}
				}
				.setContentSize(16)
				.setType(booleanArrayOf(true, true, false, false, false, false))
				.setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month),
						getString(R.string.pickerview_day), getString(R.string.pickerview_hours),
						getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
				.setLineSpacingMultiplier(1.5f)
				.isCenterLabel(false)
				.build()
	}
	
	override fun onItemClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) {
		// feed_id is converted to Long for the detail screen, and position indexes mListDatas
		// directly.
		DynamicDetailActivity.start(mActivity, mListDatas[position].feed_id.toLong())
	}
	
	override fun onItemLongClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
		// Returning false leaves long presses unhandled.
		return false
	}
	
	override fun onDestroyView() {
		// Dismissing first keeps a showing picker from outliving the destroyed view.
		timePicker?.dismiss()
		super.onDestroyView()
	}
}
