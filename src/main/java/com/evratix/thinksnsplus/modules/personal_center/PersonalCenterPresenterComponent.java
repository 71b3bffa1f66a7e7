/*
 * Fragment-scoped Dagger component that takes app-wide bindings from AppComponent and the view and
 * share bindings from its two modules, then injects PersonalCenterFragment.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {PersonalCenterPresenterModule.class, ShareModule.class})
public interface PersonalCenterPresenterComponent extends InjectComponent<PersonalCenterFragment> {
}
