/*
 * Dagger component that injects QARecieveAnswerListFragment, taking app-wide objects from
 * AppComponent and the contract view from QARecieveAnswerListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [QARecieveAnswerListPresenterModule::class])
interface QARecieveAnswerListComponent : InjectComponent<QARecieveAnswerListFragment>
