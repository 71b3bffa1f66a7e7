/*
 * Gives each subclass a key-to-bean store on top of one shared JSON_CACHE_BEAN table: rows are
 * filtered by the subclass tag and a string key, and beans pass through Gson both ways. put looks
 * up the old row first so a repeated key reuses its id, which keeps at most one row per tag and
 * key for find to match.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.JsonCacheBean;
import com.evratix.thinksnsplus.data.beans.JsonCacheBeanDao;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A cache of beans of one kind, each kept as JSON under a key in JSON_CACHE_BEAN. The kind is the
 * subclass's name, the bean type its type argument.
 */
public abstract class JsonCacheGreenDaoImpl<T> extends CommonCacheImpl {

    private final JsonCacheBeanDao mDao;
    /**
     * Renaming a subclass changes this tag and strands the rows it saved before.
     */
    private final String mType = getClass().getSimpleName();
    /**
     * The cast fails unless the concrete class extends this one directly with a type argument.
     */
    private final Type mBeanType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    protected JsonCacheGreenDaoImpl(Context context) {
        super(context);
        mDao = mDaoSession.getJsonCacheBeanDao();
    }

    private JsonCacheBean find(String key) {
        return mDao.queryBuilder()
                .where(JsonCacheBeanDao.Properties.Type.eq(mType), JsonCacheBeanDao.Properties.Cache_key.eq(key))
                .unique();
    }

    protected void put(Object key, T bean) {
        // Keys are compared as text, so the Long 5 and the String "5" are the same key.
        JsonCacheBean row = find(String.valueOf(key));
        mDao.insertOrReplace(new JsonCacheBean(row == null ? null : row.getId(), mType, String.valueOf(key),
                BaseConvert.GSON.toJson(bean, mBeanType)));
    }

    protected T get(Object key) {
        JsonCacheBean row = find(String.valueOf(key));
        return row == null ? null : BaseConvert.GSON.fromJson(row.getJson(), mBeanType);
    }

    protected void remove(Object key) {
        JsonCacheBean row = find(String.valueOf(key));
        if (row != null) {
            mDao.delete(row);
        }
    }

    /**
     * All beans of this kind, oldest first.
     */
    protected List<T> getAll() {
        List<T> beans = new ArrayList<>();
        // A replaced row keeps its id, so it keeps its first place in this order.
        for (JsonCacheBean row : mDao.queryBuilder()
                .where(JsonCacheBeanDao.Properties.Type.eq(mType))
                .orderAsc(JsonCacheBeanDao.Properties.Id)
                .list()) {
            beans.add(BaseConvert.GSON.fromJson(row.getJson(), mBeanType));
        }
        return beans;
    }
}
