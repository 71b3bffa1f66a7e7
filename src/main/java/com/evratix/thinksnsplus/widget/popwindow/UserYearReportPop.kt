/*
 * Invites the user to view their year report. The close icon only dismisses the popup. The share
 * icon dismisses it and then opens UserYearReportActivity.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.home.mine.year_report.UserYearReportActivity
import kotlinx.android.synthetic.main.pop_user_year_report.view.*

class UserYearReportPop(context: Context, val user: UserInfoBean) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int = R.layout.pop_user_year_report

    override fun initPopupContent() {
        super.initPopupContent()
        iv_year_close.setOnClickListener {
            dismiss()
        }
        iv_year_share.setOnClickListener {
            // A tap that UIUtils.isFastClick flags returns early. The popup stays open and no
            // extra report screen is started.
            if (UIUtils.isFastClick()) return@setOnClickListener
            dismiss()
            UserYearReportActivity.start(context)
        }
    }
}
