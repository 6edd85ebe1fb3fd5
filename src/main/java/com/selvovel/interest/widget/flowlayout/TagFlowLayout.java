/*
 * Rebuilds its children from a TagAdapter: setAdapter clears the current views, then asks the
 * adapter for one view per item, in order, and adds each one. Positioning is left to FlowLayout.
 */
package com.selvovel.interest.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout filled from a TagAdapter: setting an adapter replaces every tag with the adapter's
 * views.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // A view without layout params gets FlowLayout's wrap-content default.
            addView(tag);
        }
    }
}
