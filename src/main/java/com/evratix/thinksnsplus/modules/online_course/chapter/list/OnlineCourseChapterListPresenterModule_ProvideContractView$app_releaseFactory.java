/*
 * Adapts the module's provideView method to the Factory interface, so the chapter list presenter
 * factory can obtain its view and a null view is rejected.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnlineCourseChapterListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<OnlineCourseChapterListContract.View> {
  private final OnlineCourseChapterListPresenterModule module;

  public OnlineCourseChapterListPresenterModule_ProvideContractView$app_releaseFactory(
      OnlineCourseChapterListPresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineCourseChapterListContract.View get() {
    // Nothing is cached here: every get calls provideView on the same module again.
    return provideContractView$app_release(module);
  }

  public static OnlineCourseChapterListPresenterModule_ProvideContractView$app_releaseFactory create(
      OnlineCourseChapterListPresenterModule module) {
    return new OnlineCourseChapterListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  public static OnlineCourseChapterListContract.View provideContractView$app_release(
      OnlineCourseChapterListPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideView returns null, so a
    // module without a view fails when the presenter is created.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
