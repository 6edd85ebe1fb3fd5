/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), not served in this form:
   shows a dialog with one wheel (NumberPicker) per level given to setPicker, each lower wheel listing the items under
   the upper wheels' picks; its OK button hands the picked positions to the listener. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean[] cyclic;
    private final int[] select;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean[] cyclic, int[] select) {
        this.context = context;
        this.listener = listener;
        this.cyclic = cyclic.clone();
        this.select = select.clone();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        wheels.clear();
        for (int i = 0; i < levels; i++) {
            final int level = i;
            // setValue, whether from a fling or a caller, records the pick and refills the wheels below.
            NumberPicker wheel = new NumberPicker(context) {
                @Override
                public void setValue(int value) {
                    super.setValue(value);
                    if (wheels.size() <= level) return;
                    select[level] = getValue();
                    if (level + 1 < wheels.size()) fill(level + 1);
                }
            };
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> picker.setValue(newVal));
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
        fill(0);
        // The listener's View argument is null in this stub, unlike Android-PickerView, which
        // passes the clicked view.
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        listener.onOptionsSelect(select[0], select[1], select[2], null))
                .show();
    }

    private void fill(int level) {
        List<?> items = level == 0 ? options1 : level == 1 ? options2.get(select[0]) : options3.get(select[0]).get(select[1]);
        String[] labels = new String[Math.max(items.size(), 1)];
        Arrays.fill(labels, "");
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        NumberPicker wheel = wheels.get(level);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(cyclic[level]);
        wheel.setValue(Math.max(0, Math.min(select[level], labels.length - 1)));
    }
}
