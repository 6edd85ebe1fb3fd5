package com.selvovel.interest.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PhoneSystemUtil {

    private PhoneSystemUtil() {}

    /**
     * Hides the keyboard of the view that has focus; does nothing when no view has it.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // The keyboard belongs to a window, so a focused view is needed for its token.
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null; if it does, nothing is hidden.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
