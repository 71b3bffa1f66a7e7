/*
 * Graph for a goods list fragment: it adds the view from GoodsListPresenterModule to what
 * AppComponent exposes, and it is scoped per component instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [GoodsListPresenterModule::class])
interface GoodsListComponent : InjectComponent<GoodsListFragment>
