/*
 * Creates CircleInviteUserListPresenter instances for the invite screen. get() builds a new
 * presenter from the view provider, then injects the Application, runs the base setup, and sets
 * the dynamic repository and the friends repository. The friends repository is written through
 * CircleInviteUserListPresenter_MembersInjector's static method, so both injection paths set the
 * field the same way. DaggerCircleInviteUserListComponent wraps this factory in DoubleCheck, so
 * inside that component get() is reached at most once.
 */
package com.evratix.thinksnsplus.modules.circle.invite;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleInviteUserListPresenter_Factory
        implements Factory<CircleInviteUserListPresenter> {
  /**
   * The view provider supplies the only constructor argument; the other three providers feed field
   * and method injection after construction.
   */
  private final Provider<CircleInviteUserListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseFriendsRepository> friendsRepositoryProvider;

  public CircleInviteUserListPresenter_Factory(
      Provider<CircleInviteUserListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseFriendsRepository> friendsRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  /**
   * The Application is injected before injectSetup runs, and the friends repository is set last.
   * Before return, the view is passed in the constructor and mBaseFriendsRepository is written by
   * the final step.
   */
  @Override
  public CircleInviteUserListPresenter get() {
    CircleInviteUserListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    CircleInviteUserListPresenter_MembersInjector.injectBaseFriendsRepository(instance, friendsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only captures the four providers; none of them is called until get().
   */
  public static CircleInviteUserListPresenter_Factory create(
      Provider<CircleInviteUserListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseFriendsRepository> friendsRepositoryProvider) {
    return new CircleInviteUserListPresenter_Factory(viewProvider, applicationProvider, dynamicRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Direct constructor call that skips every injection step, so the friends repository stays unset
   * on a presenter created here alone.
   */
  public static CircleInviteUserListPresenter newInstance(CircleInviteUserListContract.View rootView) {
    return new CircleInviteUserListPresenter(rootView);
  }
}
