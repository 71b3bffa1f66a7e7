/*
 * Dagger factory for PasswordClient. get() pulls a Retrofit from retrofitProvider and gives it to
 * ServiceModule.providePasswordClient through the static proxy. The result is checked for null
 * before it is returned. Only the module and the provider are held between calls.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvidePasswordClientFactory implements Factory<PasswordClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvidePasswordClientFactory(ServiceModule module,
                                                      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PasswordClient get() {
        // The Retrofit is fetched before the module method runs, so a failure in
        // retrofitProvider.get() stops before providePasswordClient is reached.
        return proxyProvidePasswordClient(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvidePasswordClientFactory create(ServiceModule module,
                                                                    Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvidePasswordClientFactory(module, retrofitProvider);
    }

    public static PasswordClient proxyProvidePasswordClient(ServiceModule instance,
                                                            Retrofit retrofit) {
        // The value from the module passes through Preconditions.checkNotNullFromProvides on its way out.
        return Preconditions.checkNotNullFromProvides(instance.providePasswordClient(retrofit));
    }
}
