/*
 * Builds CommentRepository for Dagger. The constructor and create store the ServiceManager
 * provider; each get() asks it for a value and passes it to newInstance, which calls the @Inject
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public CommentRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommentRepository get() {
    // A new repository is built on every get(), with the provider asked each time.
    return newInstance(serviceManagerProvider.get());
  }

  public static CommentRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new CommentRepository_Factory(serviceManagerProvider);
  }

  public static CommentRepository newInstance(ServiceManager serviceManager) {
    return new CommentRepository(serviceManager);
  }
}
