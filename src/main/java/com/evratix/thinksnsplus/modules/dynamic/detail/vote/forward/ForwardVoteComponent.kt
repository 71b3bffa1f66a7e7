/*
 * Dagger component, scoped per fragment, that builds the forward-vote screen's objects from the
 * app-wide component and ForwardVoteModule and injects them into ForwardVoteActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ForwardVoteModule::class])
interface ForwardVoteComponent : InjectComponent<ForwardVoteActivity>
