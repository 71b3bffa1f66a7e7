/*
 * Dagger graph for the announcement screen: the module supplies the view, AppComponent supplies
 * the shared services, and inject fills the activity.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [CircleAnnouncementModule::class])
interface CircleAnnouncementComponent : InjectComponent<CircleAnnouncementActivity>
