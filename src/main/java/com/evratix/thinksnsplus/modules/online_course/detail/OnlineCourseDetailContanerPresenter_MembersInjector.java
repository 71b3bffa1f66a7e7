/*
 * Fills the injectable fields of an existing course detail container presenter, in the same order
 * the container presenter factory uses after construction. Both static inject methods are shared
 * with that factory, so the two paths write the presenter's own fields the same way. The view is
 * not touched, since it is a constructor argument.
 */
package com.evratix.thinksnsplus.modules.online_course.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseDetailContanerPresenter_MembersInjector implements MembersInjector<OnlineCourseDetailContanerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  /**
   * Supplies the dao written into a field whose name differs from this provider's.
   */
  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public OnlineCourseDetailContanerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.dynamicDetailBeanGreenDaoImplProvider = dynamicDetailBeanGreenDaoImplProvider;
  }

  public static MembersInjector<OnlineCourseDetailContanerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider) {
    return new OnlineCourseDetailContanerPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, dynamicDetailBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(OnlineCourseDetailContanerPresenter instance) {
    // The application goes in before injectSetup, which in turn runs before the two repositories
    // and the dao are set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    // Last step. Each call asks the provider again, so reuse across calls depends on the provider
    // given to create.
    injectDynamicDetailBeanGreenDao(instance, dynamicDetailBeanGreenDaoImplProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailContanerPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(OnlineCourseDetailContanerPresenter instance,
      KownledgeRepository kownledgeRepository) {
    // Writes whatever it is given, null included. Both injectMembers and the factory's get reach
    // the field through here.
    instance.kownledgeRepository = kownledgeRepository;
  }

  /**
   * Static for the same reason. The assignment targets mDynamicDetailBeanV2GreenDao.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailContanerPresenter.mDynamicDetailBeanV2GreenDao")
  public static void injectDynamicDetailBeanGreenDao(
      OnlineCourseDetailContanerPresenter instance,
      DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao) {
    // The direct assignment requires the field to be non-private and reachable from this package.
    instance.mDynamicDetailBeanV2GreenDao = dynamicDetailBeanGreenDao;
  }
}
