/*
 * Declares the Dagger component that injects the chapter detail activity, taking shared bindings
 * from AppComponent and the view binding from the presenter module, scoped per fragment.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(OnlineCourseChapterDetailPresenterModule::class)])
interface OnlineCourseChapterDetailComponent : InjectComponent<OnlineCouserChapterDetailActivity> {
}
