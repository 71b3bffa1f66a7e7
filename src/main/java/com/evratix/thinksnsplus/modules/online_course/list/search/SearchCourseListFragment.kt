package com.evratix.thinksnsplus.modules.online_course.list.search

import android.os.Bundle

import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

/**
 * Course list driven by search text. Nothing loads on entry and no cache is read, so rows appear
 * only after a keyword arrives.
 */
class SearchCourseListFragment : OnlineCourseListFragment(), ISearchListener {

    private var searchListener: ISearchSuceesListener? = null

    fun setSearchListener(l: ISearchSuceesListener) {
        searchListener = l
    }

    override fun autoLoadInitData() = false

    override fun isNeedRefreshDataWhenComeIn() = false

    override fun isNeedRequestNetDataWhenCacheDataNull() = false

    override fun isRefreshEnable() = true

    fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        //不需要缓存数据
    }

    /**
     * Text equal to the current search is ignored, so repeated input does not refetch. Otherwise
     * onRefresh runs at once while the refresh layout is opening, or when autoRefresh is refused
     * because the layout is not idle.
     */
    override fun onEditChanged(str: String?) {
        if (str == getSearchText()) {
            return
        }
        setKeyWords(str)
        if (mRefreshlayout.state.isOpening || !mRefreshlayout.autoRefresh()) {
            onRefresh(mRefreshlayout)
        }
    }

    override fun showTipNotEmptyView() = false

    /**
     * The listener is told only after the base class has applied the results, and it gets the
     * current search text.
     */
    override fun onNetResponseSuccess(data: MutableList<OnlineCourseBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        searchListener?.onSearchSucees(getSearchText())
    }

    override fun handleEmptyClick() {
    }

    companion object {

        fun newInstance(): SearchCourseListFragment {
            val fragment = SearchCourseListFragment()
            val bundle = Bundle()
            bundle.putInt("bundle_page_type", 1)
            fragment.arguments = bundle
            return fragment
        }

    }

}
