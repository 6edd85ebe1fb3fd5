/*
 * Settings row that inflates layout_setting into itself and shows a title taken from the
 * SettingItem XML attribute or from setTitle.
 */
package com.selvovel.interest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.interest.R;

public class SettingItem extends RelativeLayout {

    private TextView
    tv_title;

    private String mTitle;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass through here, so inflation happens exactly once whichever
     * constructor is used.
     */
    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting, this);
        tv_title = findViewById(R.id.tv_title);
        // Without attributes the title stays whatever the inflated layout shows.
        if (attrs == null)
            return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        // Index 0 is the first attribute declared in the SettingItem styleable; a missing value
        // gives null and so empty text.
        mTitle = ta.getString(0);
        ta.recycle();
        setTitle(mTitle);
    }

    public void setTitle(String title) {
        mTitle = title;
        tv_title.setText(mTitle);
    }
}
