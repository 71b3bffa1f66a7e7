/*
 * Hosts the certificate viewing screen. start puts a HonorBean into the launch Intent's extras,
 * and getFragment passes those extras on to the fragment. componentInject builds the Dagger
 * component with that fragment as the contract view, so the presenter can be injected. Back
 * presses and activity results are forwarded to the fragment.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.HonorBean

class LookCertificateActivity :TSActivity<LookCertificatePresenter, LookCertificateFragment>() {
    override fun componentInject() {
        // The cast works because LookCertificateFragment implements NormalContract.View, which is
        // the type the module provides.
        DaggerLookCertificateComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).lookCertificateModule(
            LookCertificateModule(mContanierFragment as NormalContract.View)
        ).build().inject(this)
    }

    override fun onBackPressed() {
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): LookCertificateFragment  =
            LookCertificateFragment.newInstance(intent?.extras)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(context : Context, data :HonorBean){
            val intent = Intent(context, LookCertificateActivity::class.java)
            val bundle = Bundle()
            // The bean is stored under the fragment's HONOR_KEY, which is the key its onCreate
            // reads back.
            bundle.putParcelable(LookCertificateFragment.HONOR_KEY, data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
