/*
 * Builds CommonClient objects for the dependency graph by passing the Retrofit from its provider
 * to ServiceModule.provideCommonService. A scope around this factory, if any, decides how often
 * get is called.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CommonClient objects. The module and the provider are fixed at construction, and no client
 * is held between calls.
 */
@DaggerGenerated
public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonClient get() {  
    // Asks the Retrofit provider on every call, so whether the same Retrofit comes back each time
    // depends on that provider.
    return proxyProvideCommonService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideCommonServiceFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideCommonService(Retrofit)}. */
  public static CommonClient proxyProvideCommonService(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because an unannotated provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonService(retrofit));
  }
}
