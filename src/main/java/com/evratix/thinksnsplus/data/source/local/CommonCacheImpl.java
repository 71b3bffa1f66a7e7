package com.evratix.thinksnsplus.data.source.local;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

/**
 * Base of the local caches: all share one DaoSession over the app's SQLite database, opened on
 * first use and opened again when the application changes.
 */
public abstract class CommonCacheImpl {
    public static final String DB_NAME = "thinksns-db";

    private static Context sContext;
    private static DaoSession sDaoSession;

    protected final DaoSession mDaoSession;

    protected CommonCacheImpl(Context context) {
        mDaoSession = getDaoSession(context.getApplicationContext());
    }

    private static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null || sContext != context) {
            sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
            sContext = context;
        }
        return sDaoSession;
    }
}
