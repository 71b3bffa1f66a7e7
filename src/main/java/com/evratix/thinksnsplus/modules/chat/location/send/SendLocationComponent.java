/*
 * Dagger component that injects SendLocationActivity, taking app-wide bindings from AppComponent
 * and the presenter's bindings from SendLocationPresenterModule.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Bindings marked FragmentScoped get one shared instance per built component.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SendLocationPresenterModule.class)
public interface SendLocationComponent extends InjectComponent<SendLocationActivity> {
}
