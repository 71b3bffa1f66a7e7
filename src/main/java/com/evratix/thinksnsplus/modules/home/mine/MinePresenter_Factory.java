/*
 * Dagger factory that builds a MinePresenter from four providers. The view and the circle
 * repository go to the constructor. The application and the dynamic repository are then set
 * through the members injectors of the two base presenters. Each get() creates a new presenter and
 * pulls a value from every provider.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> rootViewProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MinePresenter_Factory(Provider<MineContract.View> rootViewProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // The instance must be constructed first, because the injectors below write fields on an
    // existing object.
    MinePresenter instance = new MinePresenter(rootViewProvider.get(), circleRepositoryProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the application has been injected and before the dynamic repository
    // is set; it receives only the instance.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static MinePresenter_Factory create(Provider<MineContract.View> rootViewProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new MinePresenter_Factory(rootViewProvider, circleRepositoryProvider, applicationProvider, baseDynamicRepositoryProvider);
  }
}
