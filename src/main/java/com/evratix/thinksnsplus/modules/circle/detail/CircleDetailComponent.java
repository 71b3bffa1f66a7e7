/*
 * Dagger graph that fills CircleDetailActivity's presenter, taking the view from
 * CircleDetailPresenterModule and application services from AppComponent. ShareModule is also
 * listed among its modules.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {CircleDetailPresenterModule.class, ShareModule.class})
public interface CircleDetailComponent extends InjectComponent<CircleDetailActivity> {
}
