/*
 * Holds a static helper that picks the tip shown before a negotiated refund.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 订单详情
 */
class OrderDetailFragment : Fragment() {
    companion object {
        /**
         * 申请协商前的提示：还剩几次机会，用完时提示一共只有几次
         */
        fun getNegotiateRefundTip(context: Context, remain: Int, refundCount: Int, order: GoodsOrderBean): String {
            // With remain 2, the first string is filled with 2. With remain 0 or below, the second
            // string is filled with refundCount, say 3.
            return if (remain > 0) context.getString(R.string.rt_nego_refuse_chance_format, remain)
            else context.getString(R.string.rt_nego_refuse_chance_format2, refundCount)
        }
    }
}
