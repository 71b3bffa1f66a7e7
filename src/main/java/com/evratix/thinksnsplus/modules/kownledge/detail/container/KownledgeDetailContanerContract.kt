package com.evratix.thinksnsplus.modules.kownledge.detail.container

import com.evratix.common.mvp.i.IBasePresenter

/**
 * The knowledge detail screen; its presenter prices the app's currency (currency2Fen).
 */
interface KownledgeDetailContanerContract {
    interface Presenter : IBasePresenter
}
