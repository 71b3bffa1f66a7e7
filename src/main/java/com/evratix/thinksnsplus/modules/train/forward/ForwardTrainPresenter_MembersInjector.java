/*
 * Applies the presenter's member injections to a ForwardTrainPresenter that already exists,
 * without creating one. injectMembers sets the application, calls the setup hook, then sets the
 * repository. This is the same sequence ForwardTrainPresenter_Factory.get() follows after
 * construction. The view is absent because it is passed only through the constructor.
 */
package com.evratix.thinksnsplus.modules.train.forward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ForwardTrainPresenter_MembersInjector implements MembersInjector<ForwardTrainPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ForwardTrainPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<ForwardTrainPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ForwardTrainPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(ForwardTrainPresenter instance) {
    // Each call resolves both providers again. Injecting the same instance twice replaces its
    // members and repeats the setup call.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup is called between the two members, so it sees the application but not yet the
    // repository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }
}
