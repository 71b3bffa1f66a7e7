/*
 * Shows a popup listing the options of one vote. Before the vote is marked voted, the options are
 * tappable choices; after it, they are result rows with counts, percentages and a correct-answer
 * icon. The constructor stores the vote and an optional click callback. initPopupContent copies
 * the vote's options into a list shared with the adapter, and updateVotes later refills that same
 * list from fresh course data and redraws it. Taps on an unvoted option go to the callback, which
 * decides what to do with the choice.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BasePopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class VideoVotePop : BasePopupView {
    /**
     * Reassigned by updateVotes. The adapter reads voted, total_count and right_index from it at
     * bind time, so a swap changes every redrawn row.
     */
    var voteBean: VoteBean
    val l: OnItemClickListener?

    constructor(context: Context, id: Long?, voteBean: VoteBean, l: OnItemClickListener? = null)
            : super(context) {
        this.voteBean = voteBean
        this.l = l
    }


    private val voteItems = ArrayList<VoteItemBean>()

    private var adapter: CommonAdapter<VoteItemBean>? = null

    /**
     * Picks the vote whose id matches this one out of the course's votes and refills the shared
     * list. With no match, or with null votes, nothing changes.
     */
    fun updateVotes(data: OnlineCourseBean) {
        data.votes?.forEach {
            if (voteBean.id == it.id) {
                voteBean = it
                voteItems.clear()
                voteItems.addAll(it.data)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_title).text = voteBean.title
        findViewById<RecyclerView>(R.id.rv_options).layoutManager = LinearLayoutManager(context)

        voteItems.clear()
        voteItems.addAll(voteBean.data)

        adapter = object : CommonAdapter<VoteItemBean>(this.context,
                R.layout.pop_video_vote_item, voteItems) {
            override fun convert(holder: ViewHolder, t: VoteItemBean, position: Int) {
                val tvItemCon = holder.getTextView(R.id.tv_item_con)
                holder.setText(R.id.tv_item_con, t.title)
                if (voteBean.voted) {
                    holder.setVisible(R.id.ll_voted, View.VISIBLE)
                    holder.setOnClickListener(R.id.ll_voted_container, null)
                    holder.setText(R.id.tv_voted_num, t.vote_count.toString())
                    // Integer division truncates, so 3 of 8 votes gives 300 / 8 = 37.
                    val percent = t.vote_count * 100 / voteBean.total_count
                    holder.setText(R.id.tv_voted_percent, "$percent%")
                    val pb = holder.getView<ProgressBar>(R.id.pb_content)
                    // Only the option this user voted for shows its bar filled.
                    pb.progress = if (t.voted) percent else 0

                    //show correct icon
                    var resId = 0
                    // Drawable id 0 clears any icon left on a recycled row.
                    if (voteBean.right_index != null && voteBean.right_index == t.index) {
                        resId = R.mipmap.answer
                    }
                    tvItemCon.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
                } else {
                    val voteTotal = holder.getView<ProgressBar>(R.id.pb_content)
                    voteTotal.progress = 0
                    holder.setVisible(R.id.ll_voted, View.GONE)
                    // Without a recorded vote the row is clickable and forwards its option to the
                    // callback.
                    holder.setOnClickListener(R.id.ll_voted_container, {
                        l?.onClick(it, t)
                    });
                }

            }

        };
        findViewById<RecyclerView>(R.id.rv_options).adapter = adapter;
    }


    override fun getPopupLayoutId(): Int {
        return R.layout.pop_video_vote
    }
}
