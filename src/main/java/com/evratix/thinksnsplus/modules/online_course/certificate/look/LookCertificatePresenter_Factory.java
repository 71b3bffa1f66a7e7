/*
 * Produces fully injected LookCertificatePresenter objects from four providers. The view provider
 * feeds the constructor, and the Application, BaseDynamicRepository and ActivitiesRepository
 * providers fill the new object's members. Each get draws one value from every provider and
 * returns a new presenter. newInstance runs only the constructor, so a caller using it must set
 * the members itself, as DaggerLookCertificateComponent does.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LookCertificatePresenter_Factory implements Factory<LookCertificatePresenter> {
  /**
   * Providers are stored rather than values, so each get may receive different instances. Whether
   * they are shared depends on the providers passed in.
   */
  private final Provider<NormalContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  /**
   * No null checks here. A null provider fails with a NullPointerException only on the first get.
   */
  public LookCertificatePresenter_Factory(Provider<NormalContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  @Override
  public LookCertificatePresenter get() {
    // Same order as the members injector: constructor, application, injectSetup, then the
    // subclass field. injectSetup must follow the application field under javax.inject's
    // field-before-method rule.
    LookCertificatePresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    LookCertificatePresenter_MembersInjector.injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same argument order: view, application, base
   * repository, activities repository.
   */
  public static LookCertificatePresenter_Factory create(Provider<NormalContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new LookCertificatePresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);
  }

  /**
   * Constructor-only path. The returned presenter has no application, no repositories, and has not
   * run injectSetup.
   */
  public static LookCertificatePresenter newInstance(NormalContract.View view) {
    return new LookCertificatePresenter(view);
  }
}
