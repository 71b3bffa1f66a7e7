/*
 * Defines the view and presenter pair for the training list. The view exposes a user id, a list
 * type and search keywords, which the presenter reads back while loading.
 */
package com.evratix.thinksnsplus.modules.train.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.train.TrainBean

interface TrainListContract {
    interface View : ITSListView<TrainBean, Presenter> {
        fun getUserId():Long?
        fun getType():Int

        fun getKeyWords():String?
    }

    interface Presenter : ITSListPresenter<TrainBean> {

    }
}
