/*
 * Binds the chat layout to ChatActivity on top of the list base binding. The parent constructor
 * binds the shared list views first; this one then fills the chat's own view fields and wires the
 * clicks, and the voice button's touch events, to the activity's handlers. Views that receive a
 * listener are kept here so unbind can detach them. unbind clears this class's fields before
 * handing over to the parent.
 */
package com.selvovel.interest.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class ChatActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Kept apart from the parent's reference so this class can clear its own bindings; it is null
     * after unbind.
     */
    private ChatActivity target;

    private View view7f09039b;
    private View view7f090090;
    private View view7f09009a;
    private View view7f09023b;
    private View view7f09023a;
    private View view7f09023c;

    /**
     * The decor view is the root for every lookup, so the content view must already be set.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        // The parent binds first, so the list views it sets exist before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        target.bar_edit_text = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'bar_edit_text'", EditText.class);
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // The top-right icon is both stored as ivRight and given the showMore handler, so one
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'showMore'");
        target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
        view7f09039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
        target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_btn_send, "method 'sendText'");
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendText();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish_video, "method 'openCamera'");
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish_photo, "method 'selectPic'");
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic();
            }
        });
        // The voice button gets a raw touch listener, not a debounced click, because recording
        // depends on press and release. The activity's return value decides whether the rest of
        // the gesture keeps being delivered to this view.
        view = Utils.findRequiredView(source, R.id.iv_publish_voice, "method 'onTouch'");
        view7f09023c = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar_edit_text = null;
        target.top_title_tv = null;
        target.ivRight = null;
        target.voiceRecorderView = null;
        target.ll_edit = null;

        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
        // The voice button's touch listener is removed with setOnTouchListener, matching how it
        // was attached, while the other views drop click listeners.
        view7f09023c.setOnTouchListener(null);
        view7f09023c = null;

        // Parent cleanup runs last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
