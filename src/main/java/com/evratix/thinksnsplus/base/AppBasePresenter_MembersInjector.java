/*
 * Fills an AppBasePresenter of any view type. The Application and BasePresenter's setup step come
 * first, and then the presenter's own repository. The order keeps BasePresenter's members in place
 * before anything specific to this class.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects AppBasePresenter's members after BasePresenter's.
 */
@DaggerGenerated
public final class AppBasePresenter_MembersInjector<V extends IBaseView> implements MembersInjector<AppBasePresenter<V>> {
  /**
   * Supplies the Application that BasePresenter_MembersInjector.injectApplication receives.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public AppBasePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static <V extends IBaseView> MembersInjector<AppBasePresenter<V>> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new AppBasePresenter_MembersInjector<V>(mContextProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AppBasePresenter<V> instance) {
    // The superclass steps run first, so the presenter's base members are set before
    // baseDynamicRepository is assigned.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider.get());
    // Takes no provided value; it only runs BasePresenter's own setup step on the instance.
    BasePresenter_MembersInjector.injectSetup(instance);
    injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppBasePresenter.baseDynamicRepository")
  public static <V extends IBaseView> void injectBaseDynamicRepository(AppBasePresenter<V> instance,
      BaseDynamicRepository baseDynamicRepository) {
    // Writes the protected field directly, which works because this class is in the presenter's
    // package.
    instance.baseDynamicRepository = baseDynamicRepository;
  }
}
