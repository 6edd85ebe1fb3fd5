package com.selvovel.interest.widget.recycle.coverflow;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Horizontal cover flow: the selected card sits in the middle, the others follow on both sides
 * cstInterval card widths apart, so they overlap when it is below 1. Unless flat, side cards
 * shrink with their distance; they may also fade (alpha item) and turn grey (grey item). After a
 * drag or fling the nearest card settles in the middle.
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {
    private static final float MIN_SCALE = 0.8f;

    private final boolean isFlat;
    private final boolean isGreyItem;
    private final boolean isAlphaItem;
    private final float intervalRatio;

    /**
     * Scroll position in px; card i is centred when offset equals i * interval.
     */
    private int offset;
    private int itemWidth;
    private int itemHeight;
    private ValueAnimator animator;

    public CoverFlowLayoutManger(boolean isFlat, boolean isGreyItem, boolean isAlphaItem, float cstInterval) {
        this.isFlat = isFlat;
        this.isGreyItem = isGreyItem;
        this.isAlphaItem = isAlphaItem;
        // A cstInterval of 0 or less falls back to half a card width.
        this.intervalRatio = cstInterval > 0 ? cstInterval : 0.5f;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With a wrap-content height the list is as tall as its first card.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Only the first card is measured, so all cards are treated as the same size.
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            int height = getDecoratedMeasuredHeight(first) + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(first);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), chooseSize(heightSpec, height, getMinimumHeight()));
            return;
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Pre-layout is skipped, so there are no predictive item animations.
        if (state.isPreLayout()) return;
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        // Keeps offset in range after the item count has shrunk.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler, state);
    }

    private int interval() {
        // At least 1, so the distance and settle divisions never divide by zero. Example: a 300px
        // card at ratio 0.5 gives 150.
        return Math.max(1, Math.round(itemWidth * intervalRatio));
    }

    private int maxOffset() {
        // Example: 5 cards at interval 150 give 600, where the last card is centred.
        return (getItemCount() - 1) * interval();
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every card is detached into scrap and re-added if still on screen.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth();
        int startX = (width - itemWidth) / 2;
        int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2);
        int interval = interval();
        for (int i = 0; i < state.getItemCount(); i++) {
            int left = startX + i * interval - offset;
            // Only cards overlapping the visible width are added.
            if (left + itemWidth < 0 || left > width) continue;
            View child = recycler.getViewForPosition(i);
            // Cards are added in position order; RecyclerCoverFlow changes the drawing order so
            // the middle card is on top.
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            // 0 in the middle, 1 one interval away.
            float distance = Math.min(1f, Math.abs(left - startX) / (float) interval);
            // Example: half an interval away gives scale 0.9, alpha 0.75 and saturation 0.5.
            float scale = isFlat ? 1f : 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (isAlphaItem) child.setAlpha(1f - 0.5f * distance);
            if (isGreyItem) grey(child, distance);
        }
        // Cards that went off screen are still detached scrap: remove and recycle them.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            View view = scrap.get(i).itemView;
            removeDetachedView(view);
            recycler.recycleView(view);
        }
    }

    private void grey(View child, float distance) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f - distance);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A hardware layer with this paint applies the grey filter to the whole card.
        child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) return 0;
        // Clamped to 0..maxOffset; the consumed amount tells RecyclerView when an end is reached.
        int target = Math.max(0, Math.min(maxOffset(), offset + dx));
        int consumed = target - offset;
        offset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemWidth > 0) {
            // Snaps to the nearest card. Example: interval 150, offset 220: round(1.47) = 1, so
            // 150.
            settle(Math.round(offset / (float) interval()) * interval());
        } else if (animator != null) {
            // Dragging or flinging cancels a running settle so it does not fight the scroll.
            animator.cancel();
        }
    }

    private void settle(int target) {
        if (animator != null) animator.cancel();
        if (target == offset) return;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (Integer) a.getAnimatedValue();
            // Each frame relayouts, which runs fill again at the new offset.
            requestLayout();
        });
        animator.start();
    }
}
