/*
 * Binds each row of the picker list: the round avatar, the name, the main department name, the
 * real name in full-width parentheses, and a filled or outlined check icon taken from isChoosed.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import android.content.Context
import android.text.TextUtils
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class FingerHeartChooseUserListAdapter(context: Context, datas: MutableList<UserInfoBean>) : CommonAdapter<UserInfoBean>(context, R.layout.item_choose_finger_heart_user, datas) {
    override fun convert(holder: ViewHolder, data: UserInfoBean, position: Int) {
        ImageUtils.loadCircleUserHeadPic(data, holder.getView<UserAvatarView>(R.id.iv_headpic))
        holder.setText(com.wanhua.lulu.R.id.tv_name, data.name)
        // A missing department or an empty department name both show blank text.
        holder.setText(R.id.tv_user_des, if (data.main_department != null && !TextUtils.isEmpty(data.getMain_department().name)) data.getMain_department().name else "")
        // A null or empty real name shows blank; a real name X shows as "（X）".
        holder.setText(R.id.tv_user_signature, if (data.realname == null || data.realname.isEmpty()) "" else "（" + data.realname + "）")
        holder.setImageResource(R.id.iv_choose, if (data.isChoosed) R.mipmap.ico_choose_fill else R.mipmap.ico_choose_stroke)

    }

}
