/*
 * Declares the container's two sides: a presenter with getActivitiesCategores and a view that
 * takes a list of ActivitiesCategoryBean through updateCategores.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean

/**
 * 活动首页容器
 */
interface ActivitiesMainContract {
    interface ContainerView : IBaseView<Presenter> {
        fun updateCategores(categoriesBeans: List<ActivitiesCategoryBean>)
    }

    interface Presenter : IBasePresenter {
        fun getActivitiesCategores()
    }
}
