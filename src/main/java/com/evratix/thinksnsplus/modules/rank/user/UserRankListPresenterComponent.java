/*
 * Dagger component that injects UserRankListFragment, using AppComponent for app-wide objects and
 * UserRankListPresenterModule for the view.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserRankListPresenterModule.class)
public interface UserRankListPresenterComponent extends InjectComponent<UserRankListFragment> {
}
