/*
 * Hosts MineAppendixContainerFragment, handing it the launch intent's extras as arguments and
 * passing activity results on to it. start stores the wanted tab index under the container's own
 * key. The default 0 leaves the first tab selected.
 */
package com.evratix.thinksnsplus.modules.appendix.mine

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter

class MIneAppendixActivity : TSActivity<AppendixListPresenter, MineAppendixContainerFragment>() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun componentInject() {
    }

    override fun getFragment(): MineAppendixContainerFragment {
        return MineAppendixContainerFragment.newInstance(intent.extras)
    }

    companion object {
        fun start(context: Activity  ,item:Int=0) {
            val it = Intent(context, MIneAppendixActivity::class.java)
            // The key comes from the fragment, so the sender and the reader stay in step.
            it.putExtra( MineAppendixContainerFragment.getItemPositionKey(),item)
            context.startActivity(it)
        }
    }
}
