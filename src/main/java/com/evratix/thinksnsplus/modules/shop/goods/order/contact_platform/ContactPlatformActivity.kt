/*
 * Hosts ContactPlatformFragment and wires its presenter through a Dagger component, with the
 * fragment serving as the contract view. The fragment receives the intent's extras unchanged.
 * Callers use start, which stores a contact type tag and the parcelable goods order under the
 * companion keys.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

class ContactPlatformActivity : TSActivity<ContactPlatformPresenter, ContactPlatformFragment>() {
    override fun componentInject() {
        // The cast needs mContanierFragment to be a non-null ContactPlatformContract.View at the
        // moment injection runs.
        DaggerContactPlatformContractComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .contactPlatformContractModule(ContactPlatformContractModule(mContanierFragment as ContactPlatformContract.View))
            .build().inject(this)
    }

    override fun getFragment(): ContactPlatformFragment {
        val bundle = intent.extras
        // The extras are passed through as is. They are null if the activity was launched without
        // any extras.
        return ContactPlatformFragment.newInstance(bundle)
    }

    fun onContactReset() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val CONTACT_TYPE_KEY = "bundle_contact_type"
        const val CONTACT_GOODS_ORDER_KEY = "bundle_contact_goods_order"

        /**
         * CONTACT_TYPE_ONE and CONTACT_TYPE_ZERO are the string values meant for the tag argument
         * of start.
         */
        const val CONTACT_TYPE_ONE = "1"

        const val CONTACT_TYPE_ZERO = "0"
        fun start(context: Context, tag: String, goodsOrderBean: GoodsOrderBean) {
            val bundle = Bundle()
            bundle.putString(CONTACT_TYPE_KEY, tag)
            // The order travels as a Parcelable, so GoodsOrderBean must implement Parcelable for
            // this call to compile.
            bundle.putParcelable(CONTACT_GOODS_ORDER_KEY, goodsOrderBean)
            val intent = Intent(context, ContactPlatformActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
