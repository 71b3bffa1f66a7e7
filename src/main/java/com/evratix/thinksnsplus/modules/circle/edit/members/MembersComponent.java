/*
 * Dagger component for MembersListFragment: AppComponent provides app-wide objects, and
 * MembersPresenterModule provides the fragment as the view.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MembersPresenterModule.class)
public interface MembersComponent extends InjectComponent<MembersListFragment> {
}
