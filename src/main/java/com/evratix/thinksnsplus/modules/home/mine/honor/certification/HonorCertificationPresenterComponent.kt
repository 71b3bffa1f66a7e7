/*
 * Dagger component that takes app-wide dependencies from AppComponent and the view from
 * HonorCertificationPresenterModule. It injects the certificate list fragment within the fragment
 * scope.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [HonorCertificationPresenterModule::class])
interface HonorCertificationPresenterComponent : InjectComponent<HonorCertificationListFragment>
