/*
 * Builds a ForwardTrainPresenter. The view is passed to the constructor, and then the application,
 * a setup call and the repository are applied to the new instance in a fixed order.
 * DaggerForwardTrainComponent wraps this factory in DoubleCheck, so within that component get()
 * runs only once.
 */
package com.evratix.thinksnsplus.modules.train.forward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForwardTrainPresenter_Factory implements Factory<ForwardTrainPresenter> {
  private final Provider<ForwardTrainContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * The providers are only stored here, and none of them is resolved until get().
   */
  public ForwardTrainPresenter_Factory(Provider<ForwardTrainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public ForwardTrainPresenter get() {
    // Every get() builds a new presenter and resolves each provider again; any caching is up to
    // whoever holds this factory.
    ForwardTrainPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the application is set and before the repository is set. Setup can
    // therefore see the application but not the repository, and reordering these lines would
    // change that.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static ForwardTrainPresenter_Factory create(Provider<ForwardTrainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ForwardTrainPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * This creates the presenter with its constructor only, so none of the injected members are set
   * on the result.
   */
  public static ForwardTrainPresenter newInstance(ForwardTrainContract.View rootView) {
    return new ForwardTrainPresenter(rootView);
  }
}
