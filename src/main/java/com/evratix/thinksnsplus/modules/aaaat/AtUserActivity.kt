/*
 * Hosts AtUserFragment, passing the intent extras on as its arguments, and injects a
 * FingerHeartChooseUserPresenter built around that fragment. startForResult sets
 * BUNDLE_SINGLE_USER to true, and the fragment reads that flag to return one tapped user. When
 * started without the extra, the fragment runs in multi-select mode.
 */
package com.evratix.thinksnsplus.modules.aaaat

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserModule
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserPresenter
import dagger.Component

/**
 * Choosing the users to mention (@): the users I follow, or those found by name. The result "at_user" is the list of
 * ticked users, or the one tapped user when started through startForResult.
 */
class AtUserActivity : TSActivity<FingerHeartChooseUserPresenter, AtUserFragment>() {

    override fun getFragment(): AtUserFragment = AtUserFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        // The module wraps mContanierFragment as the presenter's view, so the fragment must
        // already exist when this runs.
        DaggerAtUserComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .fingerHeartChooseUserModule(FingerHeartChooseUserModule(mContanierFragment))
            .build()
            .inject(this)
    }

    companion object {
        /**
         * Callers match this code in onActivityResult to read the at_user result.
         */
        const val REQUEST_CODE_AT_USER = 3000
        const val BUNDLE_SINGLE_USER = "bundle_single_user"

        fun startForResult(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, AtUserActivity::class.java)
                .putExtra(BUNDLE_SINGLE_USER, true), REQUEST_CODE_AT_USER)
        }
    }
}

/**
 * Component used by AtUserActivity; DaggerAtUserComponent implements it.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [FingerHeartChooseUserModule::class])
interface AtUserComponent : InjectComponent<AtUserActivity>
