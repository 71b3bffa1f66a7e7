/*
 * Sets the presenter field on a joined-users list fragment, either through a MembersInjector built
 * around a presenter provider or through the static injectPresenter, which the component calls
 * directly.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseJoinedUsersListFragment_MembersInjector
    implements MembersInjector<OnlineCourseJoinedUsersListFragment> {
  private final Provider<OnlineCourseJoinedUsersListPresenter> mOnlineCourseJoinedUsersListPresenterProvider;

  public OnlineCourseJoinedUsersListFragment_MembersInjector(
      Provider<OnlineCourseJoinedUsersListPresenter> mOnlineCourseJoinedUsersListPresenterProvider) {
    this.mOnlineCourseJoinedUsersListPresenterProvider = mOnlineCourseJoinedUsersListPresenterProvider;
  }

  public static MembersInjector<OnlineCourseJoinedUsersListFragment> create(
      Provider<OnlineCourseJoinedUsersListPresenter> mOnlineCourseJoinedUsersListPresenterProvider) {
    return new OnlineCourseJoinedUsersListFragment_MembersInjector(
        mOnlineCourseJoinedUsersListPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseJoinedUsersListFragment instance) {
    // Asks the provider for a presenter on every call; whether that is a fresh or a shared
    // instance depends on the provider passed to create.
    injectPresenter(instance, mOnlineCourseJoinedUsersListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersListFragment.mOnlineCourseJoinedUsersListPresenter")
  public static void injectPresenter(
      OnlineCourseJoinedUsersListFragment instance,
      OnlineCourseJoinedUsersListPresenter mOnlineCourseJoinedUsersListPresenter) {
    // Plain field write: the fragment's field must stay non-private and visible in this package,
    // and any presenter it held before is overwritten.
    instance.mOnlineCourseJoinedUsersListPresenter = mOnlineCourseJoinedUsersListPresenter;
  }
}
