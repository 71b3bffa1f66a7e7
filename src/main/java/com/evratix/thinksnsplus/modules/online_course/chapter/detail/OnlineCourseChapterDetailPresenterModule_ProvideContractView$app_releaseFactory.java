/*
 * Exposes OnlineCourseChapterDetailPresenterModule.provideView as a Factory, so the chapter-detail
 * component can pass the view to the presenter factory as a Provider. A null view throws
 * NullPointerException.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnlineCourseChapterDetailPresenterModule_ProvideContractView$app_releaseFactory implements Factory<OnlineCourseChapterDetailContract.View> {
  private final OnlineCourseChapterDetailPresenterModule module;

  public OnlineCourseChapterDetailPresenterModule_ProvideContractView$app_releaseFactory(
      OnlineCourseChapterDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineCourseChapterDetailContract.View get() {
    return provideContractView(module);
  }

  public static OnlineCourseChapterDetailPresenterModule_ProvideContractView$app_releaseFactory create(
      OnlineCourseChapterDetailPresenterModule module) {
    return new OnlineCourseChapterDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * Calls provideView on every use. In DaggerOnlineCourseChapterDetailComponent it runs only once
   * per component, because the presenter that asks for it is cached.
   */
  public static OnlineCourseChapterDetailContract.View provideContractView(
      OnlineCourseChapterDetailPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
