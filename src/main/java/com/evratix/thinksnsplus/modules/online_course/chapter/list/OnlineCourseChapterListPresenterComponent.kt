/*
 * Dagger component scoped to the fragment. It takes shared bindings from AppComponent and the view
 * from the module, and injects the chapter list fragment.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(OnlineCourseChapterListPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface OnlineCourseChapterListPresenterComponent : InjectComponent<OnlieCourseChapterListFragment> {
}
