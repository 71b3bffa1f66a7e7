/*
 * Dagger component that injects VoteRecordListFragment, using VoteRecordPresenterModule and
 * bindings from AppComponent; Dagger generates DaggerVoteRecordPresenterComponent from it.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@Component(modules = [VoteRecordPresenterModule::class], dependencies = [AppComponent::class])
@FragmentScoped
interface VoteRecordPresenterComponent : InjectComponent<VoteRecordListFragment>
