/*
 * Shows one page of activities in a lazily loaded list with no toolbar, drawing each item with
 * HomeActivityAdapter. All of its state lives in the fragment arguments written by newInstance, so
 * the category and the user survive recreation. initView builds the Dagger component around this
 * fragment, which sets the presenter field. The presenter then reads categoryId and userId back
 * through the view contract on every request.
 */
package com.evratix.thinksnsplus.modules.activities.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.home.main.adapter.HomeActivityAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

/**
 * 活动列表: one category of the activities home (id > 0, or recommend -1 / all -8), or a user's list
 * (-3 favorited, -4 a user's own, -6 joined, -7 published).
 */
class ActivitiesListFragment : TSListFragment<ActivitiesListContract.Presenter, ActivitiesBean>(), ActivitiesListContract.View {

    @Inject
    lateinit var presenter: ActivitiesListPresenter

    /**
     * This reads the argument on every access, so it needs arguments set through newInstance.
     * requireArguments throws if there are none.
     */
    override val categoryId: Long
        get() = requireArguments().getLong(BUNDLE_CATEGORY_ID)

    override val userId: Long?
        get() = if (requireArguments().containsKey(BUNDLE_USER_ID)) requireArguments().getLong(BUNDLE_USER_ID) else null

    override fun initView(rootView: View) {
        super.initView(rootView)
        // This runs after the base view setup, so the presenter field is only usable from here on.
        DaggerActivitiesListComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .activitiesListPresenterModule(ActivitiesListPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun getAdapter(): MultiItemTypeAdapter<ActivitiesBean> =
        MultiItemTypeAdapter(mActivity, mListDatas).apply { addItemViewDelegate(HomeActivityAdapter()) }

    override fun updateLocation() {
        // A fresh refresh is enough, because the presenter reads the stored city again on each
        // request.
        startRefrsh()
    }

    override fun showToolbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun isLayzLoad(): Boolean = true

    companion object {
        const val BUNDLE_CATEGORY_ID = "bundle_category_id"
        const val BUNDLE_USER_ID = "bundle_user_id"

        fun newInstance(categoryId: Long, userId: Long? = null): Fragment {
            return ActivitiesListFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_CATEGORY_ID, categoryId)
                    // The key is written only for a non-null user, which keeps the null and 0
                    // cases distinct when read back.
                    userId?.let { putLong(BUNDLE_USER_ID, it) }
                }
            }
        }
    }
}
