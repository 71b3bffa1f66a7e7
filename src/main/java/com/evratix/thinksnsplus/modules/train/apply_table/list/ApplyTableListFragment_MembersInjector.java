/*
 * Sets the presenter field of an ApplyTableListFragment. injectMembers pulls one presenter from
 * the provider it was created with and hands it to the static setter, which the component in this
 * package also calls directly.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyTableListFragment_MembersInjector implements MembersInjector<ApplyTableListFragment> {
  private final Provider<ApplyTableListPresenter> presenterProvider;

  public ApplyTableListFragment_MembersInjector(Provider<ApplyTableListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyTableListFragment> create(
      Provider<ApplyTableListPresenter> presenterProvider) {
    return new ApplyTableListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyTableListFragment instance) {
    injectMTrainListPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so mTrainListPresenter must stay visible to this package. The
   * annotation records which field is set.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListFragment.mTrainListPresenter")
  public static void injectMTrainListPresenter(ApplyTableListFragment instance,
      ApplyTableListPresenter mTrainListPresenter) {
    instance.mTrainListPresenter = mTrainListPresenter;
  }
}
