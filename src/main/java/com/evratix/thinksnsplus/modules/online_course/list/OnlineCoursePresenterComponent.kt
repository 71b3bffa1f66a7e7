/*
 * Dagger component, fragment-scoped and depending on AppComponent, that injects
 * OnlineCourseListFragment with the view bound by OnlineCoursePresenterModule.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [(OnlineCoursePresenterModule::class)], dependencies = (arrayOf(AppComponent::class)))
interface OnlineCoursePresenterComponent : InjectComponent<OnlineCourseListFragment>
