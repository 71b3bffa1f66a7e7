/*
 * Fills the non-constructor members of an existing KZCategoryManageListPresenter: the application,
 * the setup step, the dynamic repository and the circle repository. The base presenter types own
 * the first three steps. This class owns only the circle repository field, and its static setter
 * is shared with the presenter factory so both paths write the same field.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * 知识库分类管理
 */
@DaggerGenerated
public final class KZCategoryManageListPresenter_MembersInjector implements MembersInjector<KZCategoryManageListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  public KZCategoryManageListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  public static MembersInjector<KZCategoryManageListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new KZCategoryManageListPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
  }

  @Override
  public void injectMembers(KZCategoryManageListPresenter instance) {
    // The order must match the factory's: application, then setup, then the two repositories, so
    // that both construction paths leave the presenter in the same state at each step.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    // Each injectMembers call fetches a repository from the provider again, so re-injecting a
    // presenter may swap in a different repository object.
    injectBaseCircleRepository(instance, circleRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage.KZCategoryManageListPresenter.mBaseCircleRepository")
  public static void injectBaseCircleRepository(KZCategoryManageListPresenter instance,
      BaseCircleRepository baseCircleRepository) {
    // Direct field write with no null check; an earlier repository is replaced.
    instance.mBaseCircleRepository = baseCircleRepository;
  }
}
