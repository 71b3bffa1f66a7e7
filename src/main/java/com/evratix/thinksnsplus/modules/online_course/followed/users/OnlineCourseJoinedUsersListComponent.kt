/*
 * Dagger component that injects the joined-users fragment, taking shared bindings from
 * AppComponent and the view binding from the presenter module.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [OnlineCourseJoinedUsersPresenterModule::class])
interface OnlineCourseJoinedUsersListComponent : InjectComponent<OnlineCourseJoinedUsersListFragment>
