/*
 * Creates ActivitiesRepository objects for Dagger. The factory keeps a Provider of ServiceManager,
 * and on each get() it asks for a ServiceManager and passes it to a new repository. The static
 * create method stores the provider, and newInstance constructs a repository directly.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivitiesRepository_Factory implements Factory<ActivitiesRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ActivitiesRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ActivitiesRepository get() {
    // Each call builds a new repository and asks the provider again.
    return newInstance(serviceManagerProvider.get());
  }

  public static ActivitiesRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new ActivitiesRepository_Factory(serviceManagerProvider);
  }

  public static ActivitiesRepository newInstance(ServiceManager serviceManager) {
    return new ActivitiesRepository(serviceManager);
  }
}
