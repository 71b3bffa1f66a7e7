/*
 * Binds one row per vote record: the record's title, and under it a nested grid of voter avatars
 * whose cells are bound by VoteRecordUserListAdapter. The vote given to this adapter is handed
 * unchanged to every nested grid.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @Describe 投票用户列表适配器
 */
class VoteRecordListAdapter(context: Context, datas: MutableList<VoteRecordBean>, val voteBean: VoteBean?) : CommonAdapter<VoteRecordBean>(context, R.layout.item_vote_record, datas) {
    override fun convert(holder: ViewHolder, data: VoteRecordBean, position: Int) {
        holder.setText(R.id.tv_title, data.title)
        // A record with no voters hides both the divider and the grid, so that row shows only its
        // title.
        if (data.users.isEmpty()){
            holder.setVisible(R.id.v_line, View.GONE)
            holder.setVisible(R.id.rv_users, View.GONE)
        }else{
            holder.setVisible(R.id.v_line, View.VISIBLE)
            holder.setVisible(R.id.rv_users, View.VISIBLE)
            val rv = holder.getView<RecyclerView>(R.id.rv_users)
            // A new layout manager and adapter are set on every bind because a recycled row may
            // still hold an earlier record's voters. With 7 columns and the nested adapter's cap
            // of 14 cells, a grid never grows past two rows.
            rv.layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
            rv.adapter = VoteRecordUserListAdapter(context, voteBean, data.users, data)
        }

    }

    companion object {
        // 头像每行显示个数
        const val SPAN_COUNT = 7
    }
}
