/*
 * Puts an online course list presenter into the fragment's field, either through injectMembers on
 * a provider-backed instance or through the static injectPresenter that the component uses.
 */
package com.evratix.thinksnsplus.modules.online_course.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseListFragment_MembersInjector
    implements MembersInjector<OnlineCourseListFragment> {
  private final Provider<OnlineCourseListPresenter> mOnlineCourseListPresenterProvider;

  public OnlineCourseListFragment_MembersInjector(
      Provider<OnlineCourseListPresenter> mOnlineCourseListPresenterProvider) {
    this.mOnlineCourseListPresenterProvider = mOnlineCourseListPresenterProvider;
  }

  public static MembersInjector<OnlineCourseListFragment> create(
      Provider<OnlineCourseListPresenter> mOnlineCourseListPresenterProvider) {
    return new OnlineCourseListFragment_MembersInjector(mOnlineCourseListPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseListFragment instance) {
    // Pulls a presenter from the provider on each call; sharing depends on whether that provider
    // is memoized.
    injectPresenter(instance, mOnlineCourseListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment.mOnlineCourseListPresenter")
  public static void injectPresenter(
      OnlineCourseListFragment instance, OnlineCourseListPresenter mOnlineCourseListPresenter) {
    // Direct write to a field that must remain non-private and visible in this package; any
    // earlier presenter is replaced.
    instance.mOnlineCourseListPresenter = mOnlineCourseListPresenter;
  }
}
