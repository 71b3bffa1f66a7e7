/*
 * Shows an anniversary card for a user. When the content is set up, it fills in the year count,
 * the user's name and the anniversary text from the system config. Its only button closes the
 * popup.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.synthetic.main.pop_sytem_anni.view.*

class SystemAnniPop(context: Context,
                    val user: UserInfoBean,
                    val mSystemConfigBean: SystemConfigBean) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int = R.layout.pop_sytem_anni

    override fun initPopupContent() {
        super.initPopupContent()
        // whole years since the user joined
        var year = TimeUtils.getYear(System.currentTimeMillis()) - TimeUtils.getYear(TimeUtils.utc2LocalLong(user.join_at))
        // Only a positive difference is shown: for example, values 2024 and 2021 give 3. A
        // difference of 0 or less hides the label, so a "0" never appears.
        if (year > 0) {
            this.tv_year.text = year.toString()
            tv_year.visibility = View.VISIBLE
        } else {
            tv_year.visibility = View.GONE
        }

        tv_user_name.text = "TO ${user.name}"
        tv_anni_content.text = mSystemConfigBean.systemCare.anni_text

        // The button only dismisses. It has no caller callback, unlike the birthday popup.
        bt_recieved.setOnClickListener {
            dismiss()
        }
    }
}
