package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import android.view.View
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FingerHeartChooseUserAdapter(datas: List<UserInfoBean>) : TagAdapter<UserInfoBean>(datas) {

    /**
     * Every tag is a new inflation of item_at_user_choosed with no parent attached, showing the user's avatar.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: UserInfoBean): View {
        val view = View.inflate(parent?.context, R.layout.item_at_user_choosed, null)
        ImageUtils.loadCircleUserHeadPic(t, view as UserAvatarView)
        return view
    }
}
