/*
 * Keeps values in one private preferences file, reached through the application context so that
 * any Context passed in opens the same store. Every writer ends in saveString or remove, and every
 * reader starts from getString. Byte arrays and objects are therefore stored as strings: bytes as
 * Base64 without line breaks, objects as Gson JSON.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

/**
 * The app's key-value store: strings, byte arrays (kept as Base64) and objects (kept as JSON).
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";
    private static final Gson GSON = new Gson();

    /**
     * Uses the application context rather than the caller's, so an Activity passed in is not held
     * by the preferences.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after this already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key never written, or since removed, reads as null; getBytes and getObject pass that
        // null on without decoding it.
        return preferences(context).getString(key, null);
    }

    /**
     * Keeps the bytes under the key; null removes them.
     */
    public static void saveBytes(Context context, String key, byte[] bytes) {
        if (bytes == null) {
            remove(context, key);
        } else {
            // getBytes decodes with the same NO_WRAP flag, so the stored text is a single line.
            saveString(context, key, Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
    }

    public static byte[] getBytes(Context context, String key) {
        String value = getString(context, key);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public static void saveObject(Context context, String key, Object object) {
        // Gson writes a null object as the text "null", which getObject turns back into null.
        saveString(context, key, GSON.toJson(object));
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        return json == null ? null : GSON.fromJson(json, clazz);
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
