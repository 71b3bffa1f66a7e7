/*
 * Opens the user's activities screen. The base TSActivity hosts a MineAcitvitiesViewPagerFragment,
 * and no presenter is injected here.
 */
package com.evratix.thinksnsplus.modules.activities.mine

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerPresenter

/**
 * 我的活动: the published and joined tabs of the signed-in user.
 */
class MineActivitiesContainerActivity : TSActivity<ActivitiesContainerPresenter, MineAcitvitiesViewPagerFragment>() {

    override fun getFragment(): MineAcitvitiesViewPagerFragment = MineAcitvitiesViewPagerFragment.newInstance()

    /**
     * Left empty, so this activity injects nothing itself.
     */
    override fun componentInject() {}

    companion object {
        fun start(context: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
            context.startActivity(Intent(context, MineActivitiesContainerActivity::class.java))
        }
    }
}
