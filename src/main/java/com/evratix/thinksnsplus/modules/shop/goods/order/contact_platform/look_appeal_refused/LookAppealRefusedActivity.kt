/*
 * Activity shown here only through its launcher: start puts a sale-order flag and the order, as a
 * Parcelable, into the intent's extras and opens the screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform.look_appeal_refused

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 查看被驳回的申诉
 */
class LookAppealRefusedActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, isSaleOrder: Boolean, goodsOrderBean: GoodsOrderBean) {
            // putExtras merges the Bundle's entries, so both values sit at the top level of the
            // extras.
            context.startActivity(Intent(context, LookAppealRefusedActivity::class.java)
                    .putExtra("bundle_is_sale_order", isSaleOrder)
                    .putExtras(Bundle().apply { putParcelable("bundle_goods_order", goodsOrderBean) }))
        }
    }
}
