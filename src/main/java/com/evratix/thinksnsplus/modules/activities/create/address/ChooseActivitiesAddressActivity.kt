/*
 * Hosts the address-picking fragment for an event being created. start() puts the request code and
 * any non-empty area and address strings into the intent. getFragment() hands those extras to the
 * fragment as its arguments, and componentInject() builds the presenter with that fragment as its
 * view. Back presses and each new intent go to the fragment, which reads a goods-address parcel
 * from the new intent.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class ChooseActivitiesAddressActivity : TSActivity<ChooseActivitiesAddressPresenter, ChooseActivitiesAddressFragment>() {
    override fun componentInject() {
        DaggerChooseActivitiesAddressComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseActivitiesAddressPresenterModule(ChooseActivitiesAddressPresenterModule(mContanierFragment as ChooseActivitiesAddressContract.View))
                .build()
                .inject(this)
    }

    override fun onBackPressed() {
        mContanierFragment.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mContanierFragment.applyAddressFromIntent(intent)
    }

    override fun getFragment(): ChooseActivitiesAddressFragment =
            ChooseActivitiesAddressFragment.newInstance(getIntent().extras)

    companion object {
        const val areaBundleKey = "bundle_activity_area"
        const val addressBundleKey = "bundle_activity_address"

        // The context is cast to Activity so that startActivityForResult can deliver the result
        // back with the same code, so an application or service context throws ClassCastException.
        fun start(context: Context, area: String?, address: String?, code: Int) {
            val intent = Intent(context, ChooseActivitiesAddressActivity::class.java)
            intent.putExtra("bundle_request_code", code)

            // Null or empty strings are left out, so the fragment finds no key and leaves its
            // field blank.
            if (!area.isNullOrEmpty()) {
                intent.putExtra(
                    areaBundleKey,
                    area
                )
            }
            if (!address.isNullOrEmpty()) {
                intent.putExtra(
                    addressBundleKey,
                    address
                )
            }

            (context as Activity).startActivityForResult(intent, code)
        }
    }
}
