/*
 * Sets the presenter field of a UserRankListFragment. It works either from a stored provider
 * through injectMembers, or directly through the static injectPresenter that the component calls.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserRankListFragment_MembersInjector implements MembersInjector<UserRankListFragment> {
  private final Provider<UserRankListPresenter> presenterProvider;

  public UserRankListFragment_MembersInjector(Provider<UserRankListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRankListFragment> create(
      Provider<UserRankListPresenter> presenterProvider) {
    return new UserRankListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRankListFragment instance) {
    // Asks the provider for a presenter on every call; whether it is a new one depends on the
    // provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.rank.user.UserRankListFragment.mUserRankListPresenter")
  public static void injectPresenter(UserRankListFragment instance,
      UserRankListPresenter presenter) {
    // Writes the public field directly, so the field must stay non-private for this assignment to
    // compile.
    instance.mUserRankListPresenter = presenter;
  }
}
