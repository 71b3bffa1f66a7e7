/*
 * Adapter over a mutable list of AppendixBean items that shows each one with the
 * item_appendix_list layout. CommonAdapter handles the single layout and calls convert once per
 * row.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import android.content.Context

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class StudyItemAdapter (context: Context, datas: MutableList<AppendixBean>) :
    CommonAdapter<AppendixBean>(context, R.layout.item_appendix_list, datas) {
    override fun convert(holder: ViewHolder, data: AppendixBean, position: Int) {

    }
}
