/*
 * Creates KZCategoryManageListPresenter instances on demand from four providers. The view is
 * passed to the constructor, and the application, the setup step, the dynamic repository and the
 * circle repository are then applied in that order. Every get() call produces a new presenter and
 * pulls a value from each provider again. Any sharing comes from the caller, such as the memoizing
 * wrapper the component puts around this factory.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 知识库分类管理
 */
@DaggerGenerated
public final class KZCategoryManageListPresenter_Factory implements Factory<KZCategoryManageListPresenter> {
  private final Provider<KZCategoryManageListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  public KZCategoryManageListPresenter_Factory(
      Provider<KZCategoryManageListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  @Override
  public KZCategoryManageListPresenter get() {
    // The view must be available first because the constructor takes it. The later steps mutate an
    // already constructed object.
    KZCategoryManageListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The setup step runs after the application is assigned but before either repository is set.
    // Reordering these lines would change what state the presenter has when setup runs.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    // Reuses the presenter members injector's static setter, so the circle repository lands in the
    // same field as when that injector is used directly.
    KZCategoryManageListPresenter_MembersInjector.injectBaseCircleRepository(instance, circleRepositoryProvider.get());
    return instance;
  }

  public static KZCategoryManageListPresenter_Factory create(
      Provider<KZCategoryManageListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new KZCategoryManageListPresenter_Factory(viewProvider, applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
  }

  /**
   * Bypasses all member injection. A presenter from here has only its view until the other
   * injectors are applied.
   */
  public static KZCategoryManageListPresenter newInstance(
      KZCategoryManageListContract.View view) {
    return new KZCategoryManageListPresenter(view);
  }
}
