/*
 * Wraps a platform Dialog around one inflated layout. A static factory fixes the gravity and
 * whether the dialog can be cancelled, and the chained setters change views and the window before
 * showing. The bind methods attach listeners that receive this wrapper, so they can read or close
 * the dialog. Every view lookup goes through rootView, so the ids must belong to the given layout.
 */
package com.selvovel.interest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog built from a layout, centred or at the bottom. Callers fill it through the chained
 * setters and wire its views with bindClick / bindTextChangedListener.
 */
public class TipsDialog {

    public interface TipClickListener {
        void onClick(View v, TipsDialog dialog);
    }

    public interface TextChangedListener {
        void onTextChanged(CharSequence s, TipsDialog dialog);
    }

    /**
     * Runs before the dialog shows; returning false keeps it hidden.
     */
    public interface OnShowListener {
        boolean onShow(TipsDialog dialog, View view);
    }

    private final Dialog dialog;
    private final View rootView;

    private TipsDialog(Context context, int layoutId, int gravity, boolean cancelable) {
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so its root's own size params are dropped. The
        // bottom variant below sets the width to full screen and the height to the content.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static TipsDialog createDialog(Context context, int layoutId) {
        return new TipsDialog(context, layoutId, Gravity.CENTER, true);
    }

    public static TipsDialog createDialogFromBottom(Context context, int layoutId) {
        return new TipsDialog(context, layoutId, Gravity.BOTTOM, true);
    }

    public static TipsDialog createDialogFromBottom(Context context, int layoutId, boolean cancelable) {
        return new TipsDialog(context, layoutId, Gravity.BOTTOM, cancelable);
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a mismatched id fails with
     * a ClassCastException at the call site. An id not found in the layout gives null.
     */
    public <T extends View> T getView(int viewId) {
        return rootView.findViewById(viewId);
    }

    public TipsDialog setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot sit inside a chain.
     */
    public void setTag(int viewId, String tag) {
        getView(viewId).setTag(tag);
    }

    public TipsDialog setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * How dark the screen behind the dialog gets, 0 to 1.
     */
    public TipsDialog setDimAplha(float alpha) {
        Window window = dialog.getWindow();
        // The dim amount only takes effect with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(alpha);
        return this;
    }

    public TipsDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TipsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A click runs the listener (if any) and then closes the dialog.
     */
    public TipsDialog bindClick(int viewId, TipClickListener listener) {
        getView(viewId).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, this);
            // Dismiss runs after the listener, so the listener can still read the views of the
            // open dialog.
            dismiss();
        });
        return this;
    }

    /**
     * A click runs the listener and leaves the dialog open.
     */
    public TipsDialog bindClickWithNoDissmiss(int viewId, TipClickListener listener) {
        getView(viewId).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, this);
        });
        return this;
    }

    public TipsDialog bindTextChangedListener(int viewId, TextChangedListener listener) {
        TextView textView = getView(viewId);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener gets the whole current text after each edit; the before and after
                // hooks are ignored.
                listener.onTextChanged(s, TipsDialog.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return this;
    }

    public TipsDialog OnDismissListener(DialogInterface.OnDismissListener listener) {
        // The platform dialog holds one dismiss listener, so a second call replaces the first.
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void show(OnShowListener listener) {
        // The listener receives rootView, so it can fill in views just before the dialog shows.
        if (listener.onShow(this, rootView)) dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
