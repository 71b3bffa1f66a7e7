/*
 * Adapts the shared Q&A list item for a home row. It claims only items with a positive id and uses
 * its own layout. Hidden content and an imageless container are made INVISIBLE, so they keep their
 * space. Each item's container gets a width fixed from the screen width.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.list.QAListAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class HomeQaAdapter(mContext: Context) : QAListAdapter(mContext) {
    val context: Context = mContext
    /**
     * Computed once at construction: screen width in pixels minus home_item_qa_margin. For
     * example, 1080 px minus 60 px gives 1020 px.
     */
    private val itemWidth: Float = mContext.resources.displayMetrics.widthPixels.toFloat() - mContext.resources.getDimension(R.dimen.home_item_qa_margin)

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_qa_adapter
    }

    override fun isForViewType(item: QABean, position: Int): Boolean {
        // Ids of 0 or less match HomeQaAdapterMore instead, so each item fits exactly one of the
        // two delegates.
        return item.id > 0
    }

    override fun hideContent(contentLL: LinearLayout) {
        contentLL.visibility = View.INVISIBLE
    }

    override fun setImageContainerVisible(flImageContaienr: FrameLayout, hasImage: Boolean) {
        flImageContaienr.visibility = if (hasImage) View.VISIBLE else View.INVISIBLE
    }

    override fun convert(holder: ViewHolder, data: QABean, lastT: QABean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastT, position, itemCounts)
        val layoutParams = holder.getView<ViewGroup>(R.id.rl_item_contaner)?.layoutParams
        // The width is written into the container's existing layout params after the parent binds,
        // and toInt() drops any fraction.
        layoutParams?.width = itemWidth.toInt()
    }
}
