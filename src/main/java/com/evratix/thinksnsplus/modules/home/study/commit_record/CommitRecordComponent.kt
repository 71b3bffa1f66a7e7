/*
 * A fragment-scoped Dagger component that injects CommitRecordActivity. It takes app-wide bindings
 * from AppComponent and the contract view from CommitRecordPresenterModule.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(CommitRecordPresenterModule::class)])
interface CommitRecordComponent : InjectComponent<CommitRecordActivity>
