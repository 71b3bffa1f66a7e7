/*
 * Dagger factory that supplies a QAClient from ServiceModule.provideQAClient, using the Retrofit
 * from retrofitProvider. get() forwards to the static proxy on every call, and the proxy rejects a
 * null result. The factory holds no client itself.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideQAClientFactory implements Factory<QAClient> {
  private final ServiceModule module;

  /**
   * Queried on each get(), so every request receives whatever Retrofit the provider currently
   * yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideQAClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QAClient get() {  
    return proxyProvideQAClient(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideQAClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideQAClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideQAClient(Retrofit)}. */
  public static QAClient proxyProvideQAClient(ServiceModule instance, Retrofit retrofit) {
    // The result from provideQAClient is handed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideQAClient(retrofit));
  }
}
