package com.selvovel.interest.widget.tagfollow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Checkable wrapper FollowLayout puts around each tag view. A click toggles it; the inner view
 * duplicates its state, so a selector drawable shows the choice.
 */
public class TagView extends FrameLayout implements Checkable {
    /**
     * The one extra state a checked tag reports to its drawables.
     */
    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public boolean performClick() {
        // A disabled tag cannot be chosen.
        if (isEnabled()) toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change, so setting the same value again does no drawable work.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into the array it is given
        // and needs room for state_checked.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(states, CHECK_STATE);
        return states;
    }
}
