package com.selvovel.interest.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps for lists and grids: space between items, edgeSpace around the outside (both dp, or
 * setPxSpace in px). Without setSpace the gap between items equals the edge. The first row gets
 * a top gap unless setGridFirstTopGapShow(false). Gaps are painted in spaceColor (transparent by
 * default).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    /**
     * -1 means not set; the gap between items then equals edgeSpace.
     */
    private int space = -1;
    private int edgeSpace;
    private boolean gridFirstTopGapShow = true;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.TRANSPARENT);
    }

    public SpaceItemDecoration setSpace(int dp) {
        space = dp(dp);
        return this;
    }

    public SpaceItemDecoration setPxSpace(int px) {
        space = px;
        return this;
    }

    public SpaceItemDecoration setEdgeSpace(int dp) {
        edgeSpace = dp(dp);
        return this;
    }

    public SpaceItemDecoration setGridFirstTopGapShow(boolean show) {
        gridFirstTopGapShow = show;
        return this;
    }

    public SpaceItemDecoration setSpaceColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position keeps the offsets passed in.
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            // The staggered span index comes from the view's layout params, not from the position.
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        // setPxSpace(0) is a real zero gap; only a negative value falls back to the edge.
        int gap = space >= 0 ? space : edgeSpace;
        int itemCount = state.getItemCount();

        // Across the rows: outer edges get edgeSpace, and each span the same share of the total.
        float average = (2f * edgeSpace + (spanCount - 1) * gap) / spanCount;
        // Every span gets the same total width, average. Example: edge 0, gap 12, 3 spans: average
        // 8; starts/ends are 0/8, 4/4, 8/0, so each inner gap is 8+4 = 12.
        int start = Math.round(edgeSpace + spanIndex * (gap - average));
        int end = Math.round(average) - start;
        // Along the rows: the first row's leading gap, a gap before every other row, the edge after
        // the last.
        boolean firstRow = position < spanCount && position == spanIndex;
        // Only an item whose position equals its span index counts as first row, which holds when
        // the earlier items each take one span.
        int lead = firstRow ? (gridFirstTopGapShow ? (edgeSpace > 0 ? edgeSpace : gap) : 0) : gap;
        // An item gets the trailing edge when it lies in the last spanCount positions and the
        // remaining items fit in the rest of its row.
        int trail = position >= itemCount - spanCount && position + (spanCount - spanIndex) >= itemCount ? edgeSpace : 0;

        // A horizontal list swaps the axes: the span gaps go top and bottom, the row gaps left and
        // right.
        if (vertical) outRect.set(start, lead, end, trail);
        else outRect.set(lead, start, trail, end);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With the default transparent colour nothing is painted.
        if (paint.getColor() == Color.TRANSPARENT) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child), top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child), bottom = manager.getDecoratedBottom(child);
            // The four rects cover the decoration around the child: above, below, left and right.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }

    private int dp(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
