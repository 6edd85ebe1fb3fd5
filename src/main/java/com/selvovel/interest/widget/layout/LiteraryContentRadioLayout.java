/*
 * A player strip for one Literary item's audio, drawn over a shared PlayVoiceService. showData
 * fills in the cover image and total time, and does so only once. setViewClick then hides the tap
 * overlay, wires the seek bar to the service, optionally starts playback and begins polling. The
 * play button either toggles the running service or starts this item. The view keeps no playback
 * state of its own: every 100 ms it re-reads position, duration and playing state from the
 * service.
 */
package com.selvovel.interest.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.model.GlideApp;
import com.selvovel.interest.service.PlayVoiceService;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.StringUtils;

public class LiteraryContentRadioLayout extends RelativeLayout {

    @BindView(R.id.view_radio)
    protected View view_radio;
    @BindView(R.id.iv_radio)
    protected ImageView iv_radio;
    @BindView(R.id.tv_radio_time_playing)
    protected TextView mCurrentTimeTv;
    @BindView(R.id.seek_radio)
    protected SeekBar mSeekBar;
    @BindView(R.id.tv_radio_time_all)
    protected TextView mTotalTimeTv;
    @BindView(R.id.iv_radio_play)
    protected ImageView iv_radio_play;

    private Literary data;
    /**
     * Taken from the application once, when the view is built, so this strip, the play button and
     * the seek bar all drive the same service instance.
     */
    private PlayVoiceService playService = MyApplication.getPlayVoiceService();

    public LiteraryContentRadioLayout(Context context) {
        this(context, null);
    }

    public LiteraryContentRadioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean autoPlay;

    /**
     * Styleable index 0 defaults to true. The same flag picks the full or the "little" layout and
     * later decides whether setViewClick starts playback itself.
     */
    public LiteraryContentRadioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiteraryContentRadioLayout);
        autoPlay = a.getBoolean(0, true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(autoPlay ? R.layout.layout_literary_content_radio : R.layout.layout_literary_content_radio_little, this);
        ButterKnife.bind(this, mView);
    }


    @OnClick(R.id.view_radio)
    public void viewClick() {
        // Routes a tap on the overlay to this layout's own click handling, so whatever click
        // listener the host set on the strip fires.
        performClick();
    }

    public void showData(Literary data) {
        // Only the first Literary passed in is kept; later calls are ignored, so the strip cannot
        // switch items after it is filled.
        if (this.data != null)
            return;
        this.data = data;
        GlideApp.with(MyApplication.getContext()).load(data.getFullPic()).error(R.mipmap.ic_literary_radio_bg).into(iv_radio);
        mTotalTimeTv.setText(StringUtils.secToTime(data.getDuration()));
        // The bar's first maximum uses the item's duration exactly as passed to secToTime. The
        // poller in setViewClick replaces it with the service's own duration.
        mSeekBar.setMax(data.getDuration());
    }

    public void setViewClick() {
        // Hiding view_radio below also acts as the once-only marker: a second call finds it GONE
        // and returns, so the listener and the poller are never installed twice. The strip must
        // also be VISIBLE at the time of the call.
        if (getVisibility() != VISIBLE || view_radio.getVisibility() == GONE) {
            return;
        }
        view_radio.setVisibility(View.GONE);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//进度条改变事件监听
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//进度条改变事件监听执行的方法
                if (fromUser) {
                    // Only drags by the user are sent to the service; the poller's own setProgress
                    // calls arrive with fromUser false and are not echoed back.
                    playService.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {//开始拖动时执行的方法
                LogUtils.i("onStartTrackingTouch=");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {//停止拖动时的方法
                LogUtils.i("onStopTrackingTouch=");
            }
        });
        // With autoPlay false, nothing starts until the play button is pressed.
        if (autoPlay)
            playService.play(data);
        // Re-posts itself every 100 ms with no stop condition, so the bar, both time labels and
        // the play/pause icon keep tracking the service for as long as the view's message queue
        // runs it.
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // play state 1: nothing started yet, so the position shown is 0
                long time = playService.getPlayState() == PlayVoiceService.STATE_IDLE ? 0 : playService.getCurrentPosition();
                mSeekBar.setMax(playService.getDuration());//音频总时长
                // The service's duration and position are divided by 1000 before secToTime, but
                // the bar uses the raw values. For example, a duration of 90000 sets the bar's
                // maximum to 90000 and formats the label from 90.
                mTotalTimeTv.setText(StringUtils.secToTime(playService.getDuration() / 1000));
                mSeekBar.setProgress((int) time);
                mCurrentTimeTv.setText(StringUtils.secToTime((int) time / 1000));
                iv_radio_play.setImageResource(playService.isPlaying() ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play);
                mSeekBar.postDelayed(this, 100);
            }
        });
    }

    @OnClick(R.id.iv_radio_play)
    protected void radio() {
        // When the service is not idle, this toggles whatever it is already playing. When it is
        // idle, it starts this strip's item, but only once showData has supplied one.
        if (playService.getPlayState() != PlayVoiceService.STATE_IDLE) {
            playService.playOrPause();
        } else if (data != null) {
            playService.play(data);
        }
    }
}
