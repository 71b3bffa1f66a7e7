/*
 * Binds one voter avatar per cell for a single vote record and shows at most 14 cells. Tapping an
 * avatar opens that user's personal center. When the voter list is cut short, the last cell
 * becomes a more-voters cell that opens VoteRecordDetailActivity with both the vote and this
 * record.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import android.content.Context

import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail.VoteRecordDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @Describe 投票用户头像列表适配器
 */
class VoteRecordUserListAdapter(context: Context, val voteBean: VoteBean?, datas: List<UserInfoBean>, val vote: VoteRecordBean) : CommonAdapter<UserInfoBean>(context, R.layout.item_vote_record_user, datas) {
    override fun convert(holder: ViewHolder, data: UserInfoBean, position: Int) {
        val userAvater = holder.getView<UserAvatarView>(R.id.avatar)
        // with more than 14 voters, position 13 is the "more voters" cell that opens the full record
        val more = position == 13 && datas.size > 14
        // Example with 20 voters: positions 0 to 12 load avatars and position 13 shows the
        // morevoter image. With exactly 14 voters, all 14 cells are avatars.
        if(more){
            userAvater.ivAvatar.setImageResource(R.mipmap.morevoter)
        }else{
            ImageUtils.loadCircleUserHeadPic(data, userAvater)
        }

        // The listener captures more and data from this bind, so a recycled cell acts on its
        // current position.
        holder.convertView.setOnClickListener{
            if(more){
                VoteRecordDetailActivity.start(context, voteBean, vote)
            }else{
                PersonalCenterFragment.startToPersonalCenter(context, data)
            }
        }

    }

    /**
     * Caps the grid at two rows of the parent's 7 columns. With 20 voters, 14 cells show 13
     * avatars, and the voters from position 13 on are reached only through the detail screen.
     */
    override fun getItemCount() = minOf(super.getItemCount(), 14)
}
