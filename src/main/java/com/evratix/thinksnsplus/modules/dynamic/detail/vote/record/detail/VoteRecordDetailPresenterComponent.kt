package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Dagger component that injects the list fragment, taking shared dependencies from AppComponent
 * and the view from the module, one scoped presenter per component.
 */
@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(VoteRecordDetailPresenterModule::class)])
interface VoteRecordDetailPresenterComponent : InjectComponent<VoteRecordDetailListFragment>
