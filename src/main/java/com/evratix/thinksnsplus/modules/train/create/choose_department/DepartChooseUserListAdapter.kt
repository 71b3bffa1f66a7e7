/*
 * Binds chosen users into a row of round, white-bordered avatars that overlap from left to right.
 * The layout is item_choosed_partment_user_bottom.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import android.content.Context
import android.view.ViewGroup
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class DepartChooseUserListAdapter(context: Context, listDatas: List<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_choosed_partment_user_bottom, listDatas) {
    override fun convert(holder: ViewHolder?, t: UserInfoBean?, position: Int) {
        // A null item leaves the row as it was.
        t?.let {
            // The default avatar for the user is both placeholder and error image. After loading,
            // the first item gets a start margin of 0. Every later item gets negative spacing_mid,
            // so it slides under the one before it.
            ImageUtils.loadRoundWithBorderImageDefault(holder?.getImageViwe(R.id.iv_avatar), t.avatar?.url,
                    mContext.resources.getDimensionPixelOffset(R.dimen.spacing_bigger_large_35),
                    R.color.white,
                    mContext.resources.getDimensionPixelOffset(R.dimen.spacing_tiny),
                    ImageUtils.getDefaultAvatar(t), ImageUtils.getDefaultAvatar(t))
            (holder?.getImageViwe(R.id.iv_avatar)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (position == 0) 0 else -mContext.resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        }

    }
}
