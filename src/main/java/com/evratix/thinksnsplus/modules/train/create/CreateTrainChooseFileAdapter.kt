/*
 * Shows the chosen attachments by name, each with a close button that removes that entry from the
 * adapter's list and redraws every row.
 */
package com.evratix.thinksnsplus.modules.train.create

import android.content.Context
import android.view.View

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class CreateTrainChooseFileAdapter : CommonAdapter<AppendixBean> {
    constructor(context: Context, datas: MutableList<AppendixBean>) : super(context, R.layout.item_train_choose_appendix, datas)

    private fun removeItem(position: Int, v: View) {
        mDatas.removeAt(position)
        // A full refresh rebinds every row, so each close listener captures its new position after
        // a removal.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, t: AppendixBean, position: Int) {
        // An attachment with a null name shows as an empty label.
        holder.setText(com.wanhua.lulu.R.id.tv_name, t.name ?: "")
        holder.setOnClickListener(com.wanhua.lulu.R.id.iv_close, View.OnClickListener { v ->
            removeItem(position, v)
        })
    }
}
