/*
 * Fragment-scoped Dagger graph that builds ChooseExamListPresenter from AppComponent plus
 * ChooseExamPresenterModule's view, then injects the fragment.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(ChooseExamPresenterModule::class)])
interface ChooseExamListComponent : InjectComponent<ChooseExamListFragment>
