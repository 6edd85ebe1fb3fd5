/* Stand-in for WheelPicker (com.itheima.wheelpicker.WheelPicker), not served in this form:
   a wheel (NumberPicker) over the items of the layout's android:entries array, reporting the picked position. */
package com.itheima.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null && entries.length > 0) {
            String[] labels = new String[entries.length];
            for (int i = 0; i < entries.length; i++) labels[i] = entries[i].toString();
            setMinValue(0);
            setMaxValue(labels.length - 1);
            setDisplayedValues(labels);
        }
    }

    public int getSelectedItemPosition() {
        return getValue();
    }
}
