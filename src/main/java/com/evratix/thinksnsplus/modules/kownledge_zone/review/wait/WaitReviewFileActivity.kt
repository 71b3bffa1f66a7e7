/*
 * Hosts the review list fragment for category 0. Injection happens inside the fragment, so
 * componentInject does nothing.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import com.evratix.baseproject.base.TSActivity

class WaitReviewFileActivity: TSActivity<FileReviewListPresenter, FileReviewListFragment>() {
    override fun getFragment() = FileReviewListFragment.newInstance(0)

    override fun componentInject() {
    }
    fun restoreState() {
    }

}
