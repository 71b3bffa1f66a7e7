/*
 * Dagger component that injects CircleReviewUserListFragment, combining AppComponent's bindings
 * with CircleReviewUserPresenterModule, which supplies the fragment as the view.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [CircleReviewUserPresenterModule::class])
interface CircleReviewUserComponent : InjectComponent<CircleReviewUserListFragment>
