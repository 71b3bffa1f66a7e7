/*
 * Declares the forward-vote screen's two sides: the presenter takes the post to send through
 * publish and brings IBaseTouristPresenter's checks, and the view offers creatSuccessed as its
 * callback.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2

interface ForwardVoteContract {
    interface View : IBaseView<Presenter> {
        fun creatSuccessed()
    }

    interface Presenter : IBaseTouristPresenter {
        fun publish(data: SendDynamicDataBeanV2)
    }
}
