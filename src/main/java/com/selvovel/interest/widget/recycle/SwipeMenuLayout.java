package com.selvovel.interest.widget.recycle;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with hidden buttons: the first child is the row, the others are the menu beside it
 * (right with left swipe, else left). A drag past half the menu opens it, otherwise it closes.
 * Only one row is open at a time; in iOS mode a touch on another row only closes the open one.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so it is shared by every row in the process; closing or detaching the open row sets
     * it back to null.
     */
    private static SwipeMenuLayout openMenu;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean ios = true;
    private boolean leftSwipe = true;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;
    private boolean blocked;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable, so this layout consumes ACTION_DOWN and keeps getting the gesture even when
        // no child takes it.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling swipe snaps an open menu shut without animation.
        if (!swipeEnable) quickClose();
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        // The open scroll has the opposite sign on the other side, so the row is closed before
        // switching.
        if (this.leftSwipe != leftSwipe) quickClose();
        this.leftSwipe = leftSwipe;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // The content is measured again at exactly the row width less padding, so it fills the
        // row.
        content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            // Each menu takes its own layout width with no parent limit, and the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // The sum of the visible menus is how far the row can scroll.
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        int top = getPaddingTop();
        View content = getChildAt(0);
        int left = getPaddingLeft();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // With left swipe the menus run rightward from the content's right edge; otherwise
        // leftward from its left edge, the first menu nearest the content.
        int x = leftSwipe ? left + content.getMeasuredWidth() : left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            if (leftSwipe) {
                menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                x += menu.getMeasuredWidth();
            } else {
                menu.layout(x - menu.getMeasuredWidth(), top, x, top + menu.getMeasuredHeight());
                x -= menu.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Every gesture starts with the drag and block state reset.
            blocked = false;
            dragging = false;
            downX = lastX = ev.getRawX();
            downY = ev.getRawY();
            // Another open row is animated shut.
            if (openMenu != null && openMenu != this) {
                openMenu.smoothTo(0);
                // iOS mode: this touch only closes the other row.
                if (ios) {
                    blocked = true;
                    return true;
                }
            }
        }
        // A blocked gesture is consumed up to the next ACTION_DOWN, so no child of this row sees
        // it.
        if (blocked) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                // Only a mostly horizontal move past the touch slop is taken, so vertical list
                // scrolling still works; the parent is then told not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row closes it instead of clicking it.
                if (getScrollX() != 0 && isOnContent(ev)) {
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When no child took ACTION_DOWN, moves come straight here without going through
                // onInterceptTouchEvent, so the slop is checked again.
                if (!dragging && Math.abs(ev.getRawX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    // A finger moving left gives a positive scroll, revealing a right-side menu;
                    // clamp keeps it within the menu width.
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getRawX())), 0);
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: with menuWidth 200, release at 120 opens to 200 and release at 90
                    // closes to 0.
                    smoothTo(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnContent(MotionEvent ev) {
        // getX is in this view's coordinates; adding the scroll maps it to the children's layout
        // coordinates.
        float x = ev.getX() + getScrollX();
        View content = getChildAt(0);
        return content != null && x >= content.getLeft() && x <= content.getRight();
    }

    private int clamp(int scrollX) {
        // Left swipe scrolls 0..menuWidth, right swipe -menuWidth..0.
        return leftSwipe ? Math.max(0, Math.min(menuWidth, scrollX)) : Math.max(-menuWidth, Math.min(0, scrollX));
    }

    private void smoothTo(int target) {
        if (animator != null) animator.cancel();
        // openMenu changes when the animation starts; closing clears it only if this row is the
        // open one.
        openMenu = target == 0 ? (openMenu == this ? null : openMenu) : this;
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    private void quickClose() {
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
        if (openMenu == this) openMenu = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing on detach brings a recycled row back closed and drops the static reference to
        // it.
        quickClose();
        super.onDetachedFromWindow();
    }
}
