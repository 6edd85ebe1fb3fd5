/*
 * Binds the child views of a RoomWorkContentLayout to its fields and sends their clicks and
 * touches to the layout's handler methods, under ButterKnife's Unbinder contract. The constructor
 * finds each required child by resource id, casts it to the field's type and stores it on the
 * target. For each interactive child it also keeps the raw view in a private field, so the
 * listener can be removed later. unbind may run once after construction: it clears every target
 * field, detaches each stored listener and drops the target, so a second call fails.
 */
package com.selvovel.interest.module.room.layout;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;

public class RoomWorkContentLayout_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
     */
    private RoomWorkContentLayout target;

    /**
     * These eight fields keep the views that were given listeners, so unbind can still reach them
     * after it has nulled the target's own fields.
     */
    private View view7f0901ac;
    private View view7f09026b;
    private View view7f09057a;
    private View view7f090390;
    private View view7f090394;
    private View view7f090395;
    private View view7f090396;
    private View view7f09027f;

    /**
     * Uses the layout itself as the root to search, so its children must already be inflated when
     * this runs.
     */
    public RoomWorkContentLayout_ViewBinding(RoomWorkContentLayout target) {
        this(target, target);
    }

    /**
     * Each lookup fails with an error if the id is absent from source, and the quoted string names
     * the field, and any method, in that error; a layout missing any of these ids cannot be bound.
     */
    public RoomWorkContentLayout_ViewBinding(final RoomWorkContentLayout target, View source) {
        this.target = target;

        // Reused for every child that needs both a typed field and a listener, because the uncast
        // view is what gets stored for unbind.
        View view;
        target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.honor_tv = Utils.findRequiredViewAsType(source, R.id.honor_tv, "field 'honor_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focus_tv' and method 'focus'");
        target.focus_tv = Utils.castView(view, R.id.focus_tv, "field 'focus_tv'", TextView.class);
        view7f0901ac = view;
        // A debouncing listener ignores a click that follows one it has just handled, so a quick
        // double tap on focus_tv calls focus once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.focus();
            }
        });
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LiteraryContentLayout.class);
        target.voice_recorder_view = Utils.findRequiredViewAsType(source, R.id.voice_recorder_view, "field 'voice_recorder_view'", VoiceRecorderView.class);
        view = Utils.findRequiredView(source, R.id.leader_header_iv, "field 'leader_header_iv' and method 'leader'");
        target.leader_header_iv = Utils.castView(view, R.id.leader_header_iv, "field 'leader_header_iv'", ImageView.class);
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leader();
            }
        });
        target.leader_status_tv = Utils.findRequiredViewAsType(source, R.id.leader_status_tv, "field 'leader_status_tv'", TextView.class);
        target.leader_ll = Utils.findRequiredViewAsType(source, R.id.leader_ll, "field 'leader_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.voice_ll, "field 'voice_ll' and method 'voice'");
        target.voice_ll = Utils.castView(view, R.id.voice_ll, "field 'voice_ll'", LinearLayout.class);
        view7f09057a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voice();
            }
        });
        target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
        target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
        target.score_iv = Utils.findRequiredViewAsType(source, R.id.score_iv, "field 'score_iv'", ImageView.class);
        target.review_layout = Utils.findRequiredView(source, R.id.review_layout, "field 'review_layout'");
        view = Utils.findRequiredView(source, R.id.review_audio_tv, "field 'review_audio_tv' and method 'audio'");
        target.review_audio_tv = Utils.castView(view, R.id.review_audio_tv, "field 'review_audio_tv'", TextView.class);
        view7f090390 = view;
        // A touch listener rather than a click listener: audio gets every MotionEvent, and its
        // boolean result tells the view whether the event was consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.audio(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.review_score_tv, "field 'review_score_tv' and method 'score'");
        target.review_score_tv = Utils.castView(view, R.id.review_score_tv, "field 'review_score_tv'", TextView.class);
        view7f090394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.score();
            }
        });
        target.review_response_layout = Utils.findRequiredViewAsType(source, R.id.review_response_layout, "field 'review_response_layout'", RelativeLayout.class);
        // Both review tags call the same studentReview and pass the tapped view, so the handler
        // has to tell the tags apart by that argument.
        view = Utils.findRequiredView(source, R.id.review_tag0_tv, "field 'review_tag0_tv' and method 'studentReview'");
        target.review_tag0_tv = Utils.castView(view, R.id.review_tag0_tv, "field 'review_tag0_tv'", TextView.class);
        view7f090395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.studentReview(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.review_tag1_tv, "field 'review_tag1_tv' and method 'studentReview'");
        target.review_tag1_tv = Utils.castView(view, R.id.review_tag1_tv, "field 'review_tag1_tv'", TextView.class);
        view7f090396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.studentReview(v);
            }
        });
        target.review_rev = Utils.findRequiredViewAsType(source, R.id.review_rev, "field 'review_rev'", RecyclerView.class);
        // The like checkbox calls like on click; the checked state is left to the CheckBox itself.
        view = Utils.findRequiredView(source, R.id.like_cb, "field 'like_cb' and method 'like'");
        target.like_cb = Utils.castView(view, R.id.like_cb, "field 'like_cb'", CheckBox.class);
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.like();
            }
        });
        // comment_cb gets only a field and no listener, unlike like_cb, so it has no stored view
        // to clear in unbind.
        target.comment_cb = Utils.findRequiredViewAsType(source, R.id.comment_cb, "field 'comment_cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RoomWorkContentLayout target = this.target;
        // A second unbind, or an unbind after a failed clear, ends here instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard reference is cleared before the fields, so any later call trips the check
        // above.
        this.target = null;

        // Nulling every bound field lets the layout drop its references to the child views; the
        // field list matches the assignments in the constructor one for one.
        target.avatar_iv = null;
        target.name_tv = null;
        target.honor_tv = null;
        target.focus_tv = null;
        target.content_tv = null;
        target.content_layout = null;
        target.voice_recorder_view = null;
        target.leader_header_iv = null;
        target.leader_status_tv = null;
        target.leader_ll = null;
        target.voice_ll = null;
        target.voice_iv = null;
        target.voice_tv = null;
        target.score_iv = null;
        target.review_layout = null;
        target.review_audio_tv = null;
        target.review_score_tv = null;
        target.review_response_layout = null;
        target.review_tag0_tv = null;
        target.review_tag1_tv = null;
        target.review_rev = null;
        target.like_cb = null;
        target.comment_cb = null;

        // Listeners are removed through the stored views, since the target's fields no longer
        // point at them.
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f09057a.setOnClickListener(null);
        view7f09057a = null;
        // This view was given a touch listener, so it has to be detached with setOnTouchListener;
        // setOnClickListener would leave audio attached.
        view7f090390.setOnTouchListener(null);
        view7f090390 = null;
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f090395.setOnClickListener(null);
        view7f090395 = null;
        view7f090396.setOnClickListener(null);
        view7f090396 = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
    }
}
