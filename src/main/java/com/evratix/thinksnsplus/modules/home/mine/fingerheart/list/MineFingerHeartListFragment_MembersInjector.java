/*
 * Sets a fragment's mMinePresenter field from a presenter provider. injectMembers pulls one
 * presenter per call. The static injectPresenter lets the component assign a presenter it already
 * holds without going through a provider.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFingerHeartListFragment_MembersInjector implements MembersInjector<MineFingerHeartListFragment> {
  private final Provider<MineFingerHeartListPresenter> presenterProvider;

  public MineFingerHeartListFragment_MembersInjector(
      Provider<MineFingerHeartListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFingerHeartListFragment> create(
      Provider<MineFingerHeartListPresenter> presenterProvider) {
    return new MineFingerHeartListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFingerHeartListFragment instance) {
    // Calls the provider each time, so repeated injection yields a new presenter unless the
    // provider caches.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.fingerheart.list.MineFingerHeartListFragment.mMinePresenter")
  public static void injectPresenter(MineFingerHeartListFragment instance,
      MineFingerHeartListPresenter presenter) {
    // The field is written directly, so it must stay non-private and keep this name.
    instance.mMinePresenter = presenter;
  }
}
