/*
 * Hosts the finger-heart pager fragment as an activity, and startActivity launches it from a
 * Context. componentInject is left empty, so no injection is done here for the presenter type
 * parameter.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerPresenter

class MineFingerHeartContainerActivity : TSActivity<ActivitiesContainerPresenter, MineFingerHeartPagerFragment>() {
	
	override fun getFragment(): MineFingerHeartPagerFragment {
		return MineFingerHeartPagerFragment.newInstance()
	}
	
	override fun componentInject() {
	}
	
	companion object {
		fun startActivity(context: Context) {
			context.startActivity(Intent(context, MineFingerHeartContainerActivity::class.java))
		}
	}
}
