/* Stand-in for the old EaseUI 3.x EaseSmileUtils, which turns emoji codes into images. No emoji set is
 * registered here, so the text is returned as it is. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
