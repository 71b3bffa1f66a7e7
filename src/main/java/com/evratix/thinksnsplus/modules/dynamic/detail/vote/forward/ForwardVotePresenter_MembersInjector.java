/*
 * Fills the inherited fields of an already-built ForwardVotePresenter: the application first, then
 * the setup hook, then the repository, taking a new value from each provider on every
 * injectMembers call.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ForwardVotePresenter_MembersInjector implements MembersInjector<ForwardVotePresenter> {
  /**
   * No view provider is kept, since the view is a constructor argument and the instance passed in
   * already has it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ForwardVotePresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<ForwardVotePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ForwardVotePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(ForwardVotePresenter instance) {
    // This is the same three-step order that DaggerForwardVoteComponent and
    // ForwardVotePresenter_Factory use, so setup sees the application but not the repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }
}
