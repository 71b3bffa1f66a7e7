/*
 * Shows the result of a check-in attempt, chosen by isSuccesse. Success shows the success text and
 * icon with data.title. Failure shows the failure text and icon, reveals the retry button and
 * shows msg. Views are fetched with findViewById, not synthetic accessors. The popup never
 * dismisses itself, so closing is left to the caller's listeners.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.train.checkin.QRCodeDataBean

class TrainCheckInResultPop(context: Context, val isSuccesse: Boolean, val data: QRCodeDataBean, val msg: String?,val l: View.OnClickListener? = null, val sureL: View.OnClickListener?  = null) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int = R.layout.pop_train_check_in_result

    override fun initPopupContent() {
        super.initPopupContent()
        // data.title is used only on success and msg only on failure. A null msg leaves tv_des
        // with no text.
        if (isSuccesse) {
            findViewById<TextView>(R.id.tv_status).setText(context.getString(R.string.train_check_in_success))
            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.success_signin)
            findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
            findViewById<TextView>(R.id.tv_des).setText(data.title)
        } else {
            findViewById<TextView>(R.id.tv_status).setText(context.getString(R.string.train_check_in_fail))
            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.failed_signin)
            findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_des).setText(msg)
        }

        // Both listeners are attached in either branch, but retry can only be tapped on failure,
        // when it is visible. A null listener gives the button no click action.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener(l)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(sureL)

    }
}
