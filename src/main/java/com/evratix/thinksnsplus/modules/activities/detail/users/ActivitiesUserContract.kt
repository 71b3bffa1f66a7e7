/*
 * Defines the list view and presenter for an activity's user list. The view supplies the activity
 * id and which group of users to load.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean

/**
 * 想参加、感兴趣一个活动的人
 */
interface ActivitiesUserContract {
    interface View : ITSListView<ActivitiesUserBean, Presenter> {
        /**
         * The fragment's implementation reads this from its arguments on each access.
         */
        val activityId: Int

        /**
         * true 为想参加的人，false 为感兴趣的人
         */
        val isWantJoin: Boolean
    }

    interface Presenter : ITSListPresenter<ActivitiesUserBean>
}
