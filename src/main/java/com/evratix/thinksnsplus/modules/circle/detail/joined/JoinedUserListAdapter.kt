/*
 * Binds each user row of the joined-users list: avatar, name and a role label. The label is worked
 * out from the user's role string and the circle set through setCircleBean.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 一位圈子用户：头像、名字和圈内角色（圈主、管理员）
 */
open class JoinedUserListAdapter(context: Context, datas: List<UserInfoBean>)
    : CommonAdapter<UserInfoBean>(context, R.layout.item_circle_joined_user, datas) {

    /**
     * The circle is used to recognise its creator by id. It is null until setCircleBean runs, and
     * setting it does not refresh rows already bound.
     */
    private var circleBean: CircleListBean? = null

    fun setCircleBean(circleBean: CircleListBean?) {
        this.circleBean = circleBean
    }

    override fun convert(holder: ViewHolder, user: UserInfoBean, position: Int) {
        ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.iv_headpic))
        holder.setText(R.id.tv_name, user.name)
        holder.setText(R.id.tv_role, when {
            // Founder wins over deputy. A user is founder by role "creator" or by a non-null
            // user_id equal to the circle's creator_user_id. For example, role "member" with id 7,
            // in a circle whose creator is 7, shows as founder. With no circle set, only the role
            // string counts.
            ROLE_FOUNDER == user.role || user.user_id != null && user.user_id == circleBean?.creator_user_id ->
                mContext.getString(R.string.circle_role_founder)
            BaseCircleRepository.ROLE_DEPUTY == user.role -> mContext.getString(R.string.circle_role_deputy)
            else -> ""
        })
    }

    companion object {
        const val ROLE_FOUNDER = "creator"
    }
}
