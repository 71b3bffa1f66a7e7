/*
 * Shows the ranking for one exam as a list. During view setup it reads the exam id from its
 * arguments. It then builds a Dagger component with itself as the contract view and injects the
 * presenter. The presenter later calls back for that id and for the current list. Rows are drawn
 * by MineExamtListAdapter over the base list data.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

open class MineExamRankListFragment : TSListFragment<MineExamRankListContract.Presenter, ExamRankBean>(),
        MineExamRankListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Stays 0 when the fragment has no arguments or the key is absent, and that 0 is then the id
     * the presenter sends.
     */
    private var examId: Long = 0

    companion object {

        val examIdKey = "exam_id"

        fun newInstance(args:Bundle?): MineExamRankListFragment {
            val fragment = MineExamRankListFragment()

            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mMineTestListPresenter: MineExamRankListPresenter

    override fun getExamId(): Long {
        return examId
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        if (arguments != null) {
            examId = requireArguments().getLong(examIdKey)
        }

        // The module hands this fragment to the presenter's constructor as its view, and inject
        // fills mMineTestListPresenter.
        DaggerMineExamRankPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineExamRankPresenterModule(MineExamRankPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.mine_test_rank)
    }

    override fun getAdapter(): CommonAdapter<ExamRankBean>  = MineExamtListAdapter(
            this@MineExamRankListFragment.mActivity,
            mListDatas
    )

    /**
     * Row clicks do nothing here, because the adapter attaches its own listeners to the avatar and
     * the name.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

}
