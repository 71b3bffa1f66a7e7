/*
 * Creates a presenter from providers. The view goes to the constructor, and the application, the
 * setup step and the repository are then applied to the new instance. Each get builds a new
 * presenter; the one-per-component caching comes from the DoubleCheck wrapper in the component.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFingerHeartListPresenter_Factory implements Factory<MineFingerHeartListPresenter> {
  private final Provider<MineFingerHeartListContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public MineFingerHeartListPresenter_Factory(
      Provider<MineFingerHeartListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MineFingerHeartListPresenter get() {
    // Only the view is needed to construct; the other dependencies are set afterwards on the live
    // instance.
    MineFingerHeartListPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    // Setup runs after the application is set and before the repository is set.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MineFingerHeartListPresenter_Factory create(
      Provider<MineFingerHeartListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new MineFingerHeartListPresenter_Factory(rootViewProvider, mApplicationProvider, repositoryProvider);
  }

  /**
   * Static so a presenter can be built from a view alone, without any providers.
   */
  public static MineFingerHeartListPresenter newInstance(MineFingerHeartListContract.View rootView) {
    return new MineFingerHeartListPresenter(rootView);
  }
}
