/*
 * Dagger component, fragment-scoped and depending on AppComponent, that injects
 * CourseScheduleListFragment with bindings from CourseSchedulePresenterModule.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [(CourseSchedulePresenterModule::class)], dependencies = [(AppComponent::class)])
interface CourseScheduleComponent : InjectComponent<CourseScheduleListFragment>
