/*
 * Dagger component that injects KZCategoryManageListFragment, using AppComponent and the presenter
 * module at fragment scope.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [KZCategoryManagePresenterModule::class])
interface KZCategoryManageListComponent : InjectComponent<KZCategoryManageListFragment>
