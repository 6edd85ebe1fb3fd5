/*
 * Sends messages to Android's log under one fixed tag, building each message from any number of
 * arguments.
 */
package com.selvovel.interest.utils;

import android.util.Log;

/**
 * Logs under one tag; several arguments are joined with spaces, e.g. d("location", 1.5, 2.5).
 */
public class LogUtils {
    private static final String TAG = "interest";

    private LogUtils() {}

    public static void d(Object... msg) {
        Log.d(TAG, join(msg));
    }

    public static void i(Object... msg) {
        Log.i(TAG, join(msg));
    }

    public static void w(Object... msg) {
        Log.w(TAG, join(msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, join(msg));
    }

    private static String join(Object... msg) {
        StringBuilder builder = new StringBuilder();
        for (Object o : msg) {
            // A space goes only between items, never before the first one.
            if (builder.length() > 0) builder.append(' ');
            // A Throwable becomes its full stack trace and a null item prints as "null"; with no
            // arguments the message is empty.
            builder.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return builder.toString();
    }
}
