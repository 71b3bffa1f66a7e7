/*
 * Binds each AppendixBean to an item_appendix_list row, showing a filled or stroked choose icon by
 * its choosed flag, the name, and one line with size and creation time. A tap on the icon goes to
 * onChooseClick, which is empty here so subclasses can react to it.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class AppendixListAdapter(context: Context, datas: MutableList<AppendixBean>) :
        CommonAdapter<AppendixBean>(context, R.layout.item_appendix_list, datas) {

    override fun convert(holder: ViewHolder, data: AppendixBean, posi: Int) {
        holder.setImageResource(R.id.iv_choose, if (data.choosed) R.mipmap.ico_choose_fill else R.mipmap.ico_choose_stroke)
        // A null name is shown as empty text, so a recycled row does not keep the previous item's
        // name.
        holder.getView<TextView>(com.wanhua.lulu.R.id.tv_name).text = data.name ?: ""
        // Any formatting failure is printed and tv_size is cleared, so the recycled row shows no
        // stale text.
        try {
            // A null size is treated as 0 bytes, so the unit conversion always gets a Long.
            holder.setText(
                    R.id.tv_size,
                    mContext.getString(
                            R.string.appendix_size_time_format,
                            ConvertUtils.byte2FitMemorySizeUnit(data.size?.toLong() ?: 0L),
                            TimeUtils.getTimeFriendlyNormal(data.created_at)
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.tv_size, "")
        }
        // A new listener replaces the recycled view's old one on each bind, so a click reports
        // this bind's data and posi.
        holder.getView<View>(R.id.iv_choose).setOnClickListener {
            onChooseClick(data,posi)
        }
    }

    open fun onChooseClick(data : AppendixBean,posi : Int){

    }
}
