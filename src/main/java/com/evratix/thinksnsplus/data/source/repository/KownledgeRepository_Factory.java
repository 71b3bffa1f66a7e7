/*
 * Builds KownledgeRepository for Dagger. The constructor and create store the ServiceManager
 * provider; each get() asks it for a value and passes it to newInstance, which calls the
 * constructor that takes that ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class KownledgeRepository_Factory implements Factory<KownledgeRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public KownledgeRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public KownledgeRepository get() {
    // A new instance is built on every get(), with the provider asked each time.
    return newInstance(serviceManagerProvider.get());
  }

  public static KownledgeRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new KownledgeRepository_Factory(serviceManagerProvider);
  }

  public static KownledgeRepository newInstance(ServiceManager serviceManager) {
    return new KownledgeRepository(serviceManager);
  }
}
