/*
 * Dagger factory for UserInfoClient. get() resolves a Retrofit from retrofitProvider and hands it
 * to ServiceModule.provideUserInfoClient via the static proxy. A null result is rejected before it
 * reaches the caller. No client is kept between calls.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideUserInfoClientFactory implements Factory<UserInfoClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUserInfoClientFactory(ServiceModule module,
                                                      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserInfoClient get() {
        // Retrofit is resolved first, so an exception from the provider prevents the module method
        // from running at all.
        return proxyProvideUserInfoClient(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideUserInfoClientFactory create(ServiceModule module,
                                                                    Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUserInfoClientFactory(module, retrofitProvider);
    }

    public static UserInfoClient proxyProvideUserInfoClient(ServiceModule instance,
                                                            Retrofit retrofit) {
        // The value from provideUserInfoClient goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideUserInfoClient(retrofit));
    }
}
