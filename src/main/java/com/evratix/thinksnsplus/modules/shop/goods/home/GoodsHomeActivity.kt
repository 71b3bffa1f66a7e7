package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * 商城首页 as a screen of its own; GoodsHomeFragment injects its presenter itself.
 */
class GoodsHomeActivity : TSActivity<GoodsListPresenter, GoodsHomeFragment>() {

    override fun getFragment(): GoodsHomeFragment = GoodsHomeFragment.newInstance()

    override fun componentInject() {}

    /**
     * The brand list answers to the activity (the fragment starts it through mActivity).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GoodsHomeActivity::class.java))
        }
    }
}
