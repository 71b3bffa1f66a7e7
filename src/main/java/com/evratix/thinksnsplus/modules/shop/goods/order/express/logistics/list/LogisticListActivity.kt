/*
 * Activity reached through its launcher, which puts the whole order into the intent extras as a
 * Parcelable under bundle_goods_order and starts the screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 一个订单的全部包裹
 */
class LogisticListActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, goodsOrderBean: GoodsOrderBean) {
            context.startActivity(Intent(context, LogisticListActivity::class.java).putExtras(Bundle().apply { putParcelable("bundle_goods_order", goodsOrderBean) }))
        }
    }
}
