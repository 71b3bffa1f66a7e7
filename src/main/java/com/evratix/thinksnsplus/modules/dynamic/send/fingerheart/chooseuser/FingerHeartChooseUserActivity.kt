/*
 * Hosts FingerHeartChooseUserFragment and hands it the launching intent's extras. It builds the
 * Dagger component from the app component plus a module wrapping that fragment, and passes back
 * presses to the fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class FingerHeartChooseUserActivity : TSActivity<FingerHeartChooseUserPresenter, FingerHeartChooseUserFragment>() {

    override fun componentInject() {
        DaggerFingerHeartChooseUserComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).fingerHeartChooseUserModule(FingerHeartChooseUserModule(mContanierFragment!!)).build().inject(this)
    }

    override fun onBackPressed() {
        // The fragment finishes the activity without setting a result.
        mContanierFragment!!.onBackPressed()
    }

    override fun getFragment(): FingerHeartChooseUserFragment {
        return FingerHeartChooseUserFragment.newInstance(intent.extras)
    }

}
