/*
 * Binds each UserInfoBean to a grid cell showing the user's round avatar; tapping a cell opens
 * that user's personal center page. The click listener is set on every bind, so a recycled cell
 * always opens the user it currently shows.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import android.content.Context
import android.view.View
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class VoteRecordDetailUserListAdapter(context: Context, datas: List<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_vote_record_user, datas) {
    override fun convert(holder: ViewHolder, data: UserInfoBean, position: Int) {
        ImageUtils.loadCircleUserHeadPic(data, holder.getView<UserAvatarView>(R.id.avatar))
        holder.getConvertView().setOnClickListener(View.OnClickListener { PersonalCenterFragment.startToPersonalCenter(getContext(), data) })
    }

}
