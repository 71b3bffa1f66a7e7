/*
 * Dagger factory that supplies an EasemobClient by calling ServiceModule.provideEasemobClient with
 * the Retrofit from retrofitProvider. get() looks up the Retrofit again on every call and forwards
 * to the static proxy, so this class keeps no client of its own. Any reuse of one client depends
 * on how the provider or the module is scoped.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.EasemobClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideEasemobClientFactory implements Factory<EasemobClient> {
    private final ServiceModule module;

    /**
     * Read only inside get(), so the Retrofit is resolved when a client is requested, not when the
     * factory is built.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideEasemobClientFactory(ServiceModule module,
                                                     Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EasemobClient get() {
        return proxyProvideEasemobClient(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideEasemobClientFactory create(ServiceModule module,
                                                                   Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideEasemobClientFactory(module, retrofitProvider);
    }

    public static EasemobClient proxyProvideEasemobClient(ServiceModule instance,
                                                          Retrofit retrofit) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideEasemobClient(retrofit));
    }
}
