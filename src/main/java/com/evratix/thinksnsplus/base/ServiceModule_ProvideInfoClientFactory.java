/*
 * Dagger factory for InfoClient. On each get() it asks retrofitProvider for a Retrofit and passes
 * it to ServiceModule.provideInfoClient through the static proxy. The factory stores only the
 * module and the provider, so every request reaches the module method again.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.InfoClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideInfoClientFactory implements Factory<InfoClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideInfoClientFactory(ServiceModule module,
                                                  Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InfoClient get() {
        return proxyProvideInfoClient(module, retrofitProvider.get());
    }

    /**
     * Same effect as the constructor; nothing is resolved until get() is called.
     */
    public static ServiceModule_ProvideInfoClientFactory create(ServiceModule module,
                                                                Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideInfoClientFactory(module, retrofitProvider);
    }

    public static InfoClient proxyProvideInfoClient(ServiceModule instance, Retrofit retrofit) {
        // The module result is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideInfoClient(retrofit));
    }
}
