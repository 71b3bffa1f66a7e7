/*
 * Opens a screen listing the users behind one vote record: start packs the vote and the record
 * into an extras bundle, and getFragment hands those same extras to the list fragment, which reads
 * them back by its bundle keys.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean

class VoteRecordDetailActivity : TSActivity<VoteRecordDetailListPresenter, VoteRecordDetailListFragment>() {
    override fun getFragment(): VoteRecordDetailListFragment = VoteRecordDetailListFragment.newInstance(intent.getExtras())

    override fun componentInject() {

    }

    override fun initData() {

    }

    companion object {

        /**
         * vote may be null, but recordId carries the whole record bean, whose index and title the
         * fragment later reads.
         */
        fun start(context: Context, vote: VoteBean?, recordId: VoteRecordBean) {
            val intent = Intent(context, VoteRecordDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(VoteRecordDetailListFragment.BUNDLE_VOTE_KEY, vote)
            bundle.putParcelable(VoteRecordDetailListFragment.BUNDLE_VOTE_RECORD_KEY, recordId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
