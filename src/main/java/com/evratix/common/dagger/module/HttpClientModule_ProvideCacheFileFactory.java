/*
 * Lets Dagger obtain the HTTP cache folder. get() takes the Application from its provider and asks
 * the module for the folder inside it; the static provideCacheFile does the same for a given
 * Application.
 */
package com.evratix.common.dagger.module;

import java.io.File;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideCacheFileFactory implements Factory<File> {
  private final HttpClientModule module;

  private final javax.inject.Provider<android.app.Application> applicationProvider;

  public HttpClientModule_ProvideCacheFileFactory(HttpClientModule module, javax.inject.Provider<android.app.Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The Application provider is read on each get(), so the factory can be built before the
    // Application is available.
    return provideCacheFile(module, applicationProvider.get());
  }

  public static HttpClientModule_ProvideCacheFileFactory create(HttpClientModule module, javax.inject.Provider<android.app.Application> applicationProvider) {
    return new HttpClientModule_ProvideCacheFileFactory(module, applicationProvider);
  }

  public static File provideCacheFile(HttpClientModule instance, android.app.Application application) {
    // The module never returns null here; the check still guards the non-null contract of provides
    // methods.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFile(application));
  }
}
