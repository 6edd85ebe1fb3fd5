/*
 * Builds and drives one full-screen popup at a time through static state shared by every caller.
 * createPopup must come first: it dismisses any earlier popup, wraps the inflated layout in a
 * frame that fills the screen, and returns the shared helper so that setters and bindClick can be
 * chained before show. dismiss, or a click bound through bindClick, clears both statics, while a
 * dismissal from elsewhere clears only the popup through clearPopup.
 */
package com.selvovel.interest.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SelectPopUpWindow {

    /**
     * Shared by all calls; it is null before createPopup and after a dismiss.
     */
    static PopupWindow mPopupWindow;
    static SelectPopUpWindow mSelectPopUpWindow;

    public static SelectPopUpWindow getInstance() {
        if (mSelectPopUpWindow == null) {
            mSelectPopUpWindow = new SelectPopUpWindow();
        }
        return mSelectPopUpWindow;
    }

    public static SelectPopUpWindow createPopup(Context context, int layoutID) {
        getInstance();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        FrameLayout frameLayout = new FrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutID, frameLayout, false);
        frameLayout.addView(view);
        // A tap that reaches the frame rather than a clickable child closes the popup while it is
        // outside-touchable.
        frameLayout.setOnClickListener(v -> {
            if (mPopupWindow.isOutsideTouchable()) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dismiss handler captures this popup, so a late dismiss of a replaced popup does not
        // clear its successor.
        final PopupWindow popup = mPopupWindow;
        mPopupWindow.setOnDismissListener(() -> clearPopup(popup));
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        return mSelectPopUpWindow;
    }

    public SelectPopUpWindow setAlpha(float alpha) {
        // two hex digits so that small alpha values still give a valid color
        String alphaHex = String.format("%02x", (int) (255f * alpha));
        mPopupWindow.getContentView().setBackgroundColor
                (Color.parseColor(String.format("#%s000000", alphaHex)));
        return mSelectPopUpWindow;
    }

    public SelectPopUpWindow setText(int viewId, String msg) {
        if (mPopupWindow != null) {
            TextView textView = mPopupWindow.getContentView().findViewById(viewId);
            textView.setText(msg);
            // The view is also made visible, so a view hidden in the layout appears once text is
            // set.
            mPopupWindow.getContentView().findViewById(viewId).setVisibility(View.VISIBLE);
        }
        return mSelectPopUpWindow;
    }

    public <T extends View> T getView(int viewId) {
        if (mPopupWindow != null) {
            return mPopupWindow.getContentView().findViewById(viewId);
        }
        return null;
    }

    public void show(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        }
    }

    public void show(View view, PopupCallback callback) {
        // A false result from the callback cancels showing; the callback runs even when no popup
        // exists.
        if (!callback.callback(this, mPopupWindow)) {
            return;
        }
        if (mPopupWindow != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // On Android N and later the popup is placed below the anchor and pushed further down
            // by the anchor's y position in its window; earlier versions place it just below the
            // anchor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPopupWindow.showAsDropDown(view, 0, location[1]);
            } else {
                mPopupWindow.showAsDropDown(view);
            }
        }
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // Clearing both statics means the next getInstance or createPopup starts a fresh helper.
        mSelectPopUpWindow = null;
        mPopupWindow = null;
    }

    public SelectPopUpWindow bindClick(int viewId, final TipClickListener listener) {
        if (mPopupWindow != null) {
            mPopupWindow.getContentView().findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed and the statics are cleared before the listener runs,
                    // so getView on the passed helper then returns null.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v, SelectPopUpWindow.this);
                    }
                }
            });
        }
        return mSelectPopUpWindow;
    }

    public SelectPopUpWindow OnDismissListener(final PopupWindow.OnDismissListener listener) {
        if (mPopupWindow != null && listener != null) {
            final PopupWindow popup = mPopupWindow;
            // Replaces the default dismiss handler but still calls clearPopup after the caller's
            // listener.
            mPopupWindow.setOnDismissListener(() -> {
                listener.onDismiss();
                clearPopup(popup);
            });
        }
        return mSelectPopUpWindow;
    }

    private static void clearPopup(PopupWindow popup) {
        if (mPopupWindow == popup) {
            mPopupWindow = null;
        }
    }
    public  SelectPopUpWindow setVisible(Context context, int resId, boolean isClick){
        if (mPopupWindow != null) {
            if (isClick) {
                mPopupWindow.getContentView().findViewById(resId).setVisibility(View.VISIBLE);
            } else {
                mPopupWindow.getContentView().findViewById(resId).setVisibility(View.GONE);
            }
        }
        return mSelectPopUpWindow;
    }
    /**
     * Same as the overload above: true shows the view, and false hides it with GONE so it takes no
     * space.
     */
    public  SelectPopUpWindow setVisible(int resId, boolean isClick){
        if (mPopupWindow != null) {
            if (isClick) {
                mPopupWindow.getContentView().findViewById(resId).setVisibility(View.VISIBLE);
            } else {
                mPopupWindow.getContentView().findViewById(resId).setVisibility(View.GONE);
            }
        }
        return mSelectPopUpWindow;
    }

    public interface PopupCallback {
        boolean callback(SelectPopUpWindow helper, PopupWindow popWindow);
    }

    public interface TipClickListener {
        void onClick(View v, SelectPopUpWindow helper);
    }
}
