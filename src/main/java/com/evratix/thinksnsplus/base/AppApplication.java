package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * The app: builds the app-wide component, holds the signed-in user's auth through AuthRepository, and sends its
 * token with every API request.
 */
public class AppApplication extends Application {
    /** System property that points the API base URL elsewhere than the res setting (tests, the start command). */
    public static final String PROPERTY_API_BASE_URL = "api.base.url";

    private static AppApplication sInstance;

    @Inject
    SystemRepository mSystemRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;
    private AuthRepository mAuthRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityHandler.getInstance());
        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpClientModule(new HttpClientModule(getApiBaseUrl(), chain -> {
                    Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                    AuthBean authBean = getAuthBean();
                    if (authBean != null && authBean.getToken() != null) {
                        request.header("Authorization", authBean.getToken_type() + " " + authBean.getToken());
                    }
                    return chain.proceed(request.build());
                }))
                .serviceModule(new ServiceModule())
                .imageModule(new ImageModule())
                .build();
        AppComponentHolder.sAppComponent = appComponent;
        mAuthRepository = appComponent.authRepository();
        appComponent.inject(this);
    }

    public String getApiBaseUrl() {
        return System.getProperty(PROPERTY_API_BASE_URL, getString(R.string.api_base_url));
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    public UserInfoRepository getUserInfoRepository() {
        return mUserInfoRepository;
    }

    public SystemRepository getSystemRepository() {
        return mSystemRepository;
    }

    /**
     * @return the signed-in user's auth, or null for a tourist
     */
    public static AuthBean getAuthBean() {
        return sInstance.mAuthRepository.getAuthBean();
    }

    /**
     * @return the signed-in user's id, or 0 for a tourist
     */
    public static long getMyUserId() {
        AuthBean authBean = getAuthBean();
        return authBean == null ? 0 : authBean.getUser_id();
    }

    public static String getAppName() {
        return sInstance.getString(R.string.app_name);
    }

    /**
     * The prefix of a feed's mark, which the server uses to tell one sent feed from another.
     */
    public static String getFeedMarkPrefix() {
        return String.valueOf(getMyUserId());
    }

    public static class AppComponentHolder {
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
