/*
 * Dagger factory that supplies a WalletClient from ServiceModule.provideWalletClient, built with
 * the Retrofit from retrofitProvider. get() calls the module through the static proxy on every
 * request, so this class never reuses a client itself.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideWalletClientFactory implements Factory<WalletClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideWalletClientFactory(ServiceModule module,
                                                    Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WalletClient get() {
        return proxyProvideWalletClient(module, retrofitProvider.get());
    }

    /**
     * Same as calling the constructor. Neither the module nor the provider is used until get().
     */
    public static ServiceModule_ProvideWalletClientFactory create(ServiceModule module,
                                                                  Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideWalletClientFactory(module, retrofitProvider);
    }

    public static WalletClient proxyProvideWalletClient(ServiceModule instance, Retrofit retrofit) {
        // The module result is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletClient(retrofit));
    }
}
