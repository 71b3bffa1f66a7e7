/*
 * Shows a knowledge order message list by hosting one KownOrderMsgListFragment built from the
 * intent extras; injection and data setup are empty.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSActivity

class KownOrderMsgListActivity : TSActivity<KownOrderMsgListPresenter, KownOrderMsgListFragment>() {

    override fun componentInject() {
    }


    override fun getFragment(): KownOrderMsgListFragment {
        return KownOrderMsgListFragment.newInstance(intent.extras)
    }

    override fun initData() {

    }

}
