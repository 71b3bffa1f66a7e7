/*
 * Hosts the department-user picker as an activity whose screen is a ChooseDepartmentListFragment
 * built from the launching intent's extras. Callers register a launcher through the companion
 * object. That launcher packs an optional training id into the intent and turns the returned
 * extras into a Boolean for the caller's callback.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.evratix.baseproject.base.TSActivity

class ChooseDepartmentActivity : TSActivity<ChooseDepartmentListPresenter, ChooseDepartmentListFragment>() {
    override fun getFragment(): ChooseDepartmentListFragment {
        // Passes the whole extras bundle on, so the "bundle_trian_id" long set by the launcher
        // reaches the fragment. Extras may be null if the activity is started some other way.
        return ChooseDepartmentListFragment.newInstance(intent?.extras)
    }

    override fun componentInject() {

    }

    fun doNothing() {

    }

    companion object {
        // Registers a launcher that opens this screen and reads the boolean result from its extras
        fun getResultLauncher(mActivity: TSActivity<*, *>, trainId: Long?, callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Boolean> {
            // Registration goes through registerForActivityResult, which AndroidX accepts only
            // before the host activity reaches the STARTED state.
            val mActivityResultLauncher: ActivityResultLauncher<Boolean> = mActivity.registerForActivityResult(
                    object : ActivityResultContract<Boolean, Boolean>() {
                        override fun createIntent(context: Context, input: Boolean): Intent {
                            val intent = Intent(context, ChooseDepartmentActivity::class.java)
                            val bundle = Bundle()
                            // A null trainId leaves the key out entirely instead of storing a
                            // placeholder value.
                            trainId?.let { bundle.putLong("bundle_trian_id", it) }
                            intent.putExtras(bundle)
                            return intent
                        }

                        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                            // Reads the "bundle_choosed_user_data" flag whatever the resultCode
                            // is. With no intent or no extras the result is true, while extras
                            // that lack the key make getBoolean return false.
                            return intent?.extras?.getBoolean("bundle_choosed_user_data") ?: true
                        }

                    }, callback)

            return mActivityResultLauncher
        }
    }

}
