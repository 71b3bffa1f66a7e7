/*
 * Hosts the mine Q&A screen: the activity injects nothing and builds its body from a new
 * QAMineViewPagerFragment.
 */
package com.evratix.thinksnsplus.modules.qa.mine

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.qa.list.QAListPresenter

class QAMineActivity : TSActivity<QAListPresenter, QAMineViewPagerFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): QAMineViewPagerFragment {
        return QAMineViewPagerFragment.newInstance();
    }

}
