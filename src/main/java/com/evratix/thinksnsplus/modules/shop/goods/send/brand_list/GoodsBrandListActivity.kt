package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.data.beans.shop.BrandBean

/**
 * 全部品牌；选中的品牌以 bundle_edit_goods_brand_data 返回
 */
class GoodsBrandListActivity : AppCompatActivity() {
    companion object {
        fun startBrandListForResult(activity: Activity, brand: BrandBean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, GoodsBrandListActivity::class.java)
                    .putExtras(Bundle().apply { putParcelable("bundle_edit_goods_brand_data", brand) }), requestCode)
        }
    }
}
