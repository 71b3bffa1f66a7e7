/*
 * Contract between the create/edit screen and its presenter. The presenter loads categories and
 * sends a PublishActivityRequestBean, and the view receives the categories and the saved
 * ActivitiesBean. isEdit lets the presenter pick which success callback to call.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean

/**
 * 发布、编辑活动
 */
interface CreateActivitiesContract {
    interface View : IBaseView<Presenter> {
        val isEdit: Boolean
        fun updateCategory(data: List<ActivitiesCategoryBean>)
        fun creatActivitySuccessed(data: ActivitiesBean)
        fun editActivitySuccessed(data: ActivitiesBean)
    }

    interface Presenter : IBasePresenter {
        fun getCategories()
        fun publishActivity(requestBean: PublishActivityRequestBean)
        fun editActivity(requestBean: PublishActivityRequestBean, activitiesBean: ActivitiesBean)
    }
}
