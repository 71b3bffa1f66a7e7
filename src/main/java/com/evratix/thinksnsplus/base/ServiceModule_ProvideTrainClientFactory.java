/*
 * Dagger factory that produces a TrainClient by giving ServiceModule.provideTrainClient the
 * Retrofit from retrofitProvider. Every get() repeats both the provider lookup and the module call
 * through the static proxy. The constructor and create store their arguments only.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.TrainClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideTrainClientFactory implements Factory<TrainClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideTrainClientFactory(ServiceModule module,
                                                   Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TrainClient get() {
        return proxyProvideTrainClient(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideTrainClientFactory create(ServiceModule module,
                                                                 Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideTrainClientFactory(module, retrofitProvider);
    }

    /**
     * Static, so it works without a factory instance. A null module result becomes a
     * NullPointerException.
     */
    public static TrainClient proxyProvideTrainClient(ServiceModule instance, Retrofit retrofit) {
        // The module result is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideTrainClient(retrofit));
    }
}
