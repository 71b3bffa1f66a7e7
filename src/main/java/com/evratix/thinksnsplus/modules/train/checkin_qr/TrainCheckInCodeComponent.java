/*
 * Declares the injector for the check-in code activity, taking shared objects from AppComponent
 * and the view from TrainCheckInCodeModule, with FragmentScoped keeping one presenter per
 * component.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = {TrainCheckInCodeModule.class})
public interface TrainCheckInCodeComponent extends InjectComponent<TrainCheckInCodeActivity> {

}
