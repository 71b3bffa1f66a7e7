/*
 * Lets Dagger obtain the app's request interceptor: get() and the static provideIntercept return
 * the one the module was constructed with, after a non-null check.
 */
package com.evratix.common.dagger.module;

import okhttp3.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideInterceptFactory implements Factory<Interceptor> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideInterceptFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideIntercept(module);
  }

  public static HttpClientModule_ProvideInterceptFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideInterceptFactory(module);
  }

  public static Interceptor provideIntercept(HttpClientModule instance) {
    // If the app built the module with a null interceptor, the exception is thrown here, at
    // injection time, not during a request.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercept());
  }
}
