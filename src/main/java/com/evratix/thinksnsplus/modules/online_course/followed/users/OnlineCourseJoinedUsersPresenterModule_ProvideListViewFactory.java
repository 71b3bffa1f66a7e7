/*
 * Supplies the list view held by the presenter module, checking that the module's
 * provideContract() does not return null.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnlineCourseJoinedUsersPresenterModule_ProvideListViewFactory
    implements Factory<OnlineCourseJoinedUsersListContract.View> {
  private final OnlineCourseJoinedUsersPresenterModule module;

  public OnlineCourseJoinedUsersPresenterModule_ProvideListViewFactory(
      OnlineCourseJoinedUsersPresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineCourseJoinedUsersListContract.View get() {
    // Calls the module on every get(); the component reaches it at most once because the presenter
    // it feeds is memoized.
    return proxyProvideContract(module);
  }

  public static OnlineCourseJoinedUsersPresenterModule_ProvideListViewFactory create(
      OnlineCourseJoinedUsersPresenterModule module) {
    return new OnlineCourseJoinedUsersPresenterModule_ProvideListViewFactory(module);
  }

  /** Proxies {@link OnlineCourseJoinedUsersPresenterModule#provideContract()}. */
  public static OnlineCourseJoinedUsersListContract.View proxyProvideContract(
      OnlineCourseJoinedUsersPresenterModule instance) {
    // A null view from the module throws NullPointerException here, before the presenter
    // constructor is reached.
    return Preconditions.checkNotNullFromProvides(instance.provideContract());
  }
}
