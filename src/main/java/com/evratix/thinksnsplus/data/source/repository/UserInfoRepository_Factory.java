/*
 * Supplies UserInfoRepository to Dagger. get() constructs it from a ServiceManager, then sets its
 * AuthRepository field through UserInfoRepository_MembersInjector before returning it. Both
 * providers are stored at creation and queried on every get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public UserInfoRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Only ServiceManager goes to the constructor. AuthRepository is set afterwards, so the
    // constructor cannot use it.
    UserInfoRepository instance = newInstance(serviceManagerProvider.get());
    UserInfoRepository_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    return instance;
  }

  public static UserInfoRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new UserInfoRepository_Factory(serviceManagerProvider, authRepositoryProvider);
  }

  /**
   * An instance made here alone has mAuthRepository null until it is injected.
   */
  public static UserInfoRepository newInstance(ServiceManager serviceManager) {
    return new UserInfoRepository(serviceManager);
  }
}
