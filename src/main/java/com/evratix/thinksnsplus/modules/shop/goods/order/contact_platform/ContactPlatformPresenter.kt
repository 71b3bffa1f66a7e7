/*
 * Presenter that adds nothing to AppBasePresenter. It is built by constructor injection from the
 * view and held once per FragmentScoped component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

@FragmentScoped
class ContactPlatformPresenter @Inject constructor(rootView: ContactPlatformContract.View)
    : AppBasePresenter<ContactPlatformContract.View>(rootView), ContactPlatformContract.Presenter
