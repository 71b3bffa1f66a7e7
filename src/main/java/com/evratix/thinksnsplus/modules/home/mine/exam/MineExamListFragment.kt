/*
 * Shows the user's exams as a list. The base list fragment drives loading, and the adapter draws
 * each row from the shared mListDatas. In initView, the Dagger component is built and injects the
 * presenter, with this fragment as the view. The presenter reads the size of that same list to
 * page further results.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

open class MineExamListFragment : TSListFragment<MineExamListContract.Presenter, ExamsBean>(),
        MineExamListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var mMineTestListPresenter: MineExamListPresenter

    override fun initView(rootView: View) {
        // The base view setup runs before injection, so the presenter field is only set once
        // initView has returned.
        super.initView(rootView)
        DaggerMineExamPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineExamPresenterModule(MineExamPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun setCenterTitle(): String = getString(R.string.mine_test)

    /**
     * The adapter holds mListDatas itself, so rows change when the base class updates that list.
     */
    override fun getAdapter(): CommonAdapter<ExamsBean> {
        return MineExamtListAdapter(mActivity,mListDatas)
    }

    /**
     * Left empty because the adapter attaches its own click listeners to each row and its buttons.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun sethasFixedSize(): Boolean =true
    override fun showToolBarDivider(): Boolean = false
    override fun setListBackColor(): Int=R.color.white
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }


    companion object {
        fun newInstance(): MineExamListFragment {
            return MineExamListFragment()
        }
    }
}
