/*
 * Builds a new LookNegotiateReturnPresenter on every get(). The view goes into the constructor,
 * and four injections follow in a fixed order: application, the setup call, the base dynamic
 * repository, then the shop repository. This factory does no caching itself. In
 * DaggerLookNegotiateReturnComponent it is wrapped in DoubleCheck, so only the first get() reaches
 * it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LookNegotiateReturnPresenter_Factory implements Factory<LookNegotiateReturnPresenter> {
  private final Provider<LookNegotiateReturnContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ShopRepository> mShopRepositoryProvider;

  public LookNegotiateReturnPresenter_Factory(Provider<LookNegotiateReturnContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mShopRepositoryProvider = mShopRepositoryProvider;
  }

  @Override
  public LookNegotiateReturnPresenter get() {
    // The constructor receives only the view. The application and both repositories are still
    // unset while the constructor runs.
    LookNegotiateReturnPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set and before either repository is injected.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The shop repository is written straight into the field, last of all.
    LookNegotiateReturnPresenter_MembersInjector.injectMShopRepository(instance, mShopRepositoryProvider.get());
    return instance;
  }

  public static LookNegotiateReturnPresenter_Factory create(Provider<LookNegotiateReturnContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    return new LookNegotiateReturnPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, mShopRepositoryProvider);
  }

  /**
   * Lets callers build the presenter from a view alone, without any providers.
   */
  public static LookNegotiateReturnPresenter newInstance(LookNegotiateReturnContract.View rootView) {
    return new LookNegotiateReturnPresenter(rootView);
  }
}
