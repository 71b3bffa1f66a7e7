/*
 * Shows a circle's introduction and a short list of joined users as a page hosted by
 * CircleDetailFragment. A refresh requests users from max id 0, and each response is cut to at
 * most ten users before the base class handles it. After each response, the parent's refresh
 * animation is hidden. Becoming visible triggers a refresh once a presenter exists. The
 * more-members view opens MembersListActivity with the current circle, and updateCircle keeps the
 * intro text and the adapter's circle in step.
 */
package com.evratix.thinksnsplus.modules.circle.detail.info

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListAdapter
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListFragment
import com.evratix.thinksnsplus.modules.circle.edit.members.MembersListActivity

open class CircleInfoFragment : JoinedUserListFragment(), CircleDetailFragment.RefreshListener {

    override fun onRefresh() {
        requestNetData(0L, false)
    }

    override fun onNetResponseSuccess(data: MutableList<UserInfoBean>, isLoadMore: Boolean) {
        // For example, 25 users pass on only indices 0 to 9, while 10 or fewer pass on unchanged.
        if (data.isNotEmpty() && data.size > 10) {
            super.onNetResponseSuccess(data.subList(0, 10), isLoadMore)
        }else{
            super.onNetResponseSuccess(data, isLoadMore)
        }
        if (parentFragment is CircleDetailFragment) {
            (parentFragment as CircleDetailFragment).hideRefreshAnimation()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skips the refresh while mPresenter is still null, so no request goes out before the
        // presenter is set.
        if (isVisibleToUser && mPresenter != null) {
            onRefresh()
        }
    }

    override fun initData() {
        super.initData()
        moreMembersView.visibility = View.VISIBLE
        moreMembersView.setOnClickListener { onMembersClick(it) }
    }

    private fun onMembersClick(view: View) {
        // If tourist control handles the click, no screen is opened.
        if (mPresenter.handleTouristControl()) {
            return
        }
        mActivity.startActivity(Intent(mActivity, MembersListActivity::class.java).apply {
            // circleBean goes into a Bundle under the key circle, and that bundle is added to the
            // intent's extras.
            Bundle().run {
                putParcelable("circle", circleBean)
                this@apply.putExtras(this)
            }
        })
    }

    fun updateCircle(circle: CircleListBean?){
        circleBean = circle
        // A null circle still replaces circleBean and reaches the adapter, but the intro text
        // keeps its old value.
        if (circle != null) {
            // If the view is not created, the safe calls skip the text update.
            view?.findViewById<TextView>(R.id.tv_circle_intro)?.text = circle.desc
        }
        (mAdapter as? JoinedUserListAdapter)?.setCircleBean(circleBean)
    }

    override fun updateMemberCount(count: String?) {
        // The count argument is not used. The label is always the fixed circle_member string in
        // bold, and the current circleBean is re-applied.
        memberCountView.text = getString(R.string.circle_member)
        memberCountView.typeface = Typeface.DEFAULT_BOLD
        updateCircle(circleBean)
    }

    override fun showTipNotEmptyView(): Boolean { // 显示空数据页面
        return false
    }

    override fun getFansPageNum(): Int {
        // This page size of 10 equals the cap of ten users applied in onNetResponseSuccess.
        return 10
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_circle_info
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    companion object {
        /**
         * A null bean is left out of the bundle, and id is always stored under topicid.
         */
        fun newInstance(id: Long, bean: CircleListBean?): CircleInfoFragment {
            val fragment = CircleInfoFragment()
            val bundle = Bundle()
            if (bean != null) {
                bundle.putParcelable("circle_bean", bean)
            }
            bundle.putLong("topicid", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
