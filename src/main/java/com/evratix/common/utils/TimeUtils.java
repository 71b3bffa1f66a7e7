/*
 * Converts between epoch millis and text. Server times are read as UTC by trying several patterns
 * in turn, and are written in a single UTC pattern. Display helpers format millis in the device's
 * zone and locale. The two friendly formats turn a server string into millis, then choose a
 * wording from how long ago it was and whether it fell today, yesterday or this year.
 */
package com.evratix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times: the server sends and takes UTC strings; the app shows local times.
 */
public class TimeUtils {
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Patterns are tried in this order. A string with milliseconds fails the first pattern at the
     * '.' and is then read by the second; a string with a space instead of 'T' is read only by the
     * third.
     */
    private static final String[] UTC_READ_PATTERNS = {UTC_PATTERN, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm:ss"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static String getTime(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, because instances are not thread-safe and
        // each call may use its own pattern.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * @return the millis of a UTC time string, or 0 when it is missing or unreadable
     */
    public static long utc2LocalLong(String utcTime) {
        if (utcTime == null || utcTime.isEmpty()) {
            return 0;
        }
        for (String pattern : UTC_READ_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // The text has no zone of its own, so it is read as UTC. The millis returned are
            // absolute; local time appears only when they are formatted.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // parse fails with ParseException when the start of the text does not fit the
                // pattern, and the loop then moves on to the next pattern.
                return format.parse(utcTime).getTime();
            } catch (ParseException ignored) {
            }
        }
        // No pattern fitted. Callers get 0, the epoch, which the friendly formats show as an old
        // date.
        return 0;
    }

    public static String localLong2Utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * @return the millis of a local time string in the pattern, or 0 when it does not match
     */
    public static long string2MillisDefaultLocal(String time, String pattern) {
        try {
            // A null time or pattern makes the format or the parse throw NullPointerException,
            // which is caught here so that it also yields 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getCurrenZeroTimeStr() {
        return localLong2Utc(System.currentTimeMillis());
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default zone, so the year is the local year; near New Year
        // it can differ from the UTC year.
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    public static String getYearStr(long millis) {
        return getTime(millis, "yyyy");
    }

    public static String getYeayMonth(long millis) {
        return getTime(millis, "yyyy-MM");
    }

    public static String getYeayMonthDay(long millis) {
        return getTime(millis, "yyyy-MM-dd");
    }

    public static String getStandardTimeWithYeay(long millis) {
        return getTime(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * For lists: "刚刚", "5分钟前", "3小时前", "昨天", then the date ("MM-dd" this year).
     */
    public static String getTimeFriendlyNormal(String utcTime) {
        long time = utc2LocalLong(utcTime);
        // A time in the future gives a negative ago, which is below MINUTE and so reads "刚刚".
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            // Integer division rounds down: 150000 ms ago gives 150000 / 60000 = 2, so the text is
            // "2分钟前".
            return ago / MINUTE + "分钟前";
        }
        if (isToday(time)) {
            // Reached only for a time at least an hour old that is still today by the local date;
            // 5400000 ms ago gives 1 hour.
            return ago / HOUR + "小时前";
        }
        // Adding a day turns the yesterday test into a today test: the time was yesterday if the
        // same moment a day later falls today.
        if (isToday(time + 24 * HOUR)) {
            return "昨天";
        }
        return getTime(time, isThisYear(time) ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * For details: "今天 HH:mm", "昨天 HH:mm", then the date with the time.
     */
    public static String getTimeFriendlyForDetail(String utcTime) {
        long time = utc2LocalLong(utcTime);
        if (isToday(time)) {
            return "今天 " + getTime(time, "HH:mm");
        }
        if (isToday(time + 24 * HOUR)) {
            return "昨天 " + getTime(time, "HH:mm");
        }
        return getTime(time, isThisYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    private static boolean isToday(long millis) {
        // Compares local calendar dates as "yyyy-MM-dd" text, so midnight in the device's zone is
        // the boundary, not 24 hours.
        return getYeayMonthDay(millis).equals(getYeayMonthDay(System.currentTimeMillis()));
    }

    private static boolean isThisYear(long millis) {
        return getYear(millis) == getYear(System.currentTimeMillis());
    }
}
