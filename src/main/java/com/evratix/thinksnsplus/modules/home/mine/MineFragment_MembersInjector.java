/*
 * Writes a MinePresenter into MineFragment's mMinePresenter field. It does so either from a held
 * Provider through injectMembers, or directly through the static injectMinePresenter, which the
 * component above calls with its cached presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> minePresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> minePresenterProvider) {
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> minePresenterProvider) {
    return new MineFragment_MembersInjector(minePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectMinePresenter(instance, minePresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.MineFragment.mMinePresenter")
  public static void injectMinePresenter(
      MineFragment instance, MinePresenter minePresenter) {
    instance.mMinePresenter = minePresenter;
  }
}
