/*
 * Creates PersonalCenterPresenter instances for Dagger and holds one provider per dependency.
 * get() builds a presenter from the view alone, sets the application and runs the base setup
 * method. It then injects the base dynamic repository, followed by the presenter's own
 * repositories, local store and share policy. Every get() asks every provider again and returns a
 * new presenter, so sharing one instance is left to the caller, such as the memoizing wrapper in
 * the component.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
  /**
   * The view is the only constructor argument; every other provider feeds a field or method
   * injection in get().
   */
  private final Provider<PersonalCenterContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * A second circle repository slot kept separate from circleRepositoryProvider; the component
   * passes the same provider to both.
   */
  private final Provider<BaseCircleRepository> secondCircleRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public PersonalCenterPresenter_Factory(
      Provider<PersonalCenterContract.View> viewProviderParam,
      Provider<Application> applicationProviderParam,
      Provider<BaseDynamicRepository> dynamicRepositoryProviderParam,
      Provider<UpLoadRepository> upLoadRepositoryProviderParam,
      Provider<BaseCircleRepository> circleRepositoryProviderParam,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProviderParam,
      Provider<CommentRepository> commentRepositoryProviderParam,
      Provider<BaseCircleRepository> secondCircleRepositoryProviderParam,
      Provider<KownledgeRepository> kownledgeRepositoryProviderParam,
      Provider<SharePolicy> sharePolicyProviderParam) {
    this.viewProvider = viewProviderParam;
    this.applicationProvider = applicationProviderParam;
    this.dynamicRepositoryProvider = dynamicRepositoryProviderParam;
    this.upLoadRepositoryProvider = upLoadRepositoryProviderParam;
    this.circleRepositoryProvider = circleRepositoryProviderParam;
    this.sendDynamicDataProvider = sendDynamicDataProviderParam;
    this.commentRepositoryProvider = commentRepositoryProviderParam;
    this.secondCircleRepositoryProvider = secondCircleRepositoryProviderParam;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProviderParam;
    this.sharePolicyProvider = sharePolicyProviderParam;
  }

  /**
   * create only calls the constructor, and nothing is resolved until get() runs.
   */
  public static PersonalCenterPresenter_Factory create(
      Provider<PersonalCenterContract.View> viewProviderParam,
      Provider<Application> applicationProviderParam,
      Provider<BaseDynamicRepository> dynamicRepositoryProviderParam,
      Provider<UpLoadRepository> upLoadRepositoryProviderParam,
      Provider<BaseCircleRepository> circleRepositoryProviderParam,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProviderParam,
      Provider<CommentRepository> commentRepositoryProviderParam,
      Provider<BaseCircleRepository> secondCircleRepositoryProviderParam,
      Provider<KownledgeRepository> kownledgeRepositoryProviderParam,
      Provider<SharePolicy> sharePolicyProviderParam) {
    return new PersonalCenterPresenter_Factory(viewProviderParam, applicationProviderParam, dynamicRepositoryProviderParam, upLoadRepositoryProviderParam, circleRepositoryProviderParam, sendDynamicDataProviderParam, commentRepositoryProviderParam, secondCircleRepositoryProviderParam, kownledgeRepositoryProviderParam, sharePolicyProviderParam);
  }

  /**
   * Builds a presenter with only its view set; all other members stay unset until the injection
   * steps in get() run.
   */
  public static PersonalCenterPresenter newInstance(PersonalCenterContract.View view) {
    return new PersonalCenterPresenter(view);
  }

  @Override
  public PersonalCenterPresenter get() {
    // The view provider is read first because the presenter cannot be constructed without it.
    PersonalCenterPresenter instance = newInstance(viewProvider.get());
    // Base class members come first. The application is set before injectSetup is invoked, so any
    // use of it in that setup step sees the value, and the base dynamic repository follows.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    // The presenter's own members are set after the base ones, with one provider call each. Under
    // the component's wiring, both circle slots draw from the same circle provider.
    PersonalCenterPresenter_MembersInjector.injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    PersonalCenterPresenter_MembersInjector.injectBaseCircleRepository(instance, circleRepositoryProvider.get());
    PersonalCenterPresenter_MembersInjector.injectSendDynamicDataBeanV2GreenDao(instance, sendDynamicDataProvider.get());
    PersonalCenterPresenter_MembersInjector.injectCommentRepository(instance, commentRepositoryProvider.get());
    PersonalCenterPresenter_MembersInjector.injectSecondBaseCircleRepository(instance, secondCircleRepositoryProvider.get());
    PersonalCenterPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    PersonalCenterPresenter_MembersInjector.injectSharePolicy(instance, sharePolicyProvider.get());
    // The presenter is returned only after every member is injected, so callers of get() never see
    // a partly filled instance.
    return instance;
  }
}
