/*
 * Dagger factory whose product is a CircleClient, obtained from ServiceModule.provideTopicClient
 * with the Retrofit that retrofitProvider returns. get() forwards to the static proxy, so the
 * module method runs again for every request.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CircleClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideTopicClientFactory implements Factory<CircleClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTopicClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CircleClient get() {  
    // The bound type is CircleClient even though the module method is provideTopicClient, so
    // injection sites ask for CircleClient.
    return proxyProvideTopicClient(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideTopicClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideTopicClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideTopicClient(Retrofit)}. */
  public static CircleClient proxyProvideTopicClient(ServiceModule instance, Retrofit retrofit) {
    // The CircleClient from provideTopicClient passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideTopicClient(retrofit));
  }
}
