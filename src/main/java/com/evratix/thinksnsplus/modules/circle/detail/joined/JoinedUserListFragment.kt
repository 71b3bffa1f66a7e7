/*
 * Shows a circle's users as a paged list. onCreate reads the circle and its id from the arguments,
 * and initView finds the header views and then injects the presenter. The presenter pages users in
 * and hands them back through onNetResponseSuccess. After each page, the header count is redrawn
 * through updateMemberCount, which subclasses override, and getAdapter passes circleBean to the
 * adapter.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * 圈子的用户列表：人数标题、用户行（头像、名字、圈内角色）与"更多"入口（默认隐藏）
 */
open class JoinedUserListFragment : TSListFragment<JoinedUserContract.Presenter, UserInfoBean>(), JoinedUserContract.View {

    var circleBean: CircleListBean? = null
    lateinit var moreMembersView: View
    lateinit var memberCountView: TextView
    private var circleId = 0L

    override fun getBodyLayoutId(): Int = R.layout.fragment_joined_user_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments carry no circle, a bean already assigned to the property is kept.
        circleBean = arguments?.getParcelable(ARG_CIRCLE) ?: circleBean
        // getLong gives 0 when the key is absent, and null arguments also give 0.
        circleId = arguments?.getLong(ARG_CIRCLE_ID) ?: 0L
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        moreMembersView = rootView.findViewById(R.id.tv_more_members)
        memberCountView = rootView.findViewById(R.id.tv_member_count)
        injectPresenter()
    }

    /**
     * Builds the list's presenter, which makes itself this view's presenter.
     */
    protected open fun injectPresenter() {
        DaggerJoinedUserListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .joinedUserPresenterModule(JoinedUserPresenterModule(this))
                .build()
                .inject(this)
    }

    fun requestNetData(maxId: Long, isLoadMore: Boolean) {
        mPresenter.requestNetData(maxId, isLoadMore)
    }

    override fun onNetResponseSuccess(data: MutableList<UserInfoBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // The count comes from the circle's followers_count, not from the list size; with no
        // circle the text is set to null and shows empty.
        updateMemberCount(circleBean?.followers_count?.toString())
    }

    open fun updateMemberCount(count: String?) {
        memberCountView.text = count
    }

    override fun getCircleId(): Long = circleId

    override fun getFansPageNum(): Int = DEFAULT_PAGE_SIZE

    override fun getAdapter(): JoinedUserListAdapter {
        val adapter = JoinedUserListAdapter(requireContext(), mListDatas)
        // The adapter keeps the circle held at this moment; assigning circleBean later does not
        // reach it.
        adapter.setCircleBean(circleBean)
        return adapter
    }

    companion object {
        const val ARG_CIRCLE = "circle_bean"
        const val ARG_CIRCLE_ID = "topicid"
    }
}
