/*
 * Assigns a HomeStudyPresenter to a HomeStudyFragment's field. It can do this through
 * injectMembers, which asks the stored Provider, or through the static injectMHomeStudyPresenter,
 * which DaggerHomeStudyComponent calls with a presenter it has already built.
 */
package com.evratix.thinksnsplus.modules.home.study;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeStudyFragment_MembersInjector implements MembersInjector<HomeStudyFragment> {
  private final Provider<HomeStudyPresenter> mHomeStudyPresenterProvider;

  public HomeStudyFragment_MembersInjector(
      Provider<HomeStudyPresenter> mHomeStudyPresenterProvider) {
        this.mHomeStudyPresenterProvider = mHomeStudyPresenterProvider;
      }

  public static MembersInjector<HomeStudyFragment> create(
      Provider<HomeStudyPresenter> mHomeStudyPresenterProvider) {
    return new HomeStudyFragment_MembersInjector(mHomeStudyPresenterProvider);
  }

  @Override
  public void injectMembers(HomeStudyFragment instance) {
    // Provider.get is called on every injection, so whether two fragments share a presenter
    // depends only on the Provider.
    injectMHomeStudyPresenter(instance, mHomeStudyPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.study.HomeStudyFragment.mHomeStudyPresenter")
  public static void injectMHomeStudyPresenter(HomeStudyFragment instance,
      HomeStudyPresenter mHomeStudyPresenter) {
    // The value is stored without a null check.
    instance.mHomeStudyPresenter = mHomeStudyPresenter;
  }
}
