/*
 * Binds one applicant row: the avatar and name come from the applicant's user, and the name is
 * empty when the user or name is null. The check-in label stays hidden unless a subclass overrides
 * showCheckIn to return true. ApplyTableListFragment does this only in its all-applicants mode.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import android.content.Context
import android.view.View
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.beans.train.isChecked
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class ApplyTableListAdapter(context: Context, datas: MutableList<AppliedBean>)
    : CommonAdapter<AppliedBean>(context, R.layout.item_apply_table, datas) {

    override fun convert(holder: ViewHolder, data: AppliedBean, position: Int) {
        ImageUtils.loadCircleUserHeadPic(data.user, holder.getView<UserAvatarView>(R.id.iv_header_headpic))
        holder.setText(com.wanhua.lulu.R.id.tv_name, data.user?.name ?: "")

        // When the label is shown, its text and colour both follow isChecked: checked rows use
        // colorW3, unchecked rows use the theme colour.
        if (showCheckIn()) {
            holder.setVisible(R.id.tv_check_in, View.VISIBLE)
            holder.setText(R.id.tv_check_in, if (data.isChecked()) R.string.checked else R.string.uncheck)
            holder.setTextColorRes(R.id.tv_check_in, if (data.isChecked()) R.color.colorW3 else R.color.themeColor)
        } else {
            holder.setVisible(R.id.tv_check_in, View.GONE)
        }

    }

    open fun showCheckIn() = false

}
