/*
 * Shows the users who joined one course. onCreate reads the course id from the arguments and then
 * builds the Dagger component, which creates the presenter with this fragment as its view. The
 * presenter fetches pages by offset and hands them back to the inherited list handling. Rows show
 * avatar and name, and tapping a row opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * 在线课程参与人列表
 */
open class OnlineCourseJoinedUsersListFragment : TSListFragment<OnlineCourseJoinedUsersListContract.Presenter, UserInfoBean>(),
        OnlineCourseJoinedUsersListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var mOnlineCourseJoinedUsersListPresenter: OnlineCourseJoinedUsersListPresenter
    /**
     * With Delegates.notNull, reading this before it is assigned throws IllegalStateException.
     */
    private var mCourseId: Long by Delegates.notNull()

    override fun getCourserId(): Long = mCourseId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, mCourseId is never assigned and getCourserId throws; if the key
        // is missing, getLong gives 0.
        if (arguments != null) {
            mCourseId = arguments?.getLong(COURSE_ID_KEY) ?: 0L
        }
        // Runs after the id is read; see injectDependencies for what it builds.
        injectDependencies()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The position indexes mListDatas directly, so it must match the adapter's data list.
        PersonalCenterFragment.startToPersonalCenter(mActivity, mListDatas[position])
    }

    /**
     * Returning true consumes the long press without doing anything.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = true

    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.follow_list)
    }

    override fun setUseSatusbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun getItemDecorationSpacing(): Float = 1F

    /**
     * The module wraps this fragment as the contract View, so the presenter built here talks back
     * to this fragment; inject then fills mOnlineCourseJoinedUsersListPresenter.
     */
    private fun injectDependencies() {
        val builder = DaggerOnlineCourseJoinedUsersListComponent.builder()
        builder.appComponent(AppApplication.AppComponentHolder.getAppComponent())
               .onlineCourseJoinedUsersPresenterModule(OnlineCourseJoinedUsersPresenterModule(this))
               .build()
               .inject(this)
    }

    override fun getAdapter(): MultiItemTypeAdapter<UserInfoBean> {
        // The adapter is built over mListDatas itself, so changes to that list show up here once
        // the adapter is notified.
        return object : CommonAdapter<UserInfoBean>(requireContext(),
                                                    R.layout.item_follow_list, mListDatas) {
            override fun convert(holder: ViewHolder?, userFollowerBean: UserInfoBean?, position: Int) {
                // avatar
                userFollowerBean?.let {
                    ImageUtils.loadCircleUserHeadPic(userFollowerBean,
                                                     holder?.getView<UserAvatarView>(com.wanhua.lulu.R.id.iv_avatar))
                    // name
                    holder?.setText(com.wanhua.lulu.R.id.tv_name, userFollowerBean.name)
                }
            }
        }.apply { setOnItemClickListener(this@OnlineCourseJoinedUsersListFragment) }
    }

    companion object {
        const val COURSE_ID_KEY = "course_id"

        /**
         * A null bundle leaves the arguments null, so the course id is never set.
         */
        fun newInstance(bundle: Bundle?): OnlineCourseJoinedUsersListFragment {
            val fragment = OnlineCourseJoinedUsersListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
