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
        // The index is zero-based, so the check below picks the fourteenth cell; its data is still
        // bound but not drawn.
        val userAvater = holder.getView<UserAvatarView>(R.id.avatar)
        // position 13 is the "more voters" cell that opens the full record
        if(position == 13){
            userAvater.ivAvatar.setImageResource(R.mipmap.morevoter)
        }else{
            ImageUtils.loadCircleUserHeadPic(data, userAvater)
        }

        // Clicks branch on the same index as the image above, so both checks must change together;
        // other cells open that user's personal center.
        holder.convertView.setOnClickListener{
            if(position == 13){
                VoteRecordDetailActivity.start(context, voteBean, vote)
            }else{
                PersonalCenterFragment.startToPersonalCenter(context, data)
            }
        }

    }
}
