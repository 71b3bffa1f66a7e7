/*
 * Launches the goods publishing and editing screen for a result. start() puts the GoodsBean under
 * the extra key bundle_data_goods and passes the caller's requestCode, which comes back to the
 * caller's onActivityResult.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 发布、编辑商品
 */
class SendGoodsActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, goodsBean: GoodsBean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SendGoodsActivity::class.java)
                    .putExtras(Bundle().apply { putParcelable("bundle_data_goods", goodsBean) }), requestCode)
        }
    }
}
