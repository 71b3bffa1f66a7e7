/*
 * Lets Dagger obtain the module's Gson: get() and the static proGsonBuilder both call the module
 * method and check the result is not null.
 */
package com.evratix.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProGsonBuilderFactory implements Factory<Gson> {
  private final HttpClientModule module;

  public HttpClientModule_ProGsonBuilderFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proGsonBuilder(module);
  }

  public static HttpClientModule_ProGsonBuilderFactory create(HttpClientModule module) {
    return new HttpClientModule_ProGsonBuilderFactory(module);
  }

  public static Gson proGsonBuilder(HttpClientModule instance) {
    // A null Gson from the module stops here with an exception instead of reaching Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.proGsonBuilder());
  }
}
