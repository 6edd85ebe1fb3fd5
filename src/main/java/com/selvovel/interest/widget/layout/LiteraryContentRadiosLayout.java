/*
 * A collapsible wrapper around one LiteraryContentRadioLayout. showData passes the item to the
 * inner strip, starts it, and then folds the strip once layout has given this view a width. The
 * show button toggles the strip, and refreshLayoutParams slides the whole wrapper mostly off the
 * left edge while the strip is hidden. The close button stops every sound in the shared service.
 */
package com.selvovel.interest.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.UiUtils;

public class LiteraryContentRadiosLayout extends RelativeLayout {

    @BindView(R.id.layout_radio)
    protected LiteraryContentRadioLayout layout_radio;

    public LiteraryContentRadiosLayout(Context context) {
        this(context, null);
    }

    public LiteraryContentRadiosLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryContentRadiosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.layout_literary_content_radios, this);
        ButterKnife.bind(this, mView);
    }


    public void showData(Literary data) {
        // The inner strip is started while it is still visible, because setViewClick does nothing
        // when its strip is not VISIBLE; the collapse is posted afterwards.
        layout_radio.showData(data);
        layout_radio.setViewClick();
        this.post(new Runnable() {
            @Override
            public void run() {
                // Posting waits for a layout pass. A width of 0 means the view was not measured
                // yet, and the slide offset would be computed wrongly, so in that case the strip
                // stays open.
                if (getMeasuredWidth() > 0)
                    show();
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void close() {
        MyApplication.getPlayVoiceService().stopAll();
    }

    @OnClick(R.id.iv_show_hidden)
    public void show() {
        layout_radio.setVisibility(layout_radio.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        refreshLayoutParams();
    }

    public void refreshLayoutParams() {
        int isShow = layout_radio.getVisibility();
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // While the strip is hidden, 30dp of the wrapper is left on screen. For example, a width
        // of 300px with dip2px(30) = 90 gives leftMargin -210. The parent's layout params must be
        // MarginLayoutParams or the cast fails.
        params.leftMargin = isShow == VISIBLE ? UiUtils.dip2px(10) : -(LiteraryContentRadiosLayout.this.getWidth() - UiUtils.dip2px(30));
        setLayoutParams(params);
    }
}
