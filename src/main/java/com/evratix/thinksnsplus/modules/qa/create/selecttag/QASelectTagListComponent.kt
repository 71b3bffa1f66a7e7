/*
 * Dagger component for the tag list fragment, in fragment scope. It combines the view binding from
 * the presenter module with app-wide bindings from AppComponent.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [(QASelectTagPresenterModule::class)], dependencies = [(AppComponent::class)])
interface QASelectTagListComponent : InjectComponent<QASelectTagListFragment>
