/*
 * Launches a list screen for one training entry and hosts ApplyTableListFragment. start() stores
 * the TrainBean as a parcelable extra keyed by its class's simple name, and getFragment() passes
 * the whole extras bundle to the fragment together with -1. No presenter is injected here.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list.user

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListFragment
import com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListPresenter

class ApplyUserListActivity : TSActivity<ApplyTableListPresenter,ApplyTableListFragment>() {

    override fun componentInject() {

    }

    override fun initDefaults() {

    }

    override fun getFragment(): ApplyTableListFragment {
        // The non-null assertion throws if the activity is opened without extras; start() always
        // attaches a bundle.
        return ApplyTableListFragment.newInstance(intent.extras!!, -1)
    }

    companion object {
        fun start(context: Context, data: TrainBean){
            val intent = Intent(context, ApplyUserListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TrainBean::class.java.simpleName, data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
