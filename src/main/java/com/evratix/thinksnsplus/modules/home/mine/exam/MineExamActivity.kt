/*
 * Opens the exam list screen, whose content is a single MineExamListFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity

class MineExamActivity: TSActivity<MineExamListPresenter,MineExamListFragment>() {

    override fun getFragment(): MineExamListFragment = MineExamListFragment.newInstance()

    /**
     * Left empty because the fragment injects its own presenter in initView.
     */
    override fun componentInject() {

    }

    companion object {
        /**
         * Starts the screen with no extras, since the list fragment takes no arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MineExamActivity::class.java))
        }
    }
}
