/*
 * Applies the same three steps as the presenter factory, in the same order, to a presenter that
 * already exists: set the application, run setup, then set the repository.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFingerHeartListPresenter_MembersInjector implements MembersInjector<MineFingerHeartListPresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public MineFingerHeartListPresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MineFingerHeartListPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new MineFingerHeartListPresenter_MembersInjector(mApplicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MineFingerHeartListPresenter instance) {
    // Each call pulls fresh values from both providers; nothing is cached here.
    BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
  }
}
