/*
 * Answers questions about the device through static helpers. They read the display metrics, a
 * platform dimension, the input method service and the external storage statistics, and can draw a
 * view into a bitmap. None of them keep state, so they can be called in any order.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Facts about the device: screen, status bar, keyboard and storage.
 */
public class DeviceUtils {
    /**
     * Computed once when the class loads: true on API level 29 and above.
     */
    public static final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatuBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform defines no such dimension, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // A missing context or view makes the call do nothing instead of failing.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @return the free space of the external storage, in MB
     */
    public static long getSDCardAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Dividing by 1,048,576 rounds down, so 1.5 MB free reports 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * What a web view shows in its first screen height, on white.
     */
    public static Bitmap captureWebViewTop(Context context, View webView) {
        int width = Math.max(webView.getWidth(), 1);
        // The height is capped at the screen height and both sizes are at least 1, because
        // Bitmap.createBitmap throws for a zero width or height. A view not yet laid out gives a
        // 1×1 white bitmap.
        int height = Math.max(Math.min(webView.getHeight(), getScreenHeight(context)), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Shifting by minus the scroll offsets puts the content at the current scroll position at
        // the bitmap's top-left corner.
        canvas.translate(-webView.getScrollX(), -webView.getScrollY());
        webView.draw(canvas);
        return bitmap;
    }
}
