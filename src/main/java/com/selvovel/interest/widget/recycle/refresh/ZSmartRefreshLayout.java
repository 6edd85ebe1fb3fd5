package com.selvovel.interest.widget.recycle.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more layout; it behaves as SmartRefreshLayout.
 */
public class ZSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Adds only constructors, so every behaviour and default is SmartRefreshLayout's.
     */
    public ZSmartRefreshLayout(Context context) {
        super(context);
    }

    public ZSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
