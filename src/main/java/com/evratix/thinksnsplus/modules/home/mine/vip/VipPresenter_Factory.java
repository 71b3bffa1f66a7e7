/*
 * Creates VipPresenter instances for Dagger. get() calls the constructor with the view, then
 * injects the application, runs injectSetup and sets the base dynamic repository, in the same
 * order as VipPresenter_MembersInjector. Unlike ScanCodePresenter_Factory, it has no subclass
 * field to inject.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<VipContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public VipPresenter_Factory(Provider<VipContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public VipPresenter get() {
    // Each call builds a new presenter and calls each provider once. DaggerVipComponent wraps this
    // factory in DoubleCheck, so within one component this runs only for the first request.
    VipPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static VipPresenter_Factory create(Provider<VipContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new VipPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  // Returns a presenter with only its view set; its injected members stay unset.
  public static VipPresenter newInstance(VipContract.View rootView) {
    return new VipPresenter(rootView);
  }
}
