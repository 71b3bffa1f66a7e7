/*
 * Builds a ContactPlatformPresenter. The view goes through the constructor, then the base classes'
 * member injectors set the application, a setup step and BaseDynamicRepository, in that order.
 * Each get builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ContactPlatformPresenter_Factory implements Factory<ContactPlatformPresenter> {
  /**
   * Providers are kept rather than values, so each get asks them again.
   */
  private final Provider<ContactPlatformContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ContactPlatformPresenter_Factory(Provider<ContactPlatformContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public ContactPlatformPresenter get() {
    // The fields set below are still unset while the constructor runs.
    ContactPlatformPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set and before the repository is.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static ContactPlatformPresenter_Factory create(Provider<ContactPlatformContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ContactPlatformPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Constructs without any injection, so none of the fields above are filled in on a presenter
   * made here.
   */
  public static ContactPlatformPresenter newInstance(ContactPlatformContract.View rootView) {
    return new ContactPlatformPresenter(rootView);
  }
}
