/*
 * Gives each repository test a local API server on an OS-chosen port and a Retrofit with a Gson
 * converter and the RxJava call adapter, so client methods return Observables. It also gives a
 * ServiceManager built from those clients. Before each test it replaces the main-thread scheduler,
 * starts the server and signs in as demo; after each test it stops the server and undoes the
 * scheduler change. A test can call signIn again to act as another user, because the token is read
 * on every request.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager_Factory;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.TrainClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * Starts the API stand-in on a free loopback port, builds the clients over a real Retrofit pointed at it, and signs
 * in as the demo user. Main-thread delivery runs in place, so a test can block on a repository's Observable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ApiTestCase {
    protected ApiServer server;
    protected Retrofit retrofit;
    protected ServiceManager serviceManager;
    private String mToken;

    @Before
    public void startServer() throws Exception {
        // RxAndroidPlugins accepts only one schedulers hook, so any earlier hook is cleared first.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler it first got; reset makes it ask the
        // new hook.
        AndroidSchedulers.reset();
        server = new ApiServer(0);
        server.start();
        // The interceptor reads mToken at each request, so a later signIn changes the user for
        // every client at once.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (mToken != null) {
                request.header("Authorization", "Bearer " + mToken);
            }
            return chain.proceed(request.build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(server.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The clients must be in the order the generated factory takes them.
        serviceManager = ServiceManager_Factory.newServiceManager(client(CommonClient.class), client(PasswordClient.class),
                client(UserInfoClient.class), client(FollowFansClient.class), client(DynamicClient.class), client(WalletClient.class),
                client(EasemobClient.class), client(CircleClient.class), client(ShopClient.class), client(KownledgeClient.class),
                client(InfoClient.class), client(ActivitiesClient.class), client(TrainClient.class));
        // Every test starts as demo; tests use the login-to-user mapping the server holds.
        signIn("demo");
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the hook so the next test's registration is accepted.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * Each call makes a new Retrofit proxy, all sharing the one OkHttp client and its token.
     */
    protected <T> T client(Class<T> type) {
        return retrofit.create(type);
    }

    /**
     * Signs in through the login endpoint (password 123456) and sends that token from then on.
     */
    protected void signIn(String login) {
        // Cleared first, so the login request goes out without the previous user's token.
        mToken = null;
        mToken = serviceManager.getUserInfoClient().login(login, "123456").toBlocking().first().getToken();
    }
}
