/*
 * Binds activity cards on the home screen as a list delegate that accepts every item it is
 * offered. A full bind loads the cover and title, picks the join icon, and wires a throttled click
 * on the whole row that opens the activity detail screen. The payload overload runs the full bind
 * only when it gets an empty, non-null payload list.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

open class HomeActivityAdapter : IItemViewDelegate<ActivitiesBean> {
    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_home_activity
    }

    open fun isAllowAutoRefresh(): Boolean {
        return false
    }

    /**
     * Returns true for any item and position, including a null item, so every row offered to this
     * delegate is claimed.
     */
    override fun isForViewType(item: ActivitiesBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: ActivitiesBean?, lastT: ActivitiesBean?, position: Int, itemCounts: Int) {
        data?.let {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_activities_cover), it.avatar?.url)
            holder.setText(com.evratix.thinksnsplus.R.id.tv_activit_title, it.title)
            // The icon is chosen from isWantJoin, but the next step makes the view INVISIBLE, so
            // it keeps its space without being shown.
            if (it.isWantJoin)
                holder.setImageResource(com.evratix.thinksnsplus.R.id.iv_activities_join, com.evratix.thinksnsplus.R.mipmap.ico_activity_joined)
            else
                holder.setImageResource(com.evratix.thinksnsplus.R.id.iv_activities_join, com.evratix.thinksnsplus.R.mipmap.ico_activity_join)
            holder.setVisible(com.evratix.thinksnsplus.R.id.iv_activities_join, View.INVISIBLE)
            // throttleFirst passes the first click and drops any others in the following second.
            // This way a quick double tap on this subscription opens the detail screen once.
            RxView.clicks(holder.convertView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe { v -> openActivityDetail(holder, it, v) }
        }
    }

    override fun convert(holder: ViewHolder, t: ActivitiesBean?, lastT: ActivitiesBean?, position: Int, itemCounts: Int, payloads: List<Any>?) {
        try {
            // A null payload list makes this false, so nothing is bound. A non-empty list is also
            // ignored, so partial updates have no effect here.
            if (payloads?.isEmpty() == true) {
                //保证payloads为空才执行全刷新
                convert(holder, t, lastT, position, itemCounts)
            }
        } catch (e: NullPointerException) {
            // A NullPointerException from the full bind is printed here rather than rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 查看 活动详情
     */
    private fun openActivityDetail(holder: ViewHolder, bean: ActivitiesBean, v: Void?) {
        // Starts the detail screen from the row's own context, with the bean captured when the row
        // was bound.
        ActivitiesDetailActivity.start(holder.convertView.context, bean)
    }
}
