package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Conversions: units, money (fen and yuan), counts for display, digests and link spans.
 */
public class ConvertUtils {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern NET_URL = Pattern.compile("(https?|ftp)://[^\\s]+");

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String numberConvert(int number) {
        return numberConvert((long) number);
    }

    /**
     * Counts of ten thousand and more are shortened to one decimal with "w": 12345 gives "1.2w".
     */
    public static String numberConvert(long number) {
        if (number < 10000) {
            return String.valueOf(Math.max(number, 0));
        }
        return String.format(Locale.getDefault(), "%.1fw", number / 10000d);
    }

    public static double fen2yuan(long fen) {
        return fen / 100d;
    }

    public static double fen2yuan(int fen) {
        return fen2yuan((long) fen);
    }

    public static int yuan2fen(float yuan) {
        return (int) Math.round(yuan * 100d);
    }

    /**
     * The drawable drawn on white, at its own size; without a drawable the default resource is drawn.
     */
    public static Bitmap drawable2BitmapWithWhiteBg(Context context, Drawable drawable, int defaultRes) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, defaultRes);
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A file size with the fitting unit, e.g. 1536 gives "1.50KB".
     */
    public static String byte2FitMemorySizeUnit(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }

    /**
     * The anonymous identity of a comment thread: the same parent comment always gives the same link.
     */
    public static String generateAnonymousLink(Long pid) {
        return getStringMD5("anonymous:" + (pid == null ? 0 : pid)).substring(0, 16);
    }

    public static String getStringMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String random(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    public static void stringLinkConvert(TextView textView, List<Link> links) {
        stringLinkConvert(textView, links, true);
    }

    /**
     * Makes each link's text in the TextView touchable.
     *
     * @param replaceNetUrl true to first show every web address of the text as {@link Link#DEFAULT_NET_SITE}; callers
     *                      that already did so pass false
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean replaceNetUrl) {
        if (replaceNetUrl) {
            textView.setText(NET_URL.matcher(textView.getText()).replaceAll(Link.DEFAULT_NET_SITE));
        }
        LinkBuilder.on(textView).addLinks(links).build();
    }
}
