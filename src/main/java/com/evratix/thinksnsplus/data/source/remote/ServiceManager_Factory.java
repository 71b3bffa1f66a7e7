/*
 * Builds ServiceManager instances for Dagger from thirteen Providers, one per constructor
 * argument. create or the constructor only stores the providers. Nothing is resolved until get(),
 * which asks every provider for its client in constructor order and hands them to
 * newServiceManager, which calls the ServiceManager constructor. The factory keeps no instance, so
 * any sharing implied by @Singleton must come from whatever wraps this factory.
 */
package com.evratix.thinksnsplus.data.source.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it as the Provider<ServiceManager> for the
 * injected constructor.
 */
@DaggerGenerated
public final class ServiceManager_Factory implements Factory<ServiceManager> {
  /**
   * Providers are kept rather than their values so each get() call asks them afresh; whether a
   * provider returns the same client each time depends on its own binding.
   */
  private final Provider<CommonClient> commonClientProvider;

  private final Provider<PasswordClient> passwordClientProvider;

  private final Provider<UserInfoClient> userInfoClientProvider;

  private final Provider<FollowFansClient> followFansClientProvider;

  private final Provider<DynamicClient> dynamicClientProvider;

  private final Provider<WalletClient> walletClientProvider;

  private final Provider<EasemobClient> easemobClientProvider;

  private final Provider<CircleClient> circleClientProvider;

  private final Provider<ShopClient> shopClientProvider;

  private final Provider<KownledgeClient> kownledgeClientProvider;

  private final Provider<InfoClient> infoClientProvider;

  private final Provider<ActivitiesClient> activitiesClientProvider;

  private final Provider<TrainClient> trainClientProvider;

  /**
   * Stores the providers without calling or checking them; a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public ServiceManager_Factory(
      Provider<CommonClient> commonClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> dynamicClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<ShopClient> shopClientProvider,
      Provider<KownledgeClient> kownledgeClientProvider,
      Provider<InfoClient> infoClientProvider,
      Provider<ActivitiesClient> activitiesClientProvider,
      Provider<TrainClient> trainClientProvider) {
    this.commonClientProvider = commonClientProvider;
    this.passwordClientProvider = passwordClientProvider;
    this.userInfoClientProvider = userInfoClientProvider;
    this.followFansClientProvider = followFansClientProvider;
    this.dynamicClientProvider = dynamicClientProvider;
    this.walletClientProvider = walletClientProvider;
    this.easemobClientProvider = easemobClientProvider;
    this.circleClientProvider = circleClientProvider;
    this.shopClientProvider = shopClientProvider;
    this.kownledgeClientProvider = kownledgeClientProvider;
    this.infoClientProvider = infoClientProvider;
    this.activitiesClientProvider = activitiesClientProvider;
    this.trainClientProvider = trainClientProvider;
  }

  /**
   * Returns a new ServiceManager on every call because nothing is cached here; a scoped wrapper is
   * what turns repeated calls into one shared instance.
   */
  @Override
  public ServiceManager get() {
    // Calls each provider's get() in ServiceManager's constructor parameter order (commonClient,
    // passwordClient, userInfoClient and so on), so a provider that fails stops construction
    // before later providers are asked.
    return newServiceManager(
        commonClientProvider.get(),
        passwordClientProvider.get(),
        userInfoClientProvider.get(),
        followFansClientProvider.get(),
        dynamicClientProvider.get(),
        walletClientProvider.get(),
        easemobClientProvider.get(),
        circleClientProvider.get(),
        shopClientProvider.get(),
        kownledgeClientProvider.get(),
        infoClientProvider.get(),
        activitiesClientProvider.get(),
        trainClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or validation, and each
   * call returns a separate factory.
   */
  public static ServiceManager_Factory create(
      Provider<CommonClient> commonClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> dynamicClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<ShopClient> shopClientProvider,
      Provider<KownledgeClient> kownledgeClientProvider,
      Provider<InfoClient> infoClientProvider,
      Provider<ActivitiesClient> activitiesClientProvider,
      Provider<TrainClient> trainClientProvider) {
    // Argument order matches the constructor's parameters, which are all distinct Provider types,
    // so a mismatch is a compile error.
    return new ServiceManager_Factory(
        commonClientProvider,
        passwordClientProvider,
        userInfoClientProvider,
        followFansClientProvider,
        dynamicClientProvider,
        walletClientProvider,
        easemobClientProvider,
        circleClientProvider,
        shopClientProvider,
        kownledgeClientProvider,
        infoClientProvider,
        activitiesClientProvider,
        trainClientProvider);
  }

  /**
   * Builds a ServiceManager straight from already resolved clients, bypassing the providers; get()
   * delegates here after resolving them.
   */
  public static ServiceManager newServiceManager(
      CommonClient commonClient,
      PasswordClient passwordClient,
      UserInfoClient userInfoClient,
      FollowFansClient followFansClient,
      DynamicClient dynamicClient,
      WalletClient walletClient,
      EasemobClient easemobClient,
      CircleClient circleClient,
      ShopClient shopClient,
      KownledgeClient kownledgeClient,
      InfoClient infoClient,
      ActivitiesClient activitiesClient,
      TrainClient trainClient) {
    // Forwards the clients positionally into the ServiceManager constructor, whose parameter order
    // this signature mirrors.
    return new ServiceManager(
        commonClient,
        passwordClient,
        userInfoClient,
        followFansClient,
        dynamicClient,
        walletClient,
        easemobClient,
        circleClient,
        shopClient,
        kownledgeClient,
        infoClient,
        activitiesClient,
        trainClient);
  }
}
