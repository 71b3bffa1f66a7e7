/*
 * Dagger component that builds on the app component and FileReviewPresenterModule to inject
 * FileReviewListFragment.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FileReviewPresenterModule::class))
interface FileReviewListComponent : InjectComponent<FileReviewListFragment>
