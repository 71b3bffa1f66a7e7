/*
 * Lets Dagger obtain the Retrofit instance. get() pulls the client, base URL and Gson from three
 * providers and the module combines them. The static provideRetrofit does the same for values
 * given directly, with a non-null check on the result.
 */
package com.evratix.common.dagger.module;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HttpClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpClientModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;

  private final javax.inject.Provider<okhttp3.HttpUrl> httpUrlProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public HttpClientModule_ProvideRetrofitFactory(HttpClientModule module, javax.inject.Provider<okhttp3.OkHttpClient> clientProvider, javax.inject.Provider<okhttp3.HttpUrl> httpUrlProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each dependency is resolved only when Retrofit is first asked for. Fetching the client here
    // in turn resolves the cache, cache folder and interceptor behind it.
    return provideRetrofit(module, clientProvider.get(), httpUrlProvider.get(), gsonProvider.get());
  }

  public static HttpClientModule_ProvideRetrofitFactory create(HttpClientModule module, javax.inject.Provider<okhttp3.OkHttpClient> clientProvider, javax.inject.Provider<okhttp3.HttpUrl> httpUrlProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new HttpClientModule_ProvideRetrofitFactory(module, clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(HttpClientModule instance, okhttp3.OkHttpClient client, okhttp3.HttpUrl httpUrl, com.google.gson.Gson gson) {
    // Retrofit.Builder.build() throws IllegalStateException without a base URL. Since the URL
    // comes from the module here, that case does not arise on this path.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, httpUrl, gson));
  }
}
