/*
 * Dagger component, scoped per fragment and depending on AppComponent, that builds
 * KownledgeZoneListFragment's presenter through KownlegeZonePresenterModule and injects it into
 * the fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(KownlegeZonePresenterModule::class)])
interface KownledgeListComponent : InjectComponent<KownledgeZoneListFragment>{
}
