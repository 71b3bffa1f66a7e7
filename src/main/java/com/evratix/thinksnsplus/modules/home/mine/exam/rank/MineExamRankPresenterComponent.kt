/*
 * Builds the fragment-scoped graph for the ranking screen, taking app-wide bindings from
 * AppComponent and the view from the module, then injects the fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MineExamRankPresenterModule::class))
interface MineExamRankPresenterComponent : InjectComponent<MineExamRankListFragment>
