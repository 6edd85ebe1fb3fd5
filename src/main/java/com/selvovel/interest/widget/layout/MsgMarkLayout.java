package com.selvovel.interest.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Message entry with an unread badge: a mail icon and, at its top right, a red count that is
 * hidden at 0 and reads "99+" above 99. Clicks are handled by the screen.
 */
public class MsgMarkLayout extends FrameLayout {

    private TextView numTv;

    public MsgMarkLayout(Context context) {
        this(context, null);
    }

    public MsgMarkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgMarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.sym_action_email);
        addView(icon, new LayoutParams(dp(24), dp(24), Gravity.CENTER));

        numTv = new TextView(context);
        numTv.setTextColor(Color.WHITE);
        numTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        numTv.setGravity(Gravity.CENTER);
        // The 16dp minimum width with 8dp corners makes one digit a circle and longer text a pill.
        numTv.setMinWidth(dp(16));
        numTv.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        numTv.setBackground(background);
        // Hidden until setUnReadNum is given a positive count.
        numTv.setVisibility(GONE);
        addView(numTv, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
    }

    /**
     * 0 or a negative count hides the badge. Examples: 5 shows "5", 150 shows "99+".
     */
    public void setUnReadNum(int num) {
        numTv.setVisibility(num > 0 ? VISIBLE : GONE);
        numTv.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    private int dp(int dp) {
        // Rounds dp to px: 6dp at density 2.625 is 15.75 + 0.5, so 16px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
