/*
 * Maps JsonCacheBean objects to rows of the JSON_CACHE_BEAN SQLite table for greenDAO. createTable
 * makes TYPE and CACHE_KEY required and unique as a pair. The Properties ordinals fix each
 * column's position, which the bind and read methods use. On insert, the row id SQLite assigns is
 * copied back into the entity, and that is how hasKey later tells stored rows from new ones.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JSON_CACHE_BEAN". A kind and key pair is unique.
 */
public class JsonCacheBeanDao extends AbstractDao<JsonCacheBean, Long> {

    public static final String TABLENAME = "JSON_CACHE_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used by readEntity; statement bind indexes are
         * one higher because SQLite binding starts at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Cache_key = new Property(2, String.class, "cache_key", false, "CACHE_KEY");
        public final static Property Json = new Property(3, String.class, "json", false, "JSON");
    }

    public JsonCacheBeanDao(DaoConfig config) {
        super(config);
    }

    public JsonCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because of the UNIQUE pair, a plain insert of an existing type and key fails, while
        // SQLite's INSERT OR REPLACE deletes the old row and inserts one with a new _id.
        db.execSQL("CREATE TABLE " + constraint + "\"JSON_CACHE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" TEXT NOT NULL ," +
                "\"CACHE_KEY\" TEXT NOT NULL ," +
                "\"JSON\" TEXT," +
                "UNIQUE (\"TYPE\",\"CACHE_KEY\"));");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JSON_CACHE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JsonCacheBean entity) {
        // Clearing first stops a reused statement from keeping a previous entity's id or json when
        // these are null; an unbound id becomes NULL, so SQLite picks the next row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Type and key are bound without a null check; Android rejects binding a null string, so
        // both must be set, as the NOT NULL columns also require.
        stmt.bindString(2, entity.getType());
        stmt.bindString(3, entity.getCache_key());
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, JsonCacheBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getType());
        stmt.bindString(3, entity.getCache_key());
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public JsonCacheBean readEntity(Cursor cursor, int offset) {
        return new JsonCacheBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, JsonCacheBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getString(offset + 1));
        entity.setCache_key(cursor.getString(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(JsonCacheBean entity, long rowId) {
        // Stores the new row id on the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JsonCacheBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(JsonCacheBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
