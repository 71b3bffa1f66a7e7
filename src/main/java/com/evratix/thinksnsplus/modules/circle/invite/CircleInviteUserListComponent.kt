/*
 * Dagger component that injects CircleInviteUserListActivity, taking app-wide bindings from
 * AppComponent and the view from CircleInviteUserListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [CircleInviteUserListPresenterModule::class])
interface CircleInviteUserListComponent : InjectComponent<CircleInviteUserListActivity>
