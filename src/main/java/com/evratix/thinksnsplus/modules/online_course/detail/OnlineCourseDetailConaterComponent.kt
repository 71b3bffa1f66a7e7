/*
 * Dagger component for the course detail activity, taking app-wide dependencies from AppComponent
 * and the detail view from its module.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(OnlineCourseDetailContaerPresenterModule::class))
interface OnlineCourseDetailConaterComponent  : InjectComponent<OnlineCourseDetailActivity>{

}
