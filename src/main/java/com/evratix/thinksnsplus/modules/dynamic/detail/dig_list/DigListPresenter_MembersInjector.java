/*
 * Fills the injectable fields of a DigListPresenter that already exists, for instances not built
 * through DigListPresenter_Factory. injectMembers asks each of its six providers once, sets the
 * application, runs the setup hook, sets the inherited repository, then sets the four fields
 * declared on DigListPresenter. The factory also calls the public static setters for those four,
 * so both paths write the same fields in the same order.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DigListPresenter_MembersInjector implements MembersInjector<DigListPresenter> {
  /**
   * No view provider is held, because the view is passed to the constructor and the instance given
   * to injectMembers is already built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Same type as baseDynamicRepositoryProvider, but it targets
   * DigListPresenter.mBaseDynamicRepository instead of the inherited field.
   */
  private final Provider<BaseDynamicRepository> digListRepositoryProvider;

  public DigListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseDynamicRepository> digListRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.followFansBeanGreenDaoProvider = followFansBeanGreenDaoProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.digListRepositoryProvider = digListRepositoryProvider;
  }

  public static MembersInjector<DigListPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseDynamicRepository> digListRepositoryProvider) {
    return new DigListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, followFansBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, userInfoRepositoryProvider, digListRepositoryProvider);
  }

  @Override
  public void injectMembers(DigListPresenter instance) {
    // Calling injectMembers twice on one presenter asks each provider again and re-runs the setup
    // hook, overwriting every field with the new values.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set but before the repository and DAO fields are filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectMFollowFansBeanGreenDao(instance, followFansBeanGreenDaoProvider.get());
    injectMDynamicDetailBeanV2GreenDao(instance, dynamicDetailBeanGreenDaoProvider.get());
    injectMUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectMBaseDynamicRepository(instance, digListRepositoryProvider.get());
  }

  /**
   * The annotation records the exact field this setter writes; the direct assignment needs that
   * field to be non-private and visible from this package. No null check is made, so a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListPresenter.mFollowFansBeanGreenDao")
  public static void injectMFollowFansBeanGreenDao(DigListPresenter instance,
      FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao) {
    instance.mFollowFansBeanGreenDao = mFollowFansBeanGreenDao;
  }

  /**
   * The field name carries V2 while the parameter type is DynamicDetailBeanGreenDaoImpl; renaming
   * the field in DigListPresenter means changing this signature and assignment too.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListPresenter.mDynamicDetailBeanV2GreenDao")
  public static void injectMDynamicDetailBeanV2GreenDao(DigListPresenter instance,
      DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanV2GreenDao) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListPresenter.mUserInfoRepository")
  public static void injectMUserInfoRepository(DigListPresenter instance,
      UserInfoRepository mUserInfoRepository) {
    instance.mUserInfoRepository = mUserInfoRepository;
  }

  /**
   * Writes DigListPresenter's own repository field, not the one set through
   * AppBasePresenter_MembersInjector.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListPresenter.mBaseDynamicRepository")
  public static void injectMBaseDynamicRepository(DigListPresenter instance,
      BaseDynamicRepository mBaseDynamicRepository) {
    instance.mBaseDynamicRepository = mBaseDynamicRepository;
  }
}
