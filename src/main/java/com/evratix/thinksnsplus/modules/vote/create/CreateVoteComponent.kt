/*
 * Dagger component, scoped per fragment, that takes app-wide bindings from AppComponent and the
 * view from CreateVoteModule to inject the activity.
 */
package com.evratix.thinksnsplus.modules.vote.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [CreateVoteModule::class],
        dependencies = [AppComponent::class])
interface CreateVoteComponent : InjectComponent<CreateVoteActivity> {
}
