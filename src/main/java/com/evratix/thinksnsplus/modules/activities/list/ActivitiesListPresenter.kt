/*
 * Builds each activities request from the view's categoryId and sends the page to the view. The
 * categoryId picks one of three modes. Positive ids, recommend and all are filtered by the stored
 * city. The favorited, want_join and created ids send a list type with no area. The user's-own id
 * passes the view's userId. Pages are offset by the rows already shown and sized by
 * TSListFragment.DEFAULT_PAGE_SIZE.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerFragment
import javax.inject.Inject

@FragmentScoped
class ActivitiesListPresenter @Inject constructor(rootView: ActivitiesListContract.View)
    : AppBasePresenter<ActivitiesListContract.View>(rootView), ActivitiesListContract.Presenter {

    @Inject
    lateinit var repository: ActivitiesRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val categoryId = mRootView.categoryId
        // A refresh asks from 0. Load-more continues from the current row count, so 40 rows shown
        // gives offset 40.
        val offset = if (isLoadMore) mRootView.listDatas.size else 0
        // Only these three special ids map to a list type. Every other id, including recommend,
        // all, the user's-own id and real categories, sends null.
        val listType = when (categoryId) {
            ActivitiesContainerFragment.CATEGORY_ID_MINUS_THREE -> "favorited"
            ActivitiesContainerFragment.CATEGORY_ID_MINUS_SIX -> "want_join"
            ActivitiesContainerFragment.CATEGORY_ID_MINUS_SEVEN -> "created"
            else -> null
        }
        // Only the home-style lists are filtered by city. For example, category 12 sends the
        // stored city and category 12, while the favorited id sends neither.
        val byLocation = categoryId > 0 || categoryId == ActivitiesContainerFragment.CATEGORY_ID_RECOMMEND
                || categoryId == ActivitiesContainerFragment.CATEGORY_ID_ALL
        val area = if (byLocation) location() else null
        // A userId is only sent for the user's-own list. Any other category leaves it null even if
        // the fragment was given a user.
        val userId = if (categoryId == ActivitiesContainerFragment.CATEGORY_ID_MINUS_FOUR) mRootView.userId?.toInt() else null
        // The positional arguments are a leading null, then 1 only for recommend, then the
        // category id only when it is positive, then the area, offset, page size, two nulls, the
        // user id and the list type.
        addSubscrebe(repository.getActivities(null,
            if (categoryId == ActivitiesContainerFragment.CATEGORY_ID_RECOMMEND) 1 else null,
            if (categoryId > 0) categoryId.toInt() else null, area, offset, TSListFragment.DEFAULT_PAGE_SIZE, null, null, userId, listType)
            .subscribe(object : BaseSubscribeForV2<List<ActivitiesBean>>() {
                override fun onSuccess(data: List<ActivitiesBean>) {
                    mRootView.onNetResponseSuccess(data, isLoadMore)
                }

                // Failures reported by the server are shown as a snack message. The list is then
                // closed out with a null throwable.
                override fun onFailure(message: String?, code: Int) {
                    mRootView.showSnackErrorMessage(message)
                    mRootView.onResponseError(null, isLoadMore)
                }

                override fun onException(throwable: Throwable) {
                    // The base handling runs first, then the list leaves its loading state with
                    // the throwable.
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }
            }))
    }

    /**
     * The city chosen on the activities home; nationwide (or none) filters nothing.
     */
    private fun location(): String? {
        val location = SharePreferenceUtils.getString(mContext, ActivitiesContainerFragment.LOCATION_PREF_KEY)
        // A stored value equal to the localized nationwide text counts as no filter, the same as
        // an empty or missing value.
        return if (location.isNullOrEmpty() || location == mContext.getString(R.string.nationwide)) null else location
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports no cached page with null, so loading depends only on the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returning false reports that nothing is stored locally.
     */
    override fun insertOrUpdateData(data: List<ActivitiesBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
