/*
 * Pairs a view that is told when a publish succeeds with a presenter that sends one
 * SendDynamicDataBeanV2.
 */
package com.evratix.thinksnsplus.modules.train.forward

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2

interface ForwardTrainContract {
    interface View : IBaseView<Presenter> {
        fun creatSuccessed()
    }

    interface Presenter : IBaseTouristPresenter {
        fun publish(data: SendDynamicDataBeanV2)
    }
}
