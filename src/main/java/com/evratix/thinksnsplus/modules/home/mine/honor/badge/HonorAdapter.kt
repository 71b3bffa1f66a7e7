package com.evratix.thinksnsplus.modules.home.mine.honor.badge

import android.app.Activity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.modules.home.mine.honor.user.UserHonorActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A row of a user's badge icons; an item with id 0 stands for the badges that did not fit. Any tap
 * opens the user's full badge list.
 */
class HonorAdapter(activity: Activity, datas: List<HonorBean>, private val userId: Long?) :
    CommonAdapter<HonorBean>(activity, R.layout.item_honor, datas) {

    override fun convert(holder: ViewHolder, data: HonorBean, position: Int) {
        if (data.id == 0L) {
            holder.setImageResource(R.id.iv_honor, R.mipmap.ico_honor_more)
        } else {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_honor), data.medal?.url)
        }
        holder.convertView.setOnClickListener { UserHonorActivity.start(mContext, userId ?: 0L) }
    }
}
