/*
 * Lets Dagger obtain the OkHttpClient. get() reads the cache and interceptor from their providers,
 * then the module joins them into one client. The static provideClient does the same for values
 * given directly.
 */
package com.evratix.common.dagger.module;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final javax.inject.Provider<okhttp3.Cache> cacheProvider;

  /**
   * This provider yields the interceptor the app passed to the module's constructor.
   */
  private final javax.inject.Provider<okhttp3.Interceptor> interceptProvider;

  public HttpClientModule_ProvideClientFactory(HttpClientModule module, javax.inject.Provider<okhttp3.Cache> cacheProvider, javax.inject.Provider<okhttp3.Interceptor> interceptProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache and interceptor are fetched in that order on every call. Because the module's
    // providers are singletons, repeated calls see the same two objects.
    return provideClient(module, cacheProvider.get(), interceptProvider.get());
  }

  public static HttpClientModule_ProvideClientFactory create(HttpClientModule module, javax.inject.Provider<okhttp3.Cache> cacheProvider, javax.inject.Provider<okhttp3.Interceptor> interceptProvider) {
    return new HttpClientModule_ProvideClientFactory(module, cacheProvider, interceptProvider);
  }

  public static OkHttpClient provideClient(HttpClientModule instance, okhttp3.Cache cache, okhttp3.Interceptor intercept) {
    // A null client from the module fails the check with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(cache, intercept));
  }
}
