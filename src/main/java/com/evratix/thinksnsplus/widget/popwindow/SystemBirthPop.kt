/*
 * Birthday version of the anniversary card. It shows the user's name with the configured birthday
 * text. Its button closes the popup and then passes the click to an optional listener.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.synthetic.main.pop_sytem_birth.view.*

class SystemBirthPop(context: Context,
                     val user: UserInfoBean,
                     val mSystemConfigBean: SystemConfigBean,val l:View.OnClickListener?=null) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int = R.layout.pop_sytem_birth

    override fun initPopupContent() {
        super.initPopupContent()
        tv_user_name.text = "TO ${user.name}"
        tv_anni_content.text = mSystemConfigBean.systemCare.birth_text

        // The popup is dismissed before the listener is called. The listener gets bt_recieved as
        // the clicked view. When l is null, the tap only closes the popup.
        bt_recieved.setOnClickListener {
            dismiss()
            l?.onClick(bt_recieved)
        }
    }
}
