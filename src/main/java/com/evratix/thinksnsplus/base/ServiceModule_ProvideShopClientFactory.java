/*
 * Dagger factory for ShopClient. It passes the Retrofit from retrofitProvider to
 * ServiceModule.provideShopClient each time get() is called, routing through the static proxy. The
 * factory itself caches nothing.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideShopClientFactory implements Factory<ShopClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideShopClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopClient get() {  
    return proxyProvideShopClient(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the two arguments without resolving the provider or
   * touching the module.
   */
  public static ServiceModule_ProvideShopClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideShopClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideShopClient(Retrofit)}. */
  public static ShopClient proxyProvideShopClient(ServiceModule instance, Retrofit retrofit) {
    // The module result is returned through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideShopClient(retrofit));
  }
}
