/*
 * Keeps the signed-in account. Login calls go through UserInfoClient, and each AuthBean they emit
 * is written as Gson JSON into a private SharedPreferences file, held in static fields shared by
 * all instances, and its user is stored in the local user table. Reads load the stored JSON once
 * per process and then answer from memory, with null meaning a tourist. The Application field is
 * injected after the constructor runs, so getAuthBean and saveAuthBean work only once injection
 * has finished.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录状态：登录后把 AuthBean 存在本地，之后的请求都带它的 token；没有 AuthBean 时是游客
 */
public class AuthRepository {
    private static final String SP_NAME = "auth";
    private static final String SP_KEY_AUTH = "auth_bean";
    /**
     * One Gson instance serves both the save path and the load path, so the JSON written is the
     * JSON read back.
     */
    private static final Gson GSON = new Gson();
    /**
     * Every AuthRepository of the process reads and writes the same signed-in account.
     */
    private static AuthBean sAuthBean;
    /**
     * Separates "not read yet" from "read and found nothing". Without this flag, a tourist's null
     * would trigger a fresh preferences read on every call.
     */
    private static boolean sLoaded;

    private final UserInfoClient mUserInfoClient;

    @Inject
    Application mContext;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    @Inject
    TopDynamicBeanGreenDaoImpl mTopDynamicBeanGreenDao;
    @Inject
    DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    HotExcluedIdGreenDaoImpl mHotExcluedIdGreenDao;
    @Inject
    FeedTypeGreenDaoImpl mFeedTypeGreenDao;
    @Inject
    DigedBeanGreenDaoImpl mDigedBeanGreenDao;
    @Inject
    CommentedBeanGreenDaoImpl mCommentedBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl mSystemConversationBeanGreenDao;
    @Inject
    RechargeSuccessBeanGreenDaoImpl mRechargeSuccessBeanGreenDao;
    @Inject
    CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;

    @Inject
    public AuthRepository(ServiceManager serviceManager) {
        // Only the client is fetched here. The injected fields are still null at this point, so
        // nothing that reads preferences or the user table may run in the constructor.
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    private SharedPreferences preferences() {
        // Depends on mContext, so calling it before field injection fails with a null Application.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 当前登录的账号，游客为 null
     */
    public AuthBean getAuthBean() {
        // Locks the class object because the state is static, and a lock on one instance would not
        // guard the others.
        synchronized (AuthRepository.class) {
            if (!sLoaded) {
                // On the first call, a missing key gives null, and that null is cached as the
                // tourist state.
                String json = preferences().getString(SP_KEY_AUTH, null);
                sAuthBean = json == null ? null : GSON.fromJson(json, AuthBean.class);
                sLoaded = true;
            }
            return sAuthBean;
        }
    }

    /**
     * 保存登录后的账号，它的用户也存入本地用户表
     */
    public void saveAuthBean(AuthBean authBean) {
        synchronized (AuthRepository.class) {
            // commit writes to storage synchronously before the in-memory copy changes, so the
            // stored and cached accounts agree once the lock is released.
            preferences().edit().putString(SP_KEY_AUTH, GSON.toJson(authBean)).commit();
            sAuthBean = authBean;
            // Marking the state as loaded keeps a later getAuthBean from replacing this bean with
            // a reload.
            sLoaded = true;
        }
        // The user row is written outside the lock. An account without a user leaves the table
        // unchanged.
        if (authBean.getUser() != null) {
            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
        }
    }

    public boolean isTourist() {
        return getAuthBean() == null;
    }

    /**
     * 登录并保存账号
     *
     * @param login 用户名、手机号或邮箱
     */
    public Observable<AuthBean> loginV2(String login, String password) {
        // doOnNext comes before observeOn, so the preferences write and the database insert run on
        // the io thread. The main-thread subscriber then receives an account that is already
        // stored. A failed request goes to onError and saves nothing.
        return mUserInfoClient.login(login, password)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::saveAuthBean)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AuthBean> loginByVertifyCode(String phone, String code) {
        // Same chain as loginV2: the save happens on io before delivery moves to the main thread.
        return mUserInfoClient.loginByVertifyCode(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::saveAuthBean)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用第三方账号新建账号并登录
     */
    public Observable<AuthBean> registerByThirdPlatform(String provider, String accessToken, String name) {
        // The created account is saved exactly like a login result, so after onNext the user is no
        // longer a tourist.
        return mUserInfoClient.registerByThirdPlatform(provider, accessToken, name)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::saveAuthBean)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 小程序接口凭证，结果在 io 线程
     */
    public Observable<MiniToken> getMiniToken() {
        // There is no observeOn, so callers must switch threads themselves before touching views.
        return mUserInfoClient.getMiniToken().subscribeOn(Schedulers.io());
    }

    /**
     * 小程序码图片，结果在 io 线程
     */
    public Observable<ResponseBody> getMiniQR(String accessToken, String scene, String page) {
        return mUserInfoClient.getMiniQR(accessToken, scene, page).subscribeOn(Schedulers.io());
    }
}
