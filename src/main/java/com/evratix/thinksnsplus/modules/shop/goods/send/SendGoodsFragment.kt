/*
 * Fragment whose companion builds the purchase-note line from a minimum order quantity and a
 * per-period purchase limit.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R

/**
 * 发布商品的表单
 */
class SendGoodsFragment : Fragment() {
    companion object {
        /**
         * 购买须知：起购数量、每几天限购几件；都没有时为空
         */
        fun getBuyLimitReadStr(context: Context, orderMinQty: Int, buyLimitDays: Int, buyLimitQty: Int, prefix: String): String {
            val parts = ArrayList<String>()
            // A minimum of 1 or less adds nothing, since one piece is the least anyone can buy.
            if (orderMinQty > 1) {
                parts.add(context.getString(R.string.goods_order_min_qty_format, orderMinQty))
            }
            if (buyLimitQty > 0) {
                // A limit of 0 or less means no limit. A day count below 1 is shown as 1, so days
                // 0 with quantity 3 formats as 1 day, 3 pieces.
                parts.add(context.getString(R.string.goods_buy_limit_format, maxOf(buyLimitDays, 1), buyLimitQty))
            }
            // For example, minimum 2 and a limit of 3 per 7 days gives the prefix followed by both
            // parts joined by a spaced dot. Minimum 1 and limit 0 gives an empty string, with no
            // prefix either.
            return if (parts.isEmpty()) "" else prefix + parts.joinToString("  ·  ")
        }
    }
}
