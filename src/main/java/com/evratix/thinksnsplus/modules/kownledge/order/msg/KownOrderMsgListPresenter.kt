package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.common.mvp.i.IBasePresenter

/**
 * The presenter type of the knowledge order screens; they inject none.
 */
abstract class KownOrderMsgListPresenter : IBasePresenter
