/*
 * Dagger field injector for AppendixListFragment. It holds one presenter provider, and each
 * injectMembers call takes a presenter from it and stores it in the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.appendix.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the presenter on an AppendixListFragment.
 */
@DaggerGenerated
public final class AppendixListFragment_MembersInjector implements MembersInjector<AppendixListFragment> {
  private final Provider<AppendixListPresenter> presenterProvider;

  public AppendixListFragment_MembersInjector(Provider<AppendixListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppendixListFragment> create(
      Provider<AppendixListPresenter> presenterProvider) {
    return new AppendixListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppendixListFragment instance) {
    // Asks the provider for a presenter on every call, so whether fragments share one presenter
    // depends on how the provider was built.
    injectMOnlineCourseListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.appendix.list.AppendixListFragment.presenter")
  public static void injectMOnlineCourseListPresenter(AppendixListFragment instance,
      AppendixListPresenter mOnlineCourseListPresenter) {
    // Assigns the field directly, so presenter must stay visible to this package.
    instance.presenter = mOnlineCourseListPresenter;
  }
}
