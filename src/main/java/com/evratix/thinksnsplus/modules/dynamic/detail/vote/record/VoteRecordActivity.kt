/*
 * Opens a screen listing a vote's records; start packs the vote into the intent, and the fragment
 * built here reads it back from the same extras.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.vote.VoteBean

/**
 * @Describe:投票记录页面
 */

class VoteRecordActivity : TSActivity<VoteRecordListPresenter, VoteRecordListFragment>() {

    /**
     * The whole extras bundle becomes the fragment's arguments. The fragment injects itself, so
     * componentInject stays empty.
     */
    override fun getFragment() = VoteRecordListFragment.newInstance(intent.extras)

    override fun componentInject() {}

    companion object {
        fun start(context: Context, vote: VoteBean) {
            val intent = Intent(context, VoteRecordActivity::class.java)
            val bundle = Bundle()
            // This key has to equal VoteRecordListFragment.BUNDLE_KEY_VOTE. Otherwise the fragment
            // finds no vote and asks for id 0.
            bundle.putParcelable("bundle_vote", vote)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
