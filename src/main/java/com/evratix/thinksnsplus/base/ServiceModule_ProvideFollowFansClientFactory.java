/*
 * Dagger factory that yields a FollowFansClient from ServiceModule.provideFollowFansClient, fed by
 * the Retrofit that retrofitProvider returns. get() runs the module method on every call through
 * the static proxy. create and the constructor only store the module and provider, and call
 * neither of them.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ServiceModule_ProvideFollowFansClientFactory implements Factory<FollowFansClient> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideFollowFansClientFactory(ServiceModule module,
                                                        Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FollowFansClient get() {
        return proxyProvideFollowFansClient(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideFollowFansClientFactory create(ServiceModule module,
                                                                      Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideFollowFansClientFactory(module, retrofitProvider);
    }

    /**
     * Static, so it needs no factory instance. A null from provideFollowFansClient ends in a
     * NullPointerException instead of being injected.
     */
    public static FollowFansClient proxyProvideFollowFansClient(ServiceModule instance,
                                                                Retrofit retrofit) {
        // The value from provideFollowFansClient goes through Preconditions.checkNotNullFromProvides before it reaches
        // the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideFollowFansClient(retrofit));
    }
}
