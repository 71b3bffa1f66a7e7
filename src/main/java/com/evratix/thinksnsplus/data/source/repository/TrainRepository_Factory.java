/*
 * Supplies TrainRepository to Dagger by constructor injection: get() takes a ServiceManager from
 * the provider and hands it to newInstance, which calls the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class TrainRepository_Factory implements Factory<TrainRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public TrainRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public TrainRepository get() {
    // No field injection follows, and a new repository is constructed on each call.
    return newInstance(serviceManagerProvider.get());
  }

  public static TrainRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new TrainRepository_Factory(serviceManagerProvider);
  }

  public static TrainRepository newInstance(ServiceManager serviceManager) {
    return new TrainRepository(serviceManager);
  }
}
