/*
 * Keeps the server's bootstrap configuration in a private SharedPreferences file and the
 * advertising spaces in a local DAO. getBootstrappersInfoFromServer fetches the config JSON,
 * stores it raw, and parses it into SystemConfigBean. It then fetches all advertising spaces and
 * saves each one before emitting the config. The static readers parse the stored JSON again on
 * every call, falling back to an empty object and default names when nothing is saved. The DAO
 * fields arrive by field injection after construction, so the fetch relies on injection having
 * finished.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 系统配置（启动信息）与广告：从服务器取来存在本地，界面从本地读
 */
public class SystemRepository {
    /**
     * The preference file and key are shared by the writer in getBootstrappersInfoFromServer and
     * by every static reader; renaming either leaves the saved config unread.
     */
    private static final String SP_NAME = "system_config";
    private static final String SP_KEY_BOOTSTRAPPERS = "bootstrappers";
    /**
     * These keys are looked up only at the top level of the stored bootstrap JSON.
     */
    private static final String KEY_GOLD_NAME = "gold_name";
    private static final String KEY_SCORE_NAME = "score_name";
    /**
     * Fallback names, used when the stored JSON lacks the key or holds JSON null there.
     */
    private static final String DEFAULT_GOLD_NAME = "金币";
    private static final String DEFAULT_SCORE_NAME = "积分";
    /**
     * One shared Gson is used both for the parse after download and for the static reads.
     */
    private static final Gson GSON = new Gson();

    private final CommonClient mCommonClient;
    private final Application mContext;

    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application application) {
        mCommonClient = serviceManager.getCommonClient();
        mContext = application;
    }

    private static SharedPreferences preferences(Context context) {
        // Always resolves through the application context, so any Context works here and none is
        // kept.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static JsonObject bootstrappers(Context context) {
        String json = preferences(context).getString(SP_KEY_BOOTSTRAPPERS, null);
        // A missing key gives an empty object, so readers see defaults. Stored text that is not a
        // JSON object makes getAsJsonObject throw here.
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * 取启动信息与广告存到本地，在 io 线程完成
     */
    public Observable<SystemConfigBean> getBootstrappersInfoFromServer() {
        // subscribeOn(io) covers the config request, so the commit() and the chained ad saves stay
        // off the main thread. No observeOn is applied, so results are not moved to the main
        // thread.
        return mCommonClient.getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .map(json -> {
                    // The raw text is saved before parsing, and commit() writes synchronously, so
                    // it is on disk before the ad request starts. A later parse failure still
                    // leaves the new text stored.
                    preferences(mContext).edit().putString(SP_KEY_BOOTSTRAPPERS, json.toString()).commit();
                    return GSON.fromJson(json, SystemConfigBean.class);
                })
                .flatMap(config -> mCommonClient.getAllAdvertisingSpace()
                        .doOnNext(spaces -> {
                            // Each space is saved one by one, and an exception from one save stops
                            // the rest and fails the stream. An empty list saves nothing and still
                            // emits the config.
                            for (AllAdverListBean space : spaces) {
                                mAllAdvertListBeanGreenDao.saveSingleData(space);
                            }
                        })
                        .map(spaces -> config));
    }

    /**
     * @return 本地保存的系统配置，没有时为默认配置
     */
    public static SystemConfigBean getSystemConfig(Context context) {
        // Reparses the stored JSON on every call. With nothing saved, bootstrappers gives {} and
        // Gson builds a bean from that empty object.
        SystemConfigBean config = GSON.fromJson(bootstrappers(context), SystemConfigBean.class);
        return config == null ? new SystemConfigBean() : config;
    }

    /**
     * 应用的配置（邀请、下载地址等），与系统配置同源
     */
    public static SystemConfigBean getAppConfigBean(Context context) {
        // Reads the same stored JSON as getSystemConfig; each call still parses again and returns
        // a separate instance.
        return getSystemConfig(context);
    }

    /**
     * 金币的名称
     */
    public static String getGoldName(Context context) {
        return nameOf(context, KEY_GOLD_NAME, DEFAULT_GOLD_NAME);
    }

    /**
     * 积分的名称
     */
    public static String getScoreName(Context context) {
        return nameOf(context, KEY_SCORE_NAME, DEFAULT_SCORE_NAME);
    }

    private static String nameOf(Context context, String key, String defaultName) {
        // Example: stored {"gold_name":"coins"} gives coins, while {} or {"gold_name":null} gives
        // the default. An object or array value would make getAsString throw.
        JsonElement name = bootstrappers(context).get(key);
        return name == null || name.isJsonNull() ? defaultName : name.getAsString();
    }
}
