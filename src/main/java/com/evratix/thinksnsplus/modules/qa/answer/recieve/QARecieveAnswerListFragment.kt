/*
 * Shows the list of answers the current user has received, using the shared TSListFragment list
 * machinery. It loads lazily, shows no toolbar or status view, and does not refresh again on
 * re-entry. initView wires the presenter through Dagger, passing this fragment as the contract
 * View so presenter callbacks reach it. Tapping a row opens DynamicDetailActivity for that entry.
 * When the presenter reports that the unread answers were cleared, the fragment zeroes the local
 * count and asks the parent pager to refresh its badge.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessagegeCommentViewPagerFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

open class QARecieveAnswerListFragment : TSListFragment<QARecieveAnswerListContract.Presenter, DynamicDetailBean>(), QARecieveAnswerListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * This field is set by the inject call in initView and cannot be used before initView runs.
     */
    @Inject
    lateinit var mQARecieveAnswerListPresenter: QARecieveAnswerListPresenter

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }


    /**
     * Empties the list when there is no data, instead of showing a tip.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Runs after super.initView. The module receives this fragment as the View, so the
        // presenter calls back into it.
        DaggerQARecieveAnswerListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .qARecieveAnswerListPresenterModule(QARecieveAnswerListPresenterModule(this))
                .build().inject(this)
    }

    override fun isLayzLoad(): Boolean {
        return true
    }

    override fun getAdapter(): MultiItemTypeAdapter<DynamicDetailBean> {
        // The adapter shares the fragment's mListDatas list, so the rows reflect whatever the base
        // class loads into it.
        val adapter = QARecieveAnswerListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        openDynamicDetail(position, false)
    }

    /**
     * Returning true consumes the long press without doing anything.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    /**
     * The parent pager refreshes its badge only when the parent is a
     * MessagegeCommentViewPagerFragment; with any other parent the cast gives null and nothing
     * happens.
     */
    override fun cleareQAAnswerSuccess() {
        TSEMHyphenate.getInstance().setQAAnswerUnreadCount(0)
        (parentFragment as? MessagegeCommentViewPagerFragment)?.refreshUnreadCount()
    }

    fun openDynamicDetail(position: Int, isLookMoreComment: Boolean) {
        // Rows whose id is null or not positive are ignored; for example, an id of 0 opens
        // nothing.
        if (mListDatas[position].id != null && mListDatas[position].id!!.toLong() > 0) {
            val dynamicBean = mListDatas[position]
            val intent = Intent(activity, DynamicDetailActivity::class.java)
            val bundle = Bundle()
            // The bundle carries the entry itself, a type tag, its list position and whether to
            // open on more comments.
            bundle.putParcelable("dynamic_detail_data", dynamicBean)
            bundle.putString("dynamic_detail_data_type", "qa_recieve_answer")
            bundle.putInt("dynamic_detail_data_position", position)
            bundle.putBoolean("look_comment_more", isLookMoreComment)
            if (isLookMoreComment) {
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment needs no parameters.
         */
        fun newInstance(): QARecieveAnswerListFragment {
            val instance = QARecieveAnswerListFragment()
            val bundle = Bundle()
            instance.arguments = bundle
            return instance
        }
    }
}
