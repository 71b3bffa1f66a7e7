/*
 * Shows the "more" entry of the home Q&A row as a static layout. It matches only items whose id is
 * 0 or less, the opposite of HomeQaAdapter.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.list.QAListAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class HomeQaAdapterMore(mContext: Context) : QAListAdapter(mContext) {
    val context: Context = mContext

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_qa_adapter_more
    }

    override fun isForViewType(item: QABean, position: Int): Boolean {
        return item.id <= 0
    }


    /**
     * Skipping super keeps the parent's Q&A binding from running on the placeholder item.
     */
    override fun convert(holder: ViewHolder, data: QABean, lastT: QABean?, position: Int, itemCounts: Int) {
        // the "more" item has nothing to bind
    }

}
