/*
 * Opens the brand picker for a result, passing the currently chosen brand as an extra. It hosts
 * GoodsBrandListFragment with no presenter injected. The fragment loads the brands itself and
 * returns the picked one under the same key.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.shop.BrandBean

/**
 * 全部品牌；选中的品牌以 bundle_edit_goods_brand_data 返回
 */
class GoodsBrandListActivity : TSActivity<IBasePresenter, GoodsBrandListFragment>() {

    /**
     * Left empty because no presenter is injected. The fragment builds its own repository.
     */
    override fun componentInject() {
    }

    /**
     * The launching intent's extras, including the current brand, become the fragment's arguments.
     */
    override fun getFragment(): GoodsBrandListFragment = GoodsBrandListFragment().apply { arguments = intent.extras }

    companion object {
        fun startBrandListForResult(activity: Activity, brand: BrandBean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, GoodsBrandListActivity::class.java)
                    .putExtras(Bundle().apply { putParcelable("bundle_edit_goods_brand_data", brand) }), requestCode)
        }
    }
}
