/*
 * ButterKnife binding for the detail screen. The constructor looks up each required view in the
 * layout, assigns it to the activity's fields and attaches debounced click listeners that call the
 * activity's handler methods. unbind() clears those fields and listeners, and it can run only once
 * per binding.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class ActRoomOfflinePartyZmDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private ActRoomOfflinePartyZmDetailActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View rightIvView;
    private View tvLeftView;
    private View backIvView;
    private View tvRightView;
    private View tvActGuideView;

    /**
     * Searches for the views under the window's decor view.
     */
    public ActRoomOfflinePartyZmDetailActivity_ViewBinding(ActRoomOfflinePartyZmDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is missing from the layout; the description string names
     * the field or method in that error.
     */
    public ActRoomOfflinePartyZmDetailActivity_ViewBinding(final ActRoomOfflinePartyZmDetailActivity target, View source) {
        this.target = target;

        View view;
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // One lookup of right_iv serves both the ivRight field and the share listener.
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'share'");
        target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
        rightIvView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
        // triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tvActTime, "field 'tvActTime'", TextView.class);
        target.tvActArea = Utils.findRequiredViewAsType(source, R.id.tvActArea, "field 'tvActArea'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'left'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left(p0);
            }
        });
        // Back, tvRight and tvActGuide get click handlers only; the activity has no fields for
        // them.
        backIvView = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
        backIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        tvRightView = Utils.findRequiredView(source, R.id.tvRight, "method 'right'");
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right(p0);
            }
        });
        tvActGuideView = Utils.findRequiredView(source, R.id.tvActGuide, "method 'openToGuide'");
        tvActGuideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openToGuide();
            }
        });
    }

    @Override
    public void unbind() {
        ActRoomOfflinePartyZmDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title_tv = null;
        target.ivRight = null;
        target.tvAmount = null;
        target.ivBg = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvActTime = null;
        target.tvActArea = null;
        target.detail = null;
        target.llStatus = null;
        target.tvLeft = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the finished activity.
        rightIvView.setOnClickListener(null);
        rightIvView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvActGuideView.setOnClickListener(null);
        tvActGuideView = null;
    }
}
