/*
 * A screen where the user picks a training area and types a detailed address, opened with
 * startActivityForResult so the caller gets the result back. The activity hosts
 * ChooseTrainAddressFragment and passes it the launch extras. It sends back presses to the
 * fragment. It also builds the Dagger component, with the fragment acting as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class ChooseTrainAddressActivity : TSActivity<ChooseTrainAddressPresenter, ChooseTrainAddressFragment>(){
    override fun onBackPressed() {
        // The fragment finishes the activity without calling setResult, so a back press returns
        // RESULT_CANCELED to the caller.
        mContanierFragment.onBackPressed()
    }

    companion object {

        const val KEY_TRAIN_AREA = "bundle_trian_area"
        const val KEY_TRAIN_ADDRESS = "bundle_trian_address"
        /**
         * Null or empty values are not put in the intent, so the fragment's isNullOrEmpty checks
         * leave the layout defaults in place. The context must be an Activity, or the cast throws
         * ClassCastException.
         */
        fun start(context: Context, trainArea: String?, trainAddress: String?, requestCode: Int) {
            val intent = Intent(context, ChooseTrainAddressActivity::class.java)
            intent.putExtra("bundle_request_code", requestCode)
            if (!trainArea.isNullOrEmpty()) {
                intent.putExtra(KEY_TRAIN_AREA, trainArea)
            }

            if (!trainAddress.isNullOrEmpty()) {
                intent.putExtra(KEY_TRAIN_ADDRESS, trainAddress)
            }
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The fragment must already exist here, because it is cast to the contract View and becomes
     * the value the module provides to the presenter.
     */
    override fun componentInject() {
        DaggerChooseTrainAddressComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseTrainAddressPresenterModule(ChooseTrainAddressPresenterModule(mContanierFragment as ChooseTrainAddressContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): ChooseTrainAddressFragment {
        // The whole launch extras bundle becomes the fragment arguments, so the keys set in
        // start() can be read back in initData.
        return ChooseTrainAddressFragment.newInstance(intent.extras)
    }
}
