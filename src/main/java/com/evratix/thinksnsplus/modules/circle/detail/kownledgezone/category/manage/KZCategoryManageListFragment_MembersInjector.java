/*
 * Sets a KZCategoryManageListFragment's presenter field, either from a stored provider through
 * injectMembers or directly through the static injectPresenter, which the component uses.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class KZCategoryManageListFragment_MembersInjector implements MembersInjector<KZCategoryManageListFragment> {
  private final Provider<KZCategoryManageListPresenter> presenterProvider;

  public KZCategoryManageListFragment_MembersInjector(
      Provider<KZCategoryManageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KZCategoryManageListFragment> create(
      Provider<KZCategoryManageListPresenter> presenterProvider) {
    return new KZCategoryManageListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KZCategoryManageListFragment instance) {
    // Calls the provider once per injection. Whether fragments share a presenter depends entirely
    // on whether that provider caches.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage.KZCategoryManageListFragment.mKZCategoryManageListPresenter")
  public static void injectPresenter(KZCategoryManageListFragment instance,
      KZCategoryManageListPresenter presenter) {
    // Plain field assignment with no null check. A null presenter is stored as is, and any earlier
    // value is overwritten.
    instance.presenter = presenter;
  }
}
