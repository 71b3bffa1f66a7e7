/*
 * Builds CircleDetailPresenter instances for Dagger. The factory holds seven providers: five feed
 * the presenter's constructor, and two feed its inherited members. Each get() first constructs the
 * presenter, then injects the Application, runs the setup hook and sets the base dynamic
 * repository, in that order. Because of this order, fields set by member injection, such as the
 * repository that uploadFile uses, are only ready once get() returns.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  private final Provider<CircleDetailContract.View> viewProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<BaseRewardRepository> rewardRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * The Application and dynamic-repository providers are not constructor arguments; they are used
   * only in the member-injection steps of get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public CircleDetailPresenter_Factory(
      Provider<CircleDetailContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<BaseRewardRepository> rewardRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  /**
   * Every provider's get() is called again on each call, and a new presenter is constructed each
   * time.
   */
  @Override
  public CircleDetailPresenter get() {
    CircleDetailPresenter instance =
        newInstance(
            viewProvider.get(),
            sendDynamicDataBeanProvider.get(),
            circleRepositoryProvider.get(),
            rewardRepositoryProvider.get(),
            commentRepositoryProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on the Application
    // or baseDynamicRepository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static CircleDetailPresenter_Factory create(
      Provider<CircleDetailContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<BaseRewardRepository> rewardRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new CircleDetailPresenter_Factory(
        viewProvider,
        sendDynamicDataBeanProvider,
        circleRepositoryProvider,
        rewardRepositoryProvider,
        commentRepositoryProvider,
        applicationProvider,
        dynamicRepositoryProvider);
  }

  /**
   * Runs the constructor only. A presenter built this way has no member injection until
   * CircleDetailPresenter_MembersInjector or equivalent steps are applied.
   */
  public static CircleDetailPresenter newInstance(CircleDetailContract.View rootView,
      SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBean,
      BaseCircleRepository circleRepository, BaseRewardRepository rewardRepository,
      CommentRepository commentRepository) {
    return new CircleDetailPresenter(rootView, sendDynamicDataBean, circleRepository, rewardRepository, commentRepository);
  }
}
