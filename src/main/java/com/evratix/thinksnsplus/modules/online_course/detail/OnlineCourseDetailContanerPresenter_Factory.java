/*
 * Creates a course detail container presenter. The view goes to the constructor. Then come the
 * application, the setup call, the dynamic repository, kownledgeRepository and the dao, in that
 * order, so base presenter fields are set before the presenter's own. Each get builds a new
 * presenter; the component gets one presenter per component only through its DoubleCheck wrapper.
 */
package com.evratix.thinksnsplus.modules.online_course.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseDetailContanerPresenter_Factory implements Factory<OnlineCourseDetailContanerPresenter> {
  private final Provider<OnlineCourseDetailContanerContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  /**
   * The one dependency this factory has beyond the chapter list presenter factory; it is applied
   * last in get.
   */
  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public OnlineCourseDetailContanerPresenter_Factory(
      Provider<OnlineCourseDetailContanerContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.dynamicDetailBeanGreenDaoImplProvider = dynamicDetailBeanGreenDaoImplProvider;
  }

  @Override
  public OnlineCourseDetailContanerPresenter get() {
    // Construction must come first, since every following step writes into this instance.
    OnlineCourseDetailContanerPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs once the application is set and before the repositories and dao, so it cannot
    // rely on those three.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    OnlineCourseDetailContanerPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    OnlineCourseDetailContanerPresenter_MembersInjector.injectDynamicDetailBeanGreenDao(instance, dynamicDetailBeanGreenDaoImplProvider.get());
    return instance;
  }

  public static OnlineCourseDetailContanerPresenter_Factory create(
      Provider<OnlineCourseDetailContanerContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider) {
    return new OnlineCourseDetailContanerPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, dynamicDetailBeanGreenDaoImplProvider);
  }

  /**
   * Returns a presenter with only its view set; the other fields stay unset until the steps in get
   * run.
   */
  public static OnlineCourseDetailContanerPresenter newInstance(
      OnlineCourseDetailContanerContract.View view) {
    return new OnlineCourseDetailContanerPresenter(view);
  }
}
