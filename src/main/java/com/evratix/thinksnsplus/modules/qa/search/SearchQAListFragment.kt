/*
 * Lists Q&A search results as a QAListFragment subclass whose arguments carry list type 2. It
 * loads nothing on entry and does no cache request, so data comes only from keyword changes passed
 * to onEditChanged. Each successful network response reports the current keyword to an optional
 * listener.
 */
package com.evratix.thinksnsplus.modules.qa.search

import android.os.Bundle

import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

/**
 * 搜索问答列表类型
 */
class SearchQAListFragment : QAListFragment(), ISearchListener {

    companion object {
        fun newInstance(): SearchQAListFragment {
            val args = Bundle()
            val fragment = SearchQAListFragment().apply {
                arguments = args
                // Adds type 2 to the arguments bundle set just above, under the bundle_qa_list_typ
                // key.
                arguments!!.putInt("bundle_qa_list_typ", 2)
            }
            return fragment
        }
    }

    private var searchSuccessListener: ISearchSuceesListener? = null

    fun setSearchSuccessListener(searchSuccessListener: ISearchSuceesListener) {
        this.searchSuccessListener = searchSuccessListener
    }

    override fun onEditChanged(text: String?) {
        // Repeating the same keyword, including null twice, triggers no refresh.
        if (text == keyWords) return
        keyWords = text

        // Refreshes with the new keyword at once while the layout is opening, or when autoRefresh is refused (not idle).
        if (mRefreshlayout.state.isOpening || !mRefreshlayout.autoRefresh()) {
            onRefresh(mRefreshlayout)
        }
    }

    override fun onNetResponseSuccess(data: MutableList<QABean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (searchSuccessListener != null) {
            // Fires for both refreshes and load-more pages, and only if a listener was set.
            searchSuccessListener!!.onSearchSucees(keyWords)
        }
    }

    fun requestCacheData(max_id: Long?, isLoadMore: Boolean) {
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return false
    }

    override fun autoLoadInitData(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }
}
