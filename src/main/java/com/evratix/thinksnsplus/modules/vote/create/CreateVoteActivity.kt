/*
 * Hosts the vote-creation fragment and builds its Dagger graph with that fragment as the view. It
 * also forwards activity results and back presses to the fragment. A back press reaches the
 * default handling only when the fragment's onBackPressed returns false.
 */
package com.evratix.thinksnsplus.modules.vote.create

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean

class CreateVoteActivity : TSActivity<CreateVotePresenter, CreateVoteFragment>() {
    override fun componentInject() {
        DaggerCreateVoteComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createVoteModule(CreateVoteModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (!mContanierFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    open fun onVoteCreated() {
    }

    override fun getFragment(): CreateVoteFragment {
        // Any extras that start put on the intent, such as the circle bean, become the fragment's
        // arguments; with no extras, null is passed.
        return CreateVoteFragment.newInstance(intent?.extras)
    }

    companion object {
        fun start(context: Context, circleListBean: CircleListBean? = null) {
            val intent = Intent(context, CreateVoteActivity::class.java)
            circleListBean?.let {
                val bundle = Bundle()
                // The circle is optional; without it no bundle is added and the intent carries no
                // extras.
                bundle.putParcelable("bundle_date_circle", it)
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

}
