/*
 * Shows a bottom popup with the mall refund explanation taken from the system config. Both the
 * close icon and the acknowledge text dismiss it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.source.repository.SystemRepository

class RefundTipPopView(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_refund_tip
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The text is read from SystemRepository's config every time the popup content is
        // initialised, so it reflects the config at that moment.
        findViewById<TextView>(R.id.tv_tip_content).text = SystemRepository.getSystemConfig(context).mall.refund_explain
        findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener {
                dismiss()
            }
        findViewById<TextView>(R.id.tv_i_konw)
            .setOnClickListener {
                dismiss()
            }
    }

}
