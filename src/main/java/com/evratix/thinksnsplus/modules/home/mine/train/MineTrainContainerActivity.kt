/*
 * Opens a view-pager fragment inside the shared TSActivity container, with a static start method
 * that launches it from any Context.
 */
package com.evratix.thinksnsplus.modules.home.mine.train

import android.content.Context
import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerPresenter

class MineTrainContainerActivity : TSActivity<ActivitiesContainerPresenter, MineTrainViewPagerFragment>() {


    override fun getFragment(): MineTrainViewPagerFragment {
        return MineTrainViewPagerFragment.newInstance()
    }

    /**
     * Left empty, so no presenter component is built or injected for this screen.
     */
    override fun componentInject() {

    }

    override fun emptyHook() {

    }

    companion object {

        fun start(context: Context) {
            // No extras are attached, so the fragment is created with no arguments.
            val intent = Intent(context, MineTrainContainerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
