package com.selvovel.interest.widget.recycle.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for CoverFlowLayoutManger: the card nearest the middle is drawn last, so it lies
 * on top of the overlapping side cards.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Required for getChildDrawingOrder to be used.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int center = 0;
        float best = Float.MAX_VALUE;
        float middle = getWidth() / 2f;
        for (int c = 0; c < childCount; c++) {
            View child = getChildAt(c);
            // The card whose horizontal midpoint is nearest the view's middle is the centre card.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            if (distance < best) {
                best = distance;
                center = c;
            }
        }
        // Left cards in order, then right cards from the outside in, then the middle one.
        if (i < center) return i;
        // Maps drawing step i to a child index. Example: 5 children, centre 2: steps 0..4 draw 0,
        // 1, 4, 3, 2.
        if (i == childCount - 1) return center;
        return childCount - 1 - (i - center);
    }
}
