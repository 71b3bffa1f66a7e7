/*
 * Builds a fully injected DynamicPresenter. Four providers supply the constructor arguments; after
 * construction, Application is injected, a setup hook runs, and BaseDynamicRepository is injected,
 * in that order. Each get creates a new presenter and calls each provider once. Reuse depends on
 * the caller, and the component in this package wraps this factory in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final Provider<DynamicContract.View> viewProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  // Only stores the providers; none is resolved until get.
  public DynamicPresenter_Factory(Provider<DynamicContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  @Override
  public DynamicPresenter get() {
    // Constructor arguments are resolved first, so the constructor cannot see the Application or
    // repository injected afterwards.
    DynamicPresenter instance = newInstance(viewProvider.get(), sendDynamicDataBeanProvider.get(), circleRepositoryProvider.get(), commentRepositoryProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after injectApplication and before the repository is set, so the setup step
    // can already reach the Application but not yet BaseDynamicRepository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    return instance;
  }

  public static DynamicPresenter_Factory create(Provider<DynamicContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new DynamicPresenter_Factory(viewProvider, sendDynamicDataBeanProvider, circleRepositoryProvider, commentRepositoryProvider, applicationProvider, dynamicRepositoryProvider);
  }

  // A plain constructor call with no member injection; a presenter made this way has no
  // Application, setup or dynamic repository injected.
  public static DynamicPresenter newInstance(DynamicContract.View rootView,
      SendDynamicDataBeanV2GreenDaoImpl sendDynamicBeanGreenDao, BaseCircleRepository circleRepository,
      CommentRepository commentRepository) {
    return new DynamicPresenter(rootView, sendDynamicBeanGreenDao, circleRepository, commentRepository);
  }
}
