/*
 * Builds a department path of up to five levels as a list of DepartMentBean, one row per level.
 * Tapping a row launches a picker through resultLauncher, passing the bean of the level above, and
 * the picked bean comes back in onActivityResult to replace that row. Picking a level drops every
 * level below it and adds a blank row for the next one. The starting rows come from the arguments
 * under choosedTypeKey, or else a single blank row. The right button sends the rows back under the
 * same key with RESULT_OK and finishes the activity.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.evratix.thinksnsplus.modules.train.create.choose_department.list.ChooseDepartmentTypeListActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

class ChooseDepartmentTypeFragment : TSListFragment<ChooseDepartmentTypeContract.Presenter,
        DepartMentBean>(), ChooseDepartmentTypeContract.View, MultiItemTypeAdapter.OnItemClickListener,
        ActivityResultCallback<DepartMentBean?> {

    /**
     * Index of the row the user last tapped. onItemClick must set it before launching, because
     * onActivityResult writes the returned bean at this index.
     */
    private var selectedPosition = 0
    private var resultLauncher: ActivityResultLauncher<DepartMentBean?>? = null

    @Inject
    lateinit var mChooseDepartmentTypeListPresenter: ChooseDepartmentTypePresenter

    /**
     * Levels passed in by the caller. setRightClick refills this same list to carry the result
     * back.
     */
    private var chosenTypes: ArrayList<DepartMentBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is created before injection, and this fragment is its result callback.
        resultLauncher = ChooseDepartmentTypeListActivity.getResultLauncher(mActivity as TSActivity<*, *>, this)
        DaggerChooseDepartmentTypeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseDepartmentTypeModule(ChooseDepartmentTypeModule(this))
                .build().inject(this)
        // When newInstance got a null bundle there are no arguments, so chosenTypes stays null and
        // initData starts from a blank row.
        if (arguments != null) {
            chosenTypes = requireArguments().getParcelableArrayList(choosedTypeKey)
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.filter_department)
    }

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_choose_department_type
    }

    override fun getAdapter(): MultiItemTypeAdapter<DepartMentBean> {
        val adapter: MultiItemTypeAdapter<DepartMentBean> = ChooseDepartmentTypeAdapter(
                requireContext(), mListDatas
        )
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        selectedPosition = position
        // the first level has no parent, deeper levels pass the previous level's choice
        resultLauncher?.launch(if (position == 0) null else mListDatas[position - 1])
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // This is true when chosenTypes is null (null != false) and also when it is empty, so both
        // cases start from a single blank row.
        if (chosenTypes?.isNullOrEmpty() != false) {
            resetList()
        } else {
            // Restores the path passed in as it stands, without adding a trailing blank row.
            mListDatas.addAll(chosenTypes!!)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        setRightButtonStyle()
        (view?.findViewById<View>(R.id.tv_reset) as TextView).setOnClickListener {
            resetList()
        }
    }

    /**
     * A single blank bean stands for an unchosen first level.
     */
    private fun resetList() {
        mListDatas.clear()
        mListDatas.add(DepartMentBean())
        refreshData()
    }

    override fun setLeftClick() {
        super.setLeftClick()
    }

    /**
     * Copies every row, including any trailing blank row, into chosenTypes, creating the list
     * first if no arguments supplied one.
     */
    override fun setRightClick() {
        val intent = Intent()
        val bundle = Bundle()
        if (null == chosenTypes) {
            chosenTypes = ArrayList()
        }
        chosenTypes?.clear()
        chosenTypes?.addAll(mListDatas)
        bundle.putParcelableArrayList(choosedTypeKey, chosenTypes)
        intent.putExtras(bundle)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }

    override fun onActivityResult(result: DepartMentBean?) {
        // A null result means nothing was picked, so the list stays as it is.
        if (null == result) {
            return
        }
        mListDatas[selectedPosition] = result
        // With maxDepth 5, picking on the last row at index 3 adds a fifth row. Picking on index 4
        // adds nothing, so there are never more than five rows.
        if (selectedPosition == mListDatas.size - 1) {
            if (selectedPosition < maxDepth - 1) {
                mListDatas.add(DepartMentBean())
            }
        } else {
            // drop every level below the changed one
            var i = mListDatas.size - 1
            val stopAt = selectedPosition + 1
            while (i >= stopAt) {
                mListDatas.removeAt(i)
                i--
            }
            mListDatas.add(DepartMentBean())
        }
        refreshData()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Long clicks are consumed and do nothing.
        return true
    }

    companion object {
        /**
         * The most levels the path may hold.
         */
        const val maxDepth = 5
        /**
         * The same key is read from the arguments and written into the result extras.
         */
        const val choosedTypeKey = "bundle_choosed_type"
        fun newInstance(bundle: Bundle?): ChooseDepartmentTypeFragment {
            val fragment = ChooseDepartmentTypeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
