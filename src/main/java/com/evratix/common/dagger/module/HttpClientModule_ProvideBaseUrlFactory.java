/*
 * Lets Dagger obtain the module's base URL: get() and the static provideBaseUrl both read it from
 * the module and check it is not null.
 */
package com.evratix.common.dagger.module;

import okhttp3.HttpUrl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static HttpClientModule_ProvideBaseUrlFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlFactory(module);
  }

  public static HttpUrl provideBaseUrl(HttpClientModule instance) {
    // The module parsed the URL in its constructor, so this only hands back that stored object.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
