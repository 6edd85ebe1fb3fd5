package com.selvovel.interest.utils;

import android.widget.Toast;

import com.selvovel.interest.MyApplication;

/**
 * Toasts on the application context, so they outlive the screen that shows them.
 */
public class ToastUtil {

    private ToastUtil() {}

    public static void showToast(String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
