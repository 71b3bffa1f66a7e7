/*
 * Dagger component, scoped per fragment, that builds DynamicFragment's presenter from the app-wide
 * component, DynamicPresenterModule and ShareModule and injects it into the fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {DynamicPresenterModule.class, ShareModule.class})
public interface DynamicComponent {
    void inject(DynamicFragment fragment);
}
