/*
 * Creates DigListPresenter objects for dependency injection: get() builds a presenter around the
 * view from one provider, then fills its inherited and own fields from six more providers through
 * the static setters of the two members injectors. Every get() call asks each provider once and
 * returns a new presenter, and the setting order matches
 * DigListPresenter_MembersInjector.injectMembers.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DigListPresenter_Factory implements Factory<DigListPresenter> {
  private final Provider<DigListContract.View> contractViewProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Feeds the repository field inherited from the app-level base presenter.
   * digListRepositoryProvider below has the same type but fills DigListPresenter's own
   * mBaseDynamicRepository, so the two fields hold whatever each provider returns, possibly
   * different objects.
   */
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<BaseDynamicRepository> digListRepositoryProvider;

  public DigListPresenter_Factory(Provider<DigListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseDynamicRepository> digListRepositoryProvider) {
    this.contractViewProvider = contractViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.followFansBeanGreenDaoProvider = followFansBeanGreenDaoProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.digListRepositoryProvider = digListRepositoryProvider;
  }

  @Override
  public DigListPresenter get() {
    // The view is the only constructor argument; every other dependency is set on the finished
    // object afterwards.
    DigListPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The setup hook runs after the application is set and before any repository or DAO field is
    // injected, so it can use the application but not those later fields.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The four fields declared on DigListPresenter are written directly by the static setters of
    // DigListPresenter_MembersInjector, in the same order its injectMembers uses.
    DigListPresenter_MembersInjector.injectMFollowFansBeanGreenDao(instance, followFansBeanGreenDaoProvider.get());
    DigListPresenter_MembersInjector.injectMDynamicDetailBeanV2GreenDao(instance, dynamicDetailBeanGreenDaoProvider.get());
    DigListPresenter_MembersInjector.injectMUserInfoRepository(instance, userInfoRepositoryProvider.get());
    DigListPresenter_MembersInjector.injectMBaseDynamicRepository(instance, digListRepositoryProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it stores the providers and calls none of them until
   * get().
   */
  public static DigListPresenter_Factory create(
      Provider<DigListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseDynamicRepository> digListRepositoryProvider) {
    return new DigListPresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, followFansBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, userInfoRepositoryProvider, digListRepositoryProvider);
  }

  /**
   * Builds a presenter with only the view; the application, the setup call and all repository and
   * DAO fields are left out, so a caller using this directly must run the members injector or the
   * static setters itself.
   */
  public static DigListPresenter newInstance(DigListContract.View rootView) {
    return new DigListPresenter(rootView);
  }
}
