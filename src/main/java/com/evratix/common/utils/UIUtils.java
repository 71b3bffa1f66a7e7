package com.evratix.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Small view helpers: drawables for compound images, resource lookup by name, click throttling.
 */
public class UIUtils {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;
    private static long sLastClickTime;

    /**
     * The drawable with its bounds set to its own size, as {@code setCompoundDrawables} needs.
     */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * The same, tinted with the colour.
     */
    public static Drawable getCompoundDrawables(Context context, int resId, int color) {
        Drawable drawable = getCompoundDrawables(context, resId);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * @return true when called again within half a second of the last call that returned false
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static int getResourceByName(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getWindowWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    /**
     * The years the app has served this device, counted from its installation; at least one.
     */
    public static int getTSServiceYear() {
        Context context = AppApplication.getInstance();
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / YEAR) + 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
