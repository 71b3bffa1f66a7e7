/*
 * Injects the members of an existing CircleInviteUserListPresenter. injectMembers applies base
 * presenter injection, the setup call, the dynamic repository and then the friends repository, in
 * that order. The static injectBaseFriendsRepository is shared with
 * CircleInviteUserListPresenter_Factory, which calls it after constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.circle.invite;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleInviteUserListPresenter_MembersInjector
    implements MembersInjector<CircleInviteUserListPresenter> {
  /**
   * Three providers, with no view provider, because this path never constructs the presenter.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

  public CircleInviteUserListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseFriendsRepository> baseFriendsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.baseFriendsRepositoryProvider = baseFriendsRepositoryProvider;
  }

  /**
   * Static creator that returns the injector as a plain MembersInjector for callers.
   */
  public static MembersInjector<CircleInviteUserListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseFriendsRepository> baseFriendsRepositoryProvider) {
    return new CircleInviteUserListPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, baseFriendsRepositoryProvider);
  }

  /**
   * The base-class members go first so that the presenter's own field is written last, the same
   * order the factory uses.
   */
  @Override
  public void injectMembers(CircleInviteUserListPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    injectBaseFriendsRepository(instance, baseFriendsRepositoryProvider.get());
  }

  /**
   * Writes mBaseFriendsRepository directly; the annotation names that field, and the assignment
   * needs it to be reachable from this package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.invite.CircleInviteUserListPresenter.mBaseFriendsRepository")
  public static void injectBaseFriendsRepository(CircleInviteUserListPresenter instance,
      BaseFriendsRepository baseFriendsRepository) {
    instance.mBaseFriendsRepository = baseFriendsRepository;
  }
}
