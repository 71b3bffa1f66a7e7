/*
 * Creates ForwardVotePresenter objects for injection: get() builds one around the view, then sets
 * the application, runs the setup hook and sets the inherited repository. It asks each of its
 * three providers once per call and returns a new presenter each time.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForwardVotePresenter_Factory implements Factory<ForwardVotePresenter> {
  private final Provider<ForwardVoteContract.View> contractViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ForwardVotePresenter_Factory(Provider<ForwardVoteContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.contractViewProvider = contractViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public ForwardVotePresenter get() {
    // Only the view goes to the constructor; the rest is set afterwards on the built object.
    ForwardVotePresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set but before the repository, so it cannot see the
    // repository yet.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static ForwardVotePresenter_Factory create(
      Provider<ForwardVoteContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ForwardVotePresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Constructs a presenter without injecting anything; DaggerForwardVoteComponent uses this and
   * then fills the fields itself.
   */
  public static ForwardVotePresenter newInstance(ForwardVoteContract.View rootView) {
    return new ForwardVotePresenter(rootView);
  }
}
