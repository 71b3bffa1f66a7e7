/*
 * Draws each UserInfoBean as a row with a name, a head picture and an invite button. The invite
 * button opens a chat with that user and passes along the circle info. Tapping anywhere else on
 * the row opens the user's personal center. Both click streams use throttleFirst, so after one
 * tap, further taps within the next second are dropped.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

/**
 * circleInfo comes from the fragment's arguments and may be null.
 */
class CircleInviteUserListAdapter(context: Context, datas: List<UserInfoBean>, private val circleInfo: CircleListBean?) : CommonAdapter<UserInfoBean>(context, R.layout.item_circle_invite_user, datas) {

    override fun convert(holder: ViewHolder, userInfoBean: UserInfoBean, position: Int) {
        RxView.clicks(holder.getView<View>(R.id.tv_invite))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // With no circle info the invite tap is ignored and no chat opens.
                    if (circleInfo != null) {
                        ChatActivity.startChatActivity(mContext, userInfoBean.user_id.toString(), 1,circleInfo)
                    }
                }
        holder.setText(com.wanhua.lulu.R.id.tv_name, userInfoBean.name)
        ImageUtils.loadCircleUserHeadPic(userInfoBean, holder.getView(R.id.iv_headpic))
        RxView.clicks(holder.convertView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showPersonalCenter(context, userInfoBean)
                }
    }

    /**
     * Wraps the static call so the row click handler stays short.
     */
    private fun showPersonalCenter(context: Context, userInfoBean: UserInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean)
    }
}
