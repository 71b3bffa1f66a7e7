/*
 * Activity that hosts MineHonorViewPagerFragment and hands it the intent's whole extras bundle, so
 * the user id that start() puts under USER_ID reaches the fragment as an argument. componentInject
 * is empty, so nothing is injected at this level.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

/**
 * A user's badges and certificates.
 */
class MineHonorContainerActivity : TSActivity<IBasePresenter, MineHonorViewPagerFragment>() {

    override fun getFragment(): MineHonorViewPagerFragment = MineHonorViewPagerFragment.newInstance(intent.extras)

    override fun componentInject() {
    }

    companion object {
        const val USER_ID = "user_id"

        fun start(context: Context, userId: Long) {
            context.startActivity(Intent(context, MineHonorContainerActivity::class.java).putExtra(USER_ID, userId))
        }
    }
}
