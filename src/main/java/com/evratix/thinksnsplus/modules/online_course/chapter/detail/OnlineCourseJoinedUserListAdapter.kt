/*
 * Binds user beans to round, white-bordered avatars for a joined-users strip, falling back to each
 * user's default avatar for both placeholder and error.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import android.content.Context
import android.view.ViewGroup
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class OnlineCourseJoinedUserListAdapter(context: Context, datas: List<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_online_user_joined, datas) {
    override fun convert(holder: ViewHolder?, t: UserInfoBean?, position: Int) {
        if (t == null) return
        ImageUtils.loadRoundWithBorderImageDefault(holder?.getImageViwe(R.id.iv_avatar), (t.avatar)?.url, mContext.resources.getDimensionPixelOffset(R.dimen.spacing_bigger_large_35),
                R.color.white, mContext.resources.getDimensionPixelOffset(R.dimen.spacing_tiny), ImageUtils.getDefaultAvatar(t), ImageUtils.getDefaultAvatar(t))
        val layoutParams = holder?.getImageViwe(R.id.iv_avatar)?.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (position == 0) 0 else -mContext.resources.getDimensionPixelOffset(R.dimen.spacing_mid)
    }

}
