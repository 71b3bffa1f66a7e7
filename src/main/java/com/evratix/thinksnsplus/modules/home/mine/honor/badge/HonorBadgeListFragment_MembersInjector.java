/*
 * Sets the presenter field on HonorBadgeListFragment. injectMembers pulls a presenter from the
 * stored provider on each call. The static injectPresenter takes a presenter that is already
 * built, and the component calls it directly with its cached one.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorBadgeListFragment_MembersInjector implements MembersInjector<HonorBadgeListFragment> {
  // Asked once per injectMembers call. Whether repeated calls share one presenter depends on how
  // this provider was built.
  private final Provider<HonorBadgeListPresenter> presenterProvider;

  public HonorBadgeListFragment_MembersInjector(
      Provider<HonorBadgeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HonorBadgeListFragment> create(
      Provider<HonorBadgeListPresenter> presenterProvider) {
    return new HonorBadgeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HonorBadgeListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorBadgeListFragment.mHonorBadgeListPresenter")
  public static void injectPresenter(
      HonorBadgeListFragment instance,
      HonorBadgeListPresenter presenter) {
    // Writes straight into the field, so mHonorBadgeListPresenter must stay reachable from this
    // class in this package.
    instance.mHonorBadgeListPresenter = presenter;
  }
}
