/*
 * Injects the members of a LookCertificatePresenter that was constructed elsewhere, leaving the
 * constructor's view untouched. injectMembers sets the Application, runs injectSetup, then sets
 * the BaseDynamicRepository and ActivitiesRepository, drawing each from its provider once per
 * call. The static injectActivitiesRepository also serves the factory and the component, so all
 * three write the field through one method.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LookCertificatePresenter_MembersInjector implements MembersInjector<LookCertificatePresenter> {
  /**
   * One provider per injected member, not counting injectSetup, which takes no value.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public LookCertificatePresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers and not on this class.
   */
  public static MembersInjector<LookCertificatePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new LookCertificatePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);
  }

  /**
   * Calling it again on the same presenter runs injectSetup again and overwrites all three fields
   * with newly provided values.
   */
  @Override
  public void injectMembers(LookCertificatePresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so mActivitiesRepository must be visible within this package. The
   * annotation records the field's fully qualified name. Passing null stores null without
   * complaint.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.certificate.look.LookCertificatePresenter.mActivitiesRepository")
  public static void injectActivitiesRepository(LookCertificatePresenter instance,
      ActivitiesRepository mActivitiesRepository) {
    instance.mActivitiesRepository = mActivitiesRepository;
  }
}
