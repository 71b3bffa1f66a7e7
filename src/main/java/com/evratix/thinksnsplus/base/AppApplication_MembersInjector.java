/*
 * Fills AppApplication's two @Inject fields from providers. injectMembers asks each provider for a
 * value, first the system repository and then the user-info one. The static inject methods write
 * the fields directly, which needs the fields to be non-private and in this package.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  /**
   * Read on each injectMembers call, not when the injector is built.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public AppApplication_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<AppApplication> create(Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new AppApplication_MembersInjector(systemRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    // In AppApplication.onCreate these fields are filled only by appComponent.inject(this). Until
    // then the getters for them return null.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppApplication.mSystemRepository")
  public static void injectSystemRepository(AppApplication instance, SystemRepository systemRepository) {
    // Overwrites any earlier value, so injecting twice replaces both repositories.
    instance.mSystemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppApplication.mUserInfoRepository")
  public static void injectUserInfoRepository(AppApplication instance, UserInfoRepository userInfoRepository) {
    instance.mUserInfoRepository = userInfoRepository;
  }
}
