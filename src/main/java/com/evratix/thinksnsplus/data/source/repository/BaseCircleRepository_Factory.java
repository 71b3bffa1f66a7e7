/*
 * Builds BaseCircleRepository for Dagger. The constructor and create only store the ServiceManager
 * provider; each get() asks that provider for a value and passes it to newInstance, which calls
 * the @Inject constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseCircleRepository_Factory implements Factory<BaseCircleRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseCircleRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseCircleRepository get() {
    // The provider is asked on every get(), so whether instances share a ServiceManager depends on
    // that provider's scope.
    return newInstance(serviceManagerProvider.get());
  }

  public static BaseCircleRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseCircleRepository_Factory(serviceManagerProvider);
  }

  public static BaseCircleRepository newInstance(ServiceManager serviceManager) {
    return new BaseCircleRepository(serviceManager);
  }
}
