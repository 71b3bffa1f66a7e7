/*
 * Pairs the view and the presenter of the create/edit form. The presenter sends either a new entry
 * or changes to an existing one, built from a PubTrainRequestBean. The view learns the outcome
 * through creatSuccessed or editSuccessed with the TrainBean the server returns.
 */
package com.evratix.thinksnsplus.modules.train.create

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.beans.train.request.PubTrainRequestBean

interface CreateTrainContract {

    interface View : IBaseView<Presenter> {

        /**
         * Tells the screen whether it is editing an existing entry rather than creating one.
         */
        val isEdit: Boolean

        fun creatSuccessed(data: TrainBean)

        fun editSuccessed(data: TrainBean)
    }

    interface Presenter : IBaseTouristPresenter {

        fun edit(pubData: PubTrainRequestBean, data: TrainBean)

        fun publish(pubData: PubTrainRequestBean)
    }
}
