/*
 * Supplies ShopRepository to Dagger by constructor injection: get() takes a ServiceManager from
 * the provider and passes it to newInstance, which calls the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ShopRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ShopRepository get() {
    // No member injection follows, because ShopRepository takes everything through its
    // constructor. Each get() constructs a new repository.
    return newInstance(serviceManagerProvider.get());
  }

  public static ShopRepository_Factory create(Provider<ServiceManager> serviceManagerProvider) {
    return new ShopRepository_Factory(serviceManagerProvider);
  }

  public static ShopRepository newInstance(ServiceManager serviceManager) {
    return new ShopRepository(serviceManager);
  }
}
