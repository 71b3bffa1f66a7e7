/*
 * Shows the users of one vote record in a seven-column grid under a header holding the record
 * title. onCreate reads the vote and record from the arguments, then injects the presenter through
 * a Dagger component built with this fragment as the view. The presenter pulls the vote id and
 * record index back through getVoteBean and getVoteRecordId when it loads. Item taps are handled
 * inside the adapter, which opens the user's page, so the fragment's own click callbacks do
 * nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

open class VoteRecordDetailListFragment : TSListFragment<VoteRecordDetailListContract.Presenter, UserInfoBean>(), VoteRecordDetailListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var mVoteRecordListPresenter: VoteRecordDetailListPresenter

    private var voteBean: VoteBean? = null
    private var voteRecordBean: VoteRecordBean? = null
    override fun getAdapter(): CommonAdapter<UserInfoBean> {
        val adapter = VoteRecordDetailUserListAdapter(mActivity, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    /**
     * Falls back to 0 when no record was passed, so the query then asks for index 0.
     */
    override fun getVoteRecordId(): Int = voteRecordBean?.index ?: 0

    override fun getVoteBean(): VoteBean? = voteBean

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 7)
    }

    override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun setCenterTitle(): String {
        return getString(R.string.vote_record)
    }

    /**
     * 是否需要显示多状态
     */
    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        initHeaderView()
    }

    /**
     * Reads voteRecordBean, so it must run after onCreate has parsed the arguments; with no record
     * the title stays empty.
     */
    private fun initHeaderView() {
        mHeaderView = LayoutInflater.from(context)
            .inflate(R.layout.header_vote_record_detail, null, false)
        mHeaderTitle = mHeaderView.findViewById<View>(R.id.tv_record_title) as TextView
        mHeaderAndFooterWrapper.addHeaderView(mHeaderView)
        mHeaderView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        mHeaderTitle.setText(voteRecordBean?.title ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both beans stay null, and the list then queries vote id 0 and record
        // index 0.
        if (arguments != null) {
            voteBean = requireArguments().getParcelable(BUNDLE_VOTE_KEY)
            voteRecordBean = requireArguments().getParcelable(BUNDLE_VOTE_RECORD_KEY)
        }
        // The module supplies this fragment as the view that the presenter's constructor takes.
        DaggerVoteRecordDetailPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .voteRecordDetailPresenterModule(VoteRecordDetailPresenterModule(this))
                .build()
                .inject(this)
    }

    /**
     * Assigned in initHeaderView; reading either before that throws, since they are lateinit.
     */
    private lateinit var mHeaderView: View
    private lateinit var mHeaderTitle: TextView

    companion object {
        /**
         * VoteRecordDetailActivity.start writes both values under these keys.
         */
        const val BUNDLE_VOTE_RECORD_KEY = "bundle_vote_record"
        const val BUNDLE_VOTE_KEY = "bundle_vote"
        fun newInstance(bundle: Bundle?): VoteRecordDetailListFragment {
            val fragment = VoteRecordDetailListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
