/*
 * Base for popups that fill the screen with their content over a half-transparent dark backdrop.
 * The constructor caches the context and display metrics for the screen-size getters. A subclass
 * then calls setContentView(layoutId), which inflates the layout, keeps its root for findViewById
 * and getView, and configures the window.
 */
package com.selvovel.interest.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    private DisplayMetrics mDisplayMetrics; //屏幕相关属性
    private Context mContext;
    private View mView;

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return mDisplayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return mDisplayMetrics.heightPixels;
    }

    /**
     * Searches only the inflated root, so it must follow setContentView(layoutId); the cast is
     * unchecked and fails at the caller's assignment if T does not match the view.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) mView.findViewById(id);
    }

    //初始化PopupWindow组件
    protected void setContentView(int layoutId) {
        mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(mView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        //当内容输入框布局超过PopupWindow高度时PopupWindow扩展到全屏显示
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
