/*
 * Sets out what the activities list presenter needs from its view: the category being shown, an
 * optional user, and a hook to reload when the stored city changes.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

/**
 * 活动列表
 */
interface ActivitiesListContract {
    interface View : ITSListView<ActivitiesBean, Presenter> {
        /**
         * Besides real category ids, this also carries the special negative values that select
         * user lists instead of categories.
         */
        val categoryId: Long
        /**
         * This is null when no user was passed. It is only read for the user's-own-activities
         * case.
         */
        val userId: Long?

        /**
         * 活动首页保存的城市变了，列表按新城市重新加载
         */
        fun updateLocation()
    }

    interface Presenter : ITSListPresenter<ActivitiesBean>
}
