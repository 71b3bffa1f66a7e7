/*
 * Reuses the text-only info list item on the home screen with its own layout. After the parent
 * binds the row, it rewrites the comment label.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemForText
import com.zhy.adapter.recyclerview.base.ViewHolder

class HomInfoAdapter(mIsShowContent:Boolean):InfoListItemForText(mIsShowContent) {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_info
    }

    override fun convert(holder: ViewHolder, data: InfoBean, lastData: InfoBean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastData, position, itemCounts)
        // Because this runs after super.convert, it replaces any text the parent set on this view.
        // A count of 0 shows the no-comment string. Any other count goes through
        // ConvertUtils.numberConvert and is placed into the format string.
        holder.setText(R.id.item_info_comment, if (data.comments_count == 0) holder.convertView.resources.getString(R.string.no_info_comment_now) else
            holder.convertView.resources.getString(R.string.info_comment_num_format, ConvertUtils.numberConvert(data.comments_count)))
    }
}
