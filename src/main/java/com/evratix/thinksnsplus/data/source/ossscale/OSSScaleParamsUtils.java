package com.evratix.thinksnsplus.data.source.ossscale;

import android.content.res.Resources;

/**
 * The image rules list requests send ("image_rule"): the server scales and crops the list's
 * pictures to this width and height (in pixels), "w,W,h,H,cut,0".
 */
public class OSSScaleParamsUtils {

    private OSSScaleParamsUtils() {
    }

    private static String rule(int width, int height) {
        return "w," + width + ",h," + height + ",cut,0";
    }

    private static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Covers as wide as the screen and half as high (question, training lists).
     */
    public static String getQAListParams() {
        int width = screenWidth();
        return rule(width, width / 2);
    }

    /**
     * Square covers a third of the screen wide (knowledge, course lists).
     */
    public static String getKownledgeListParams() {
        int width = screenWidth() / 3;
        return rule(width, width);
    }
}
