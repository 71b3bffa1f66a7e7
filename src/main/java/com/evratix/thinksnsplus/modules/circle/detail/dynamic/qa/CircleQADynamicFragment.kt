/*
 * Shows a refreshable list of dynamics, built on DynamicFragment and configured through its
 * arguments: a fixed dynamic_type of circle_qa_comment plus a source id. It shows a toolbar with a
 * black back icon and turns off the header, center loading and status bar. After cached or network
 * data arrives, it recolors the list container and, when hosted in a CircleDetailFragment, tells
 * the parent to stop its refresh animation. When a newly shown dynamic's commodity id equals the
 * source id, the parent is switched to page 0.
 */
package com.evratix.thinksnsplus.modules.circle.detail.dynamic.qa

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

class CircleQADynamicFragment : DynamicFragment(), CircleDetailFragment.RefreshListener {


    override fun getDynamicFrom(): String {
        return "from_cirlce_detial"
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mToolbarLeft.setCompoundDrawables(
                UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back, Color.BLACK), null, null, null)
    }

    fun onDynamicChanged(dynamicBean: DynamicDetailBean?, position: Int) {
        val isInCircleDetail = parentFragment is CircleDetailFragment
    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // The color is chosen after super has handled the response: white when mListDatas is
        // empty, bgColor otherwise.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
        // The parent may be some other fragment, so the cast is done only after the type check.
        if (parentFragment is CircleDetailFragment) {
            (parentFragment as CircleDetailFragment).hideRefreshAnimation()
        }
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Same rule as the cache path, so cached and network data look alike.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
        if (parentFragment is CircleDetailFragment) {
            (parentFragment as CircleDetailFragment).hideRefreshAnimation()
        }
    }

    fun getFollow() {
        // 不需要
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        val parentFragment = parentFragment
        // position indexes mListDatas directly, so it must lie within the list.
        val dynamicDetailBean = mListDatas[position]
        // All conditions must hold. With source id 5 and a commodity id of 5 under a
        // CircleDetailFragment parent, page 0 is selected. With source id 0, or with a null
        // commodity or commodity id, nothing changes.
        if (getSourceId() > 0 && dynamicDetailBean.commodity != null
                && dynamicDetailBean.commodity.id != null && dynamicDetailBean.commodity.id == getSourceId()
                && parentFragment is CircleDetailFragment) {
            parentFragment.setCurrentPage(0)
        }

    }

    override fun onRefresh() {
        // A refresh always asks the presenter for the first page (DEFAULT_PAGE_MAX_ID) with
        // isLoadMore false. When mPresenter is null, nothing is requested.
        mPresenter?.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.qa_and_answer)
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun isShowHeader(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    fun isPreloadEnabled(): Boolean {
        return false
    }

    fun isAutoLoadEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * The id passed in, such as the one from CircleQAActivity, is stored under
         * bundle_application_source_id next to the fixed dynamic_type.
         */
        fun newInstance(applicationId: Long): CircleQADynamicFragment {
            val fragment = CircleQADynamicFragment()
            val bundle = Bundle()
            bundle.putString("dynamic_type", "circle_qa_comment")
            bundle.putLong("bundle_application_source_id", applicationId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
