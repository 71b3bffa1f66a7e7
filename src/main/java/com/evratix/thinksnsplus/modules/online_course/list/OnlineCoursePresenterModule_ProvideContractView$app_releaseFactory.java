/*
 * Supplies the online course list view from the presenter module's provideView(), refusing a null
 * result.
 */
package com.evratix.thinksnsplus.modules.online_course.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnlineCoursePresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<OnlineCourseListContract.View> {
  private final OnlineCoursePresenterModule module;

  public OnlineCoursePresenterModule_ProvideContractView$app_releaseFactory(
      OnlineCoursePresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineCourseListContract.View get() {
    // Each get() asks the module again; the memoized presenter upstream means the component calls
    // it at most once.
    return proxyProvideContractView$app_release(module);
  }

  public static OnlineCoursePresenterModule_ProvideContractView$app_releaseFactory create(
      OnlineCoursePresenterModule module) {
    return new OnlineCoursePresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /** Proxies {@link OnlineCoursePresenterModule#provideView()}. */
  public static OnlineCourseListContract.View proxyProvideContractView$app_release(
      OnlineCoursePresenterModule instance) {
    // A null view throws NullPointerException here, so the presenter constructor never receives
    // null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
