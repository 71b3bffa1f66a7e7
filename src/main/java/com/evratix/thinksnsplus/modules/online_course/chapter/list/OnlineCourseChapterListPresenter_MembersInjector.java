/*
 * Fills the injectable fields of a chapter list presenter that already exists. It uses the same
 * order the presenter factory follows after construction: application, the setup call, the dynamic
 * repository, then kownledgeRepository. The static injectKownledgeRepository is shared with that
 * factory, so both paths write the field the same way.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list;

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
public final class OnlineCourseChapterListPresenter_MembersInjector implements MembersInjector<OnlineCourseChapterListPresenter> {
  /**
   * These three providers match the presenter factory's minus the view provider, since the view is
   * a constructor argument that cannot be injected into an existing object.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public OnlineCourseChapterListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<OnlineCourseChapterListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseChapterListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(OnlineCourseChapterListPresenter instance) {
    // The view is not touched here; it stays whatever the constructor received.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup follows the application assignment and comes before both repository assignments,
    // matching the factory's order.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.chapter.list.OnlineCourseChapterListPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(OnlineCourseChapterListPresenter instance,
      KownledgeRepository kownledgeRepository) {
    // The field must be visible from this package for this direct assignment to compile.
    instance.kownledgeRepository = kownledgeRepository;
  }
}
