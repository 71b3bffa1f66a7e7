/*
 * Injects the members of an OnlineCourseChapterDetailPresenter that already exists, without
 * touching the view passed to its constructor. injectMembers sets the Application, runs
 * injectSetup, then sets the BaseDynamicRepository and KownledgeRepository, drawing one value from
 * each provider per call. OnlineCourseChapterDetailPresenter_Factory reuses the static
 * injectKownledgeRepository, so the factory and this injector write the subclass field the same
 * way.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseChapterDetailPresenter_MembersInjector implements MembersInjector<OnlineCourseChapterDetailPresenter> {
  /**
   * Three providers for three fields. injectSetup needs no provider because it is passed only the
   * instance.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public OnlineCourseChapterDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  /**
   * Typed as the MembersInjector interface, so code that only needs injectMembers does not depend
   * on this class.
   */
  public static MembersInjector<OnlineCourseChapterDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseChapterDetailPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Calling it a second time reruns injectSetup and replaces all three fields with newly provided
   * values.
   */
  @Override
  public void injectMembers(OnlineCourseChapterDetailPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which needs kownledgeRepository to be visible within this package.
   * The annotation records the field's fully qualified name. A null argument is stored as null.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCourseChapterDetailPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(OnlineCourseChapterDetailPresenter instance,
      KownledgeRepository kownledgeRepository) {
    instance.kownledgeRepository = kownledgeRepository;
  }
}
