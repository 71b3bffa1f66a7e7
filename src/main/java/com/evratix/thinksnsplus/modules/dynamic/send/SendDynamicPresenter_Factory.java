/*
 * Dagger factory for SendDynamicPresenter. Each get call builds a new presenter from the view and
 * DAO providers, then injects the Application, runs the setup hook and sets baseDynamicRepository,
 * in that order. Because those members are filled only after construction, the presenter's
 * constructor cannot rely on them. create and the constructor just store the four providers.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendDynamicPresenter_Factory implements Factory<SendDynamicPresenter> {
  private final Provider<SendDynamicContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> daoProvider;

  public SendDynamicPresenter_Factory(Provider<SendDynamicContract.View> viewProvider,
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> daoProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SendDynamicPresenter get() {
    // Only the view and DAO reach the constructor; the other two providers feed the member
    // injection that follows.
    SendDynamicPresenter instance = newInstance(viewProvider.get(), daoProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SendDynamicPresenter_Factory create(Provider<SendDynamicContract.View> viewProvider,
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> daoProvider) {
    return new SendDynamicPresenter_Factory(viewProvider, applicationProvider, repositoryProvider, daoProvider);
  }

  // A presenter built through this static method alone has no Application or repository set.
  public static SendDynamicPresenter newInstance(SendDynamicContract.View view,
      SendDynamicDataBeanV2GreenDaoImpl dao) {
    return new SendDynamicPresenter(view, dao);
  }
}
