/*
 * Formats millisecond timestamps as relative or calendar text and parses day strings into Dates,
 * both using the default locale and time zone.
 */
package com.selvovel.interest.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Lengths in milliseconds, compared with the difference between now and the given time.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;

    private TimeUtils() {}

    /**
     * Short form of a past time in millis: 刚刚, N分钟前, N小时前 (same day), 昨天 HH:mm, MM-dd this
     * year, yyyy-MM-dd before.
     */
    public static String getShortTime(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A time in the future gives a negative difference and also lands here.
        if (diff < MINUTE) return "刚刚";
        Calendar today = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        boolean sameYear = today.get(Calendar.YEAR) == time.get(Calendar.YEAR);
        int dayDiff = today.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        // This test comes before the day tests, so a time of 23:50 seen at ten minutes past
        // midnight yields 20分钟前, not 昨天.
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        // Whole hours, rounded down: 119 minutes ago gives 1小时前.
        if (sameYear && dayDiff == 0) return diff / HOUR + "小时前";
        if (sameYear && dayDiff == 1) return "昨天 " + getTimeFromMillis("HH:mm", millis);
        if (sameYear) return getTimeFromMillis("MM-dd", millis);
        return getTimeFromMillis("yyyy-MM-dd", millis);
    }

    public static String getTimeFromMillis(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Parses a day written as "yyyy年MM月dd日" or "yyyy-MM-dd"; null when it is neither.
     */
    public static Date str2Date6(String text) {
        // Both forms are reduced to dashes before a single parse; parse reads from the start of
        // the text and may ignore anything after the day.
        String day = text.replace("年", "-").replace("月", "-").replace("日", "");
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }
}
