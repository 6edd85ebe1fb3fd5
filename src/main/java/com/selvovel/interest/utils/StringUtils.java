/*
 * Static string helpers: defaults for null or empty strings, completion of image paths, zodiac and
 * constellation lookup by date, and clock-style formatting of timestamps and second counts.
 */
package com.selvovel.interest.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static String getStrNoNullWithDefault(String str,String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr  : str;
    }

    public static String getStrNoNull(String str) {
        return TextUtils.isEmpty(str) ? ""  : str;
    }

    //获取图片的全路径
    public static String getRealImgPath(String url) {
        // A relative path gets the fixed resource base prefixed. Empty, null, or anything starting
        // with http is returned unchanged.
        return !TextUtils.isEmpty(url) && !url.startsWith("http") ? "https://res.example/".concat(url) : url;
    }

    /**
     * dayArr[m-1] is the day in month m on which the later sign begins. constellationArr has
     * thirteen entries with the same sign first and last, so index month always gives the later
     * sign.
     */
    private final static int dayArr[] = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private final static String constellationArr[] = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};


    /**
     * 根据月、日判断星座
     *
     */
    public static String getConstellation(int month, int day) {
        int dd = day;
        // Month 1, day 19: 19 < 20 gives index 0, while day 20 gives index 1. Month 12, day 22
        // reaches index 12. A month outside 1..12 throws an index exception.
        return dd < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * 根据年份获取属相
     *
     */
    public static String getYear(int year) {
        // Years are counted from 1900 modulo 12, so 2024 gives 124 % 12 = 4, the fifth animal.
        // Years below 1900 return the unknown marker.
        if (year < 1900) {
            return "未知";
        } else {
            String[] affix = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
            return affix[(year - 1900) % affix.length];
        }
    }


    /**
     *自定义格式化时间
     */
    public static String formatTime(String oldTextRaw){
        // Takes the part after the space and keeps hour and minute, so "2020-01-02 13:45:30" gives
        // "13:45". A value with no colon throws on temp[1] and falls into the catch.
        String oldText = getStrNoNull(oldTextRaw);
        try {
            if(oldText.contains(" ")){
                oldText = oldText.split(" ")[1];
            }
            String[] temp = oldText.split(":");
            oldText = temp[0].concat(":").concat(temp[1]);
        } catch (Exception e) {
            // The fallback parses yyyy-MM-dd and prints month and day joined by a colon, so
            // "2020-01-02" gives "01:02". An empty or unparsable value uses the current date.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = formatter.parse(oldText);
            } catch (ParseException e1) {
                e1.printStackTrace();
                date = new Date();
            }
            formatter.applyPattern("MM:dd");
            return formatter.format(date);
        }
        return  oldText;
    }
    /**
     * 将秒s换算成时分秒
     * @param second 秒
     * @return 00:00 或 00:00:00格式
     */
    public static String secToTime(int second) {
        if(second <= 0) {
            return "00:00";
        }
        String hh;
        String ss;
        // Under an hour, 90 gives "01:30". Otherwise, 3725 gives hour 1, min 2 and 3725 - 3600 -
        // 120 = 5 seconds, so "01:02:05". More than 99 hours returns the fixed string.
        int min = second / 60;
        if(min < 60){
            int sec = second % 60;
            hh = unitFormat(min);
            ss = unitFormat(sec);
            return hh + ":" + ss;
        } else {
            int hour = min / 60;
            if(hour > 99)
                return "59:59:99";
            min = min % 60;
            hh = unitFormat(hour);
            ss = unitFormat(min);
            String sss = unitFormat(second - hour * 3600 - min * 60);
            return hh + ":" + ss + ":" +sss;
        }
    }


    /**
     * Pads 0 to 9 to two digits. Other values, including negatives, print as they are.
     */
    private static String unitFormat(int i) {
        String retStr;
        if(i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
