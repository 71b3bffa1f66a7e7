/*
 * Builds ActivitiesClient objects for the dependency graph by handing the Retrofit from its
 * provider to ServiceModule.provideActivitiesClient. A scope around this factory, if any, decides
 * how often get is called.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ActivitiesClient objects. The module and the provider are fixed at construction, and no client
 * is held between calls.
 */
@DaggerGenerated
public final class ServiceModule_ProvideActivitiesClientFactory implements Factory<ActivitiesClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideActivitiesClientFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivitiesClient get() {  
    // Asks the Retrofit provider on every call, so whether the same Retrofit comes back each time
    // depends on that provider.
    return proxyProvideActivitiesClient(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideActivitiesClientFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideActivitiesClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideActivitiesClient(Retrofit)}. */
  public static ActivitiesClient proxyProvideActivitiesClient(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because an unannotated provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesClient(retrofit));
  }
}
