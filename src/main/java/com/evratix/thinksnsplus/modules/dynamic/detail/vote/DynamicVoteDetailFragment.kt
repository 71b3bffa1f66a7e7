/*
 * Adds the vote of a vote feed below the feed row that DynamicDetailFragment draws. showDynamic
 * rebuilds the option views from the vote beans on every call. A tap changes an option's checked
 * flag and calls showDynamic again. submit sends the indexes of the checked options, stores the
 * VoteBean the server returns, and redraws.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteSubmitBean
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.VoteRecordActivity

/**
 * A vote feed: its options to choose (one, or several for a multiple-choice vote) and vote; once voted, or when
 * the vote has ended, the counts. A public vote links to its records.
 */
class DynamicVoteDetailFragment : DynamicDetailFragment() {

    override fun getBodyLayoutId(): Int = R.layout.fragment_dynamic_vote_detail

    override fun setCenterTitle(): String = getString(R.string.vote_detail)

    override fun showDynamic() {
        super.showDynamic()
        // Feeds without a vote show only the feed row.
        val vote = mDynamic.vote ?: return
        val options = mRootView.findViewById<LinearLayout>(R.id.ll_vote_options)
        val submit = mRootView.findViewById<TextView>(R.id.tv_vote_submit)
        val status = mRootView.findViewById<TextView>(R.id.tv_vote_status)
        // Counts are shown instead of choices once the user has voted or the vote has ended.
        val showResult = vote.voted || vote.status == VoteBean.STATUS_END
        // The options are removed first, because showDynamic runs again after every tap and after
        // a vote is submitted.
        options.removeAllViews()
        vote.data.forEach { item ->
            val row = CheckedTextView(context)
            // Padding is given in pixels, not dp.
            row.setPadding(0, 24, 0, 24)
            row.text = if (showResult) getString(R.string.vote_option_result, item.title, item.vote_count) else item.title
            row.isChecked = item.checked
            if (!showResult) {
                row.setOnClickListener {
                    // For a single-choice vote, all options are cleared before the tapped one is
                    // toggled. The row's checked state was read earlier, so toggling still works.
                    // For example, with A checked, tapping A clears everything and sets A to not
                    // true, so none is checked; tapping B clears everything and checks B.
                    if (vote.isSingleType()) vote.data.forEach { it.checked = false }
                    item.checked = !row.isChecked
                    // Redraws from the beans, so the rows always match the checked flags.
                    showDynamic()
                }
            }
            options.addView(row)
        }
        // Voting is offered only while the vote is in progress and results are not shown; a vote
        // that has not started hides it too.
        submit.visibility = if (showResult || vote.status != VoteBean.STATUS_IN_PROGRESS) View.GONE else View.VISIBLE
        submit.setOnClickListener { submit(vote) }
        // The status checks are made in order: voted, then ended, then not started. An in-progress
        // vote that has not been voted on shows no text.
        status.text = when {
            vote.voted -> getString(R.string.vote_status_voted)
            vote.status == VoteBean.STATUS_END -> getString(R.string.vote_status_end)
            vote.status == VoteBean.STATUS_NOT_START -> getString(R.string.vote_status_not_start)
            else -> ""
        }
        val record = mRootView.findViewById<View>(R.id.tv_vote_record)
        record.visibility = if (vote.isPublic()) View.VISIBLE else View.GONE
        record.setOnClickListener { VoteRecordActivity.start(mActivity, vote) }
    }

    private fun submit(vote: VoteBean) {
        // The option's own index is sent, not its position in the list. With nothing checked, no
        // request is made.
        val chosen = vote.data.filter { it.checked }.map { it.index }
        if (chosen.isEmpty()) {
            return
        }
        BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .submitVote(vote.id, VoteSubmitBean(vote.anonymous, ArrayList(chosen)))
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<VoteBean>() {
                    override fun onSuccess(data: VoteBean) {
                        // The server's vote, with its counts and voted flag, replaces the old one,
                        // and the redraw then shows the results.
                        mDynamic.vote = data
                        showDynamic()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        showSnackErrorMessage(message)
                    }
                })
    }

    companion object {
        fun newInstance(args: Bundle?): DynamicVoteDetailFragment {
            val fragment = DynamicVoteDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
