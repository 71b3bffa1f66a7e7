/*
 * Supplies SystemRepository to Dagger in two steps. It first constructs the repository with
 * ServiceManager and Application, then injects both advertising DAO fields through
 * SystemRepository_MembersInjector. The four providers are stored at creation so that each get()
 * can pull values from them. create() and the constructor only store them.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class SystemRepository_Factory implements Factory<SystemRepository> {
  /**
   * The first two providers feed the constructor through newInstance.
   */
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The DAO providers are used only after construction, for field injection, not as constructor
   * arguments.
   */
  private final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;

  private final Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider;

  public SystemRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.applicationProvider = applicationProvider;
    this.allAdvertListBeanGreenDaoProvider = allAdvertListBeanGreenDaoProvider;
    this.realAdvertListBeanGreenDaoProvider = realAdvertListBeanGreenDaoProvider;
  }

  @Override
  public SystemRepository get() {
    // The constructor dependencies are resolved first. The DAO providers are queried only once the
    // object exists.
    SystemRepository instance = newInstance(serviceManagerProvider.get(), applicationProvider.get());
    // Both fields are set before get() returns, so a repository from this factory has its DAOs in
    // place. getBootstrappersInfoFromServer depends on the all-advert DAO being present.
    SystemRepository_MembersInjector.injectAllAdvertListBeanGreenDao(instance, allAdvertListBeanGreenDaoProvider.get());
    SystemRepository_MembersInjector.injectRealAdvertListBeanGreenDao(instance, realAdvertListBeanGreenDaoProvider.get());
    return instance;
  }

  public static SystemRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
    return new SystemRepository_Factory(serviceManagerProvider, applicationProvider, allAdvertListBeanGreenDaoProvider, realAdvertListBeanGreenDaoProvider);
  }

  /**
   * This is the bare constructor call. An instance made here alone has both DAO fields null until
   * they are injected separately.
   */
  public static SystemRepository newInstance(ServiceManager serviceManager, Application application) {
    return new SystemRepository(serviceManager, application);
  }
}
