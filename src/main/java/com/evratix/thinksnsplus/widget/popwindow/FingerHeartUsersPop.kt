/*
 * Shows the given users in a full popup list, each with avatar, name and real name when present.
 * Tapping a row opens that user's personal center, and the close icon dismisses the popup. The
 * datas list goes straight to the adapter, so its order is the display order.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.pop_finger_heart_users.view.*

/**
 * @Describe 指尖爱心用户列表Pop
 */
class FingerHeartUsersPop(context: Context, val datas: List<UserInfoBean>) : BasePopupView(context) {

    override fun getPopupLayoutId() = R.layout.pop_finger_heart_users

    override fun initPopupContent() {
        super.initPopupContent()
        val adapter = object : CommonAdapter<UserInfoBean>(context, R.layout.item_pop_finger_heart_user, datas) {

            override fun convert(holder: ViewHolder, t: UserInfoBean?, position: Int) {
                t?.let {
                    ImageUtils.loadCircleUserHeadPic(it, holder.getView<UserAvatarView>(R.id.iv_item_avatar))
                    holder.setText(R.id.tv_item_title, it.name)

                    // Rows without a real name get empty text, so reused rows don't keep an old
                    // value; otherwise the real name is wrapped in parentheses.
                    holder.setText(R.id.tv_item_real_name, if (it.realname.isNullOrEmpty()) "" else "(${it.realname})")

                }
                // The click listener is set outside the null check and opens the personal center
                // on the current activity.
                holder.setOnClickListener(R.id.ll_item_container) {
                    PersonalCenterFragment.startToPersonalCenter(ActivityHandler.getInstance().currentActivity(), t!!)
                }
            }
        }
        pop_iv_close.setOnClickListener {
            dismiss()
        }
        // A vertical linear layout, so users are listed one under another.
        pop_rv.layoutManager = LinearLayoutManager(context)
        pop_rv.adapter = adapter
    }
}
