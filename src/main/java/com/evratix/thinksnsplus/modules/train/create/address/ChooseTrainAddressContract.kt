/*
 * MVP contract: on request, the presenter loads the training areas, and the view receives them as
 * a list of names to offer for selection.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView

interface ChooseTrainAddressContract {
    interface View : IBaseView<Presenter> {

        fun getTrainsAreas(list: MutableList<String>)
    }

    interface Presenter : IBaseTouristPresenter {
        fun getTrainArea()
    }
}
