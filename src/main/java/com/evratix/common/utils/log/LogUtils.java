/*
 * Writes log lines under the single tag ThinkSNS. Each level builds its message with join and
 * takes its throwable from throwable. Both look only at the first argument for a Throwable.
 */
package com.evratix.common.utils.log;

import android.util.Log;

/**
 * Logging under one tag; a leading Throwable is logged with its stack, the other arguments joined.
 */
public class LogUtils {
    private static final String TAG = "ThinkSNS";

    public static void d(Object... messages) {
        Log.d(TAG, join(messages), throwable(messages));
    }

    public static void w(Object... messages) {
        Log.w(TAG, join(messages), throwable(messages));
    }

    public static void e(Object... messages) {
        Log.e(TAG, join(messages), throwable(messages));
    }

    private static Throwable throwable(Object[] messages) {
        // Only the first argument counts. e(ex, "load", 3) logs "load 3" with ex's stack, while
        // d("a", ex) prints ex through its toString.
        return messages.length > 0 && messages[0] instanceof Throwable ? (Throwable) messages[0] : null;
    }

    private static String join(Object[] messages) {
        StringBuilder builder = new StringBuilder();
        // Skips the first argument when it was taken as the throwable. No arguments give an empty
        // message.
        for (int i = throwable(messages) == null ? 0 : 1; i < messages.length; i++) {
            builder.append(builder.length() == 0 ? "" : " ").append(messages[i]);
        }
        return builder.toString();
    }
}
