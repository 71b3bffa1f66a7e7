/*
 * Empty view and presenter pair for the contact-platform screen, where neither side adds calls to
 * its base interface.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * 联系平台
 */
interface ContactPlatformContract {
    interface View : IBaseView<Presenter>

    interface Presenter : IBasePresenter
}
