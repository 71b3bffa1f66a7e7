/*
 * Fetches activity categories from the repository and hands them to the container view's
 * updateCategores. The call passes null, 0 and null, and the subscription is registered through
 * addSubscrebe. On success the list goes to the view unchanged. Exceptions and failures only run
 * the base subscriber's handling, so the view keeps just its two fixed tabs.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

/**
 * 活动首页容器
 */
@FragmentScoped
class ActivitiesContainerPresenter
@Inject
constructor(rootContainerView: ActivitiesMainContract.ContainerView)
    : AppBasePresenter<ActivitiesMainContract.ContainerView>(rootContainerView), ActivitiesMainContract.Presenter {

    // Field-injected after construction, so it must be set before getActivitiesCategores runs.
    @Inject
    lateinit var repository: ActivitiesRepository

    override fun getActivitiesCategores() {
        addSubscrebe(repository.getActivitiesCategories(null, 0, null)
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        mRootView.updateCategores(data)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                    }
                }))
    }


}
