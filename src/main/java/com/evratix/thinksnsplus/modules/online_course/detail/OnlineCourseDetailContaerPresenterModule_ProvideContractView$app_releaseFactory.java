/*
 * Adapts the detail module's provideView method to the Factory interface, so the container
 * presenter factory can obtain its view and null is rejected.
 */
package com.evratix.thinksnsplus.modules.online_course.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnlineCourseDetailContaerPresenterModule_ProvideContractView$app_releaseFactory implements Factory<OnlineCourseDetailContanerContract.View> {
  private final OnlineCourseDetailContaerPresenterModule module;

  public OnlineCourseDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(
      OnlineCourseDetailContaerPresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineCourseDetailContanerContract.View get() {
    // Every get calls provideView again; the only caching is in the component's presenter
    // provider.
    return provideContractView$app_release(module);
  }

  public static OnlineCourseDetailContaerPresenterModule_ProvideContractView$app_releaseFactory create(
      OnlineCourseDetailContaerPresenterModule module) {
    return new OnlineCourseDetailContaerPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  public static OnlineCourseDetailContanerContract.View provideContractView$app_release(
      OnlineCourseDetailContaerPresenterModule instance) {
    // A null from provideView raises NullPointerException here, when the presenter is first
    // created.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
