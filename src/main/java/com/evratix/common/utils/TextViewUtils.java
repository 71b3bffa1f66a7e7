package com.evratix.common.utils;

import android.graphics.Paint;

/**
 * Text measuring for layouts computed before the views are laid out.
 */
public class TextViewUtils {

    /**
     * @return how many characters of the text fit on one line of the width
     */
    public static int getLineMaxNumber(String text, Paint paint, int width) {
        if (text == null || text.isEmpty() || width <= 0) {
            return 0;
        }
        return paint.breakText(text, true, width, null);
    }

    public static float getTextWith(String text, Paint paint) {
        return text == null ? 0 : paint.measureText(text);
    }
}
