/*
 * Sets the presenter field on an OnlieCourseChapterListFragment in one of two ways: through
 * injectMembers with a stored provider, or through the static injectPresenter, which the chapter
 * list component calls directly.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlieCourseChapterListFragment_MembersInjector implements MembersInjector<OnlieCourseChapterListFragment> {
  private final Provider<OnlineCourseChapterListPresenter> mOnlineCourseChapterListPresenterProvider;

  public OnlieCourseChapterListFragment_MembersInjector(
      Provider<OnlineCourseChapterListPresenter> mOnlineCourseChapterListPresenterProvider) {
    this.mOnlineCourseChapterListPresenterProvider = mOnlineCourseChapterListPresenterProvider;
  }

  public static MembersInjector<OnlieCourseChapterListFragment> create(
      Provider<OnlineCourseChapterListPresenter> mOnlineCourseChapterListPresenterProvider) {
    return new OnlieCourseChapterListFragment_MembersInjector(mOnlineCourseChapterListPresenterProvider);
  }

  @Override
  public void injectMembers(OnlieCourseChapterListFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on the
    // provider passed to create.
    injectPresenter(instance, mOnlineCourseChapterListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.chapter.list.OnlieCourseChapterListFragment.mOnlineCourseChapterListPresenter")
  public static void injectPresenter(OnlieCourseChapterListFragment instance,
      OnlineCourseChapterListPresenter presenter) {
    // Assigning the field directly from this class requires it to be non-private and in this
    // package.
    instance.mOnlineCourseChapterListPresenter = presenter;
  }
}
