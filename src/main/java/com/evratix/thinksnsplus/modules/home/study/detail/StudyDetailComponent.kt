/*
 * Dagger component that builds the fragment's graph from StudyDetailModule and AppComponent's
 * bindings, then injects StudyDetailFragment; the fragment builds it in initView.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [StudyDetailModule::class], dependencies = [AppComponent::class])
interface StudyDetailComponent : InjectComponent<StudyDetailFragment>
