/*
 * Sets the presenter on HonorCertificationListFragment. The instance method injectMembers gets a
 * presenter from its provider on each call. The static injectPresenter only assigns a given
 * presenter, and the component uses it with its cached one. The field written is
 * mHonorBadgeListPresenter, and the InjectedFieldSignature string names that same field, so the
 * two must match.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorCertificationListFragment_MembersInjector implements MembersInjector<HonorCertificationListFragment> {
  // Called once per injectMembers. Whether presenters are shared depends on the provider supplied
  // to create.
  private final Provider<HonorCertificationListPresenter> presenterProvider;

  public HonorCertificationListFragment_MembersInjector(
      Provider<HonorCertificationListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HonorCertificationListFragment> create(
      Provider<HonorCertificationListPresenter> presenterProvider) {
    return new HonorCertificationListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HonorCertificationListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.honor.certification.HonorCertificationListFragment.mHonorBadgeListPresenter")
  public static void injectPresenter(
      HonorCertificationListFragment instance,
      HonorCertificationListPresenter presenter) {
    // A direct field write, so the field must stay accessible from this package and keep its type
    // HonorCertificationListPresenter.
    instance.mHonorBadgeListPresenter = presenter;
  }
}
