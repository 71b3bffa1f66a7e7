/*
 * Shows a user's certificates in a two-column grid and opens a certificate's detail screen when
 * one is tapped. initView runs the base setup first, then builds the Dagger component that injects
 * the presenter, then reads user_id from the arguments. The presenter reads that id back through
 * getUserId, and getUserId returns 0 until the read has run. The adapter shares mListDatas with
 * the presenter, which reads its size to page.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.modules.online_course.certificate.look.LookCertificateActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

class HonorCertificationListFragment : TSListFragment<HonorCertificationListContract.Presenter, HonorBean>(), HonorCertificationListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var mHonorBadgeListPresenter: HonorCertificationListPresenter
    /**
     * Stays 0 when no arguments are set. getUserId hands it out as a Long? but it is never null.
     */
    private var userId: Long = 0L



    /**
     * Builds the adapter over mListDatas, the same list the presenter counts for its load-more
     * offset. The fragment itself receives the adapter's item clicks.
     */
    override fun getAdapter(): CommonAdapter<HonorBean> {
        val honorBadgeListAdapter = HonorCertificationListAdapter(requireContext(), mListDatas)
        honorBadgeListAdapter.setOnItemClickListener(this)
        return honorBadgeListAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }
    override fun getUserId(): Long? {
        return userId
    }
    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The module gives this fragment to the component as the contract view, and the
        // presenter's constructor receives it. inject then fills mHonorBadgeListPresenter.
        DaggerHonorCertificationPresenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .honorCertificationPresenterModule(HonorCertificationPresenterModule(this))
                .build()
                .inject(this)
        // If the arguments lack the user_id key, getLong returns 0, which matches the field's
        // default.
        if (arguments != null) {
            userId = requireArguments().getLong("user_id")
        }

        // Adds spacing_mid_small_8dp of padding on the left and right of the grid and none at the
        // top or bottom.
        mRvList.setPadding(resources
                .getDimensionPixelOffset(R.dimen.spacing_mid_small_8dp), 0, resources
                .getDimensionPixelOffset(R.dimen.spacing_mid_small_8dp), 0)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The !! throws if the item at position is null. position indexes the same mListDatas that
        // the adapter binds.
        LookCertificateActivity.start(mActivity,mListDatas[position]!!)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    companion object {

        /**
         * The bundle should carry a Long under user_id, the key initView reads. A null bundle
         * leaves userId at 0.
         */
        fun newInstance(args: Bundle?): HonorCertificationListFragment {
            val fragment = HonorCertificationListFragment()
            fragment.arguments=args
            return fragment
        }
    }

}
