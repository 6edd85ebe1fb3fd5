/*
 * View that runs its own long-press timer: ACTION_DOWN schedules a long click 500 ms later,
 * lifting or cancelling the touch removes it, and the platform's own long-click path is turned
 * into a no-op.
 */
package com.selvovel.interest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ViewPoxy extends View {


    public ViewPoxy(Context context) {
        super(context);
    }

    public ViewPoxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Mirrors the flag given to setLongClickable; when it is false the delayed runnable does
     * nothing.
     */
    private boolean longClickable = true;
    @Override
    public void setLongClickable(boolean longClickable) {
        super.setLongClickable(longClickable);
        this.longClickable = longClickable;
        Log.e("ViewPoxy", "longClickable:" + longClickable);
    }

    private Runnable longClickRunnable = () -> {
        if (longClickable) {
            // Calls View's performLongClick directly, skipping this class's override, which
            // returns true without acting.
            super.performLongClick();
        }
    };

    @Override
    public boolean performLongClick() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(longClickRunnable, 500);
                break;
            // A move does not cancel the timer, so dragging for 500 ms still triggers the long
            // click.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longClickRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longClickRunnable);
                break;
        }
        return super.dispatchTouchEvent(ev);

    }
}
