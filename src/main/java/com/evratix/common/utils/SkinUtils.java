package com.evratix.common.utils;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The app's colours, read without a view at hand.
 */
public class SkinUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppApplication.getInstance(), colorRes);
    }
}
