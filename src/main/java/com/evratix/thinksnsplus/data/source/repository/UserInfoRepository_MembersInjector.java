/*
 * Sets UserInfoRepository.mAuthRepository. It does this either on an existing instance through
 * injectMembers or through the static setter that UserInfoRepository_Factory calls after
 * construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UserInfoRepository_MembersInjector(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<UserInfoRepository> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UserInfoRepository_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoRepository instance) {
    // Pulls from the provider on each call, so running it again replaces the earlier
    // AuthRepository.
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.UserInfoRepository.mAuthRepository")
  public static void injectAuthRepository(UserInfoRepository instance, AuthRepository authRepository) {
    // This is a direct field write, so the field must remain package-visible and non-final.
    instance.mAuthRepository = authRepository;
  }
}
