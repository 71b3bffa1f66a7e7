/*
 * Supplies UpLoadRepository to Dagger by constructor injection: get() takes a ServiceManager from
 * the provider and passes it to newInstance, which calls the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class UpLoadRepository_Factory implements Factory<UpLoadRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public UpLoadRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UpLoadRepository get() {
    // No field injection follows, since UpLoadRepository gets both clients in its constructor;
    // each call builds a new repository.
    return newInstance(serviceManagerProvider.get());
  }

  public static UpLoadRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new UpLoadRepository_Factory(serviceManagerProvider);
  }

  public static UpLoadRepository newInstance(ServiceManager serviceManager) {
    return new UpLoadRepository(serviceManager);
  }
}
