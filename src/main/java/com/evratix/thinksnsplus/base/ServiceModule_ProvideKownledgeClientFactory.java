/*
 * Dagger factory that builds a KownledgeClient by handing the Retrofit from retrofitProvider to
 * ServiceModule.provideKownledgeClient. get() delegates to the static proxy on every call, so the
 * module method runs once per request. Caching across requests is left to the provider or the
 * module.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideKownledgeClientFactory implements Factory<KownledgeClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideKownledgeClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KownledgeClient get() {  
    return proxyProvideKownledgeClient(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideKownledgeClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideKownledgeClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideKownledgeClient(Retrofit)}. */
  public static KownledgeClient proxyProvideKownledgeClient(ServiceModule instance,
      Retrofit retrofit) {
    // If provideKownledgeClient returns null, this throws a NullPointerException rather than
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideKownledgeClient(retrofit));
  }
}
