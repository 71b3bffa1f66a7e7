/*
 * Builds DynamicClient objects for the dependency graph by passing the Retrofit from its provider
 * to ServiceModule.provideDynamicClient. A scope around this factory, if any, decides how often
 * get is called.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies DynamicClient objects. The module and the provider are fixed at construction, and no client
 * is held between calls.
 */
@DaggerGenerated
public final class ServiceModule_ProvideDynamicClientFactory implements Factory<DynamicClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDynamicClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicClient get() {  
    // Asks the Retrofit provider on every call, so whether the same Retrofit comes back each time
    // depends on that provider.
    return proxyProvideDynamicClient(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideDynamicClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideDynamicClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideDynamicClient(Retrofit)}. */
  public static DynamicClient proxyProvideDynamicClient(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because an unannotated provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicClient(retrofit));
  }
}
