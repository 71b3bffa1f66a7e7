/*
 * Activity reached through its launcher, which stores the package, the order and a refund-package
 * flag in the intent extras under fixed keys.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 一个包裹的物流详情
 */
class LogisticListDetailActivity : AppCompatActivity() {
    companion object {
        /**
         * @param isRefund 退货的包裹
         */
        fun start(context: Context, express: ExpressInfoBean, goodsOrderBean: GoodsOrderBean, isRefund: Boolean = false) {
            // The two Bundles merge into one extras set, and their keys differ, so neither value
            // replaces the other. isRefund is false unless the caller passes it.
            context.startActivity(Intent(context, LogisticListDetailActivity::class.java)
                    .putExtras(Bundle().apply { putParcelable("bundle_express", express) })
                    .putExtras(Bundle().apply { putParcelable("bundle_goods_order", goodsOrderBean) })
                    .putExtra("bundle_is_refund", isRefund))
        }
    }
}
