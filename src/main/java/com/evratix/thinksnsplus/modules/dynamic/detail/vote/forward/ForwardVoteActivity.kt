package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * Forwards a vote dynamic (extra "bundle_dynamic") as a feed post, optionally into a circle ("bundle_circle").
 */
class ForwardVoteActivity : TSActivity<ForwardVotePresenter, ForwardVoteFragment>() {

    override fun componentInject() {
        DaggerForwardVoteComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .forwardVoteModule(ForwardVoteModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): ForwardVoteFragment = ForwardVoteFragment.newInstance(intent?.extras)
}
