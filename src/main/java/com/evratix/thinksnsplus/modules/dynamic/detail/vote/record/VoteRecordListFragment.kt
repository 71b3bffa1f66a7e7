/*
 * Shows a vote's records as one list, with no pull-to-refresh and no paging. onCreate reads the
 * vote from the arguments and then injects the presenter through the generated Dagger component.
 * Later the vote's id reaches the presenter through getVoteId, and the vote itself goes to the
 * adapter for the avatar grids.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

/**
 * @Describe: 投票用户列表页面
 */
open class VoteRecordListFragment : TSListFragment<VoteRecordListContract.Presenter, VoteRecordBean>(), VoteRecordListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Set by inject(this) in onCreate, so nothing may read it before that call.
     */
    @Inject
    lateinit var mVoteRecordListPresenter: VoteRecordListPresenter
    private var vote: VoteBean? = null
    /**
     * Without a vote in the arguments this returns 0, and the presenter then requests the records
     * of id 0.
     */
    override fun getVoteId(): Int {
        return vote?.id ?: 0
    }

    override fun setUseStatusView() = false

    override fun initView(rootView: View) {
        super.initView(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key leaves vote null. The adapter then gets a null vote and getVoteId
            // returns 0.
            vote = requireArguments().getParcelable(BUNDLE_KEY_VOTE)
        }
        // VoteRecordPresenterModule binds this fragment as the contract view, which is the one
        // argument VoteRecordListPresenter's constructor takes.
        DaggerVoteRecordPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .voteRecordPresenterModule(VoteRecordPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun setCenterTitle() = getString(R.string.vote_record)

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun getAdapter(): CommonAdapter<VoteRecordBean> {
        // The adapter shows mListDatas directly, so its rows are whatever that list holds.
        val adapter = VoteRecordListAdapter(mActivity, mListDatas, vote)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    /**
     * With refresh and load-more both off, the records come from a single request.
     */
    override fun isRefreshEnable() = false

    override fun isLoadingMoreEnable() = false

    /**
     * Pairs with the presenter's requestCacheData, which always reports null cache data.
     */
    override fun isNeedRequestNetDataWhenCacheDataNull() = true


    companion object {
        const val BUNDLE_KEY_VOTE = "bundle_vote"
        fun newInstance(args: Bundle?): VoteRecordListFragment {
            val fragment = VoteRecordListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
