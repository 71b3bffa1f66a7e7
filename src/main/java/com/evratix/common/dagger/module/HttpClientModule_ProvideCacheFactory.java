/*
 * Lets Dagger obtain the HTTP disk cache. The cache folder comes from the injected provider on
 * each get(), and the module builds the Cache on it.
 */
package com.evratix.common.dagger.module;

import okhttp3.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideCacheFactory implements Factory<Cache> {
  private final HttpClientModule module;

  private final javax.inject.Provider<java.io.File> cacheFileProvider;

  public HttpClientModule_ProvideCacheFactory(HttpClientModule module, javax.inject.Provider<java.io.File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // The File is fetched here, at call time, not when the factory is made, so the folder is
    // resolved only once a cache is needed.
    return provideCache(module, cacheFileProvider.get());
  }

  public static HttpClientModule_ProvideCacheFactory create(HttpClientModule module, javax.inject.Provider<java.io.File> cacheFileProvider) {
    return new HttpClientModule_ProvideCacheFactory(module, cacheFileProvider);
  }

  /**
   * A null Cache from the module fails the non-null check with an exception.
   */
  public static Cache provideCache(HttpClientModule instance, java.io.File cacheFile) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheFile));
  }
}
