/*
 * Builds the networking graph for Dagger. The Application gives the cache folder, the folder gives
 * a disk cache, and that cache with the interceptor from the constructor gives the OkHttpClient.
 * The client, the base URL parsed at construction and a null-writing Gson then make the Retrofit.
 * Each provider is @Singleton, so one component shares one client and one cache.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: one OkHttpClient with a disk cache and the app's request interceptor, and one Retrofit on the
 * API base URL that the app hands in.
 */
@Module
public class HttpClientModule {
    private static final int TIME_OUT_SECONDS = 20;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the disk cache holds.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final HttpUrl mBaseUrl;
    private final Interceptor mInterceptor;

    public HttpClientModule(String baseUrl, Interceptor interceptor) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad base URL fails
        // when the module is built rather than at the first request.
        this.mBaseUrl = HttpUrl.get(baseUrl);
        this.mInterceptor = interceptor;
    }

    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        // The folder sits inside the app's cache directory, so the system may clear it when space
        // runs low.
        return new File(application.getCacheDir(), "http_cache");
    }

    @Singleton
    @Provides
    Cache provideCache(File cacheFile) {
        return new Cache(cacheFile, CACHE_SIZE);
    }

    @Singleton
    @Provides
    Interceptor provideIntercept() {
        return mInterceptor;
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(Cache cache, Interceptor intercept) {
        // Connecting and reading each give up after 20 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(intercept)
                .build();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mBaseUrl;
    }

    @Singleton
    @Provides
    Gson proGsonBuilder() {
        // serializeNulls makes Gson write null fields as explicit nulls instead of leaving them
        // out of the JSON.
        return new GsonBuilder().serializeNulls().create();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // Service methods can return RxJava Observables, and bodies go through the Gson above, so
        // its null handling applies to every request body.
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
