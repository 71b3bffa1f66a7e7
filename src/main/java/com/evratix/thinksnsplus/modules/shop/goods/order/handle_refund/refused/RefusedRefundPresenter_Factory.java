/*
 * Builds a RefusedRefundPresenter from five providers. Only the view goes through the constructor.
 * The application, a setup step and three repositories are then set on the new object by member
 * injectors, base class first. Each get call builds a fresh presenter, so reuse depends on the
 * caller wrapping this factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RefusedRefundPresenter_Factory implements Factory<RefusedRefundPresenter> {
  /**
   * Providers are kept rather than values, so each get asks every one of them again.
   */
  private final Provider<RefusedRefundContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ShopRepository> mShopRepositoryProvider;
  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

  public RefusedRefundPresenter_Factory(Provider<RefusedRefundContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider, Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mShopRepositoryProvider = mShopRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
  }

  @Override
  public RefusedRefundPresenter get() {
    // The presenter's constructor runs before any injected field is set, so it cannot rely on the
    // application or the repositories.
    RefusedRefundPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup takes no value and runs after the application is set, so a setup step that reads
    // the application sees it.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The class's own two repository fields come last, after both base levels have been filled.
    RefusedRefundPresenter_MembersInjector.injectMShopRepository(instance, mShopRepositoryProvider.get());
    RefusedRefundPresenter_MembersInjector.injectMUpLoadRepository(instance, mUpLoadRepositoryProvider.get());
    return instance;
  }

  public static RefusedRefundPresenter_Factory create(Provider<RefusedRefundContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider, Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    return new RefusedRefundPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, mShopRepositoryProvider, mUpLoadRepositoryProvider);
  }

  /**
   * Constructs without any injection, so a presenter made this way has none of the fields above
   * filled in.
   */
  public static RefusedRefundPresenter newInstance(RefusedRefundContract.View rootView) {
    return new RefusedRefundPresenter(rootView);
  }
}
