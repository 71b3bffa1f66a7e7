/*
 * Activity that hosts a ScanCodeFragment and builds its presenter by hand from
 * ScanCodePresenter_Factory instead of through a Dagger component. The factory receives lambdas:
 * the view is the contained fragment and the application comes from AppComponent. Each call
 * creates new BaseDynamicRepository and TrainRepository objects over the service manager.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

/**
 * Scans a training's check-in code and checks the user in.
 */
public class ScanCodeActivity extends TSActivity<ScanCodePresenter, ScanCodeFragment> {

    @Override
    protected ScanCodeFragment getFragment() {
        return new ScanCodeFragment();
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        BaseActivity_MembersInjector.injectPresenter(this, ScanCodePresenter_Factory.create(
                () -> mContanierFragment, appComponent::Application,
                () -> new BaseDynamicRepository(appComponent.serviceManager()),
                () -> new TrainRepository(appComponent.serviceManager())).get());
    }
}
