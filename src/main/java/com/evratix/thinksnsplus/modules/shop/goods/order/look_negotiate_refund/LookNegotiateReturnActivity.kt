/*
 * Hosts LookNegotiateReturnFragment for viewing a negotiated refund on a goods order. start puts
 * the order bean and a merchant flag into the intent extras, and getFragment hands those same
 * extras to the fragment. componentInject builds the Dagger component with the container fragment
 * as the contract view, which is how the presenter gets its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

class LookNegotiateReturnActivity : TSActivity<LookNegotiateReturnPresenter, LookNegotiateReturnFragment>() {
    override fun componentInject() {
        DaggerLookNegotiateReturnComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .lookNegotiateReturnModule(LookNegotiateReturnModule(mContanierFragment as LookNegotiateReturnContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFragment(): LookNegotiateReturnFragment {
        // The extras are passed on unchanged, so the fragment must read them with the KEY_
        // constants below.
        return LookNegotiateReturnFragment.newInstance(intent.extras)
    }

    fun resetState(){

    }

    companion object {
        const val KEY_IS_MERCHANT = "bundle_is_merchant"
        const val KEY_GOODS_ORDER = "bundle_refund_goods_order"

        /**
         * For example, start(ctx, true, order) produces extras {bundle_refund_goods_order: order,
         * bundle_is_merchant: true}. The order bean must be Parcelable to go into the bundle.
         */
        fun start(context: Context, isMerchant: Boolean, goodsOrderBean: GoodsOrderBean) {
            val bundle = Bundle().apply {
                putParcelable(KEY_GOODS_ORDER, goodsOrderBean)
                putBoolean(KEY_IS_MERCHANT, isMerchant)
            }
            val intent = Intent(context, LookNegotiateReturnActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
