/*
 * Connects RoomDetailActivity's view fields and click methods to the views in its layout, and
 * later takes them apart. The constructor looks up each view id under a root view, assigns typed
 * views to the activity's fields, and attaches debouncing click listeners that call the matching
 * handler methods. The clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's view fields.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

public class RoomDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a second unbind call fails on this null.
     */
    private RoomDetailActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can later remove its listener.
     */
    private View view7f09026b;

    private View view7f090090;

    private View view7f090277;

    private View view7f09026d;

    private View view7f09045e;

    private View view7f090544;

    @UiThread
    public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
        // Searches the whole window by using its decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ZSmartRefreshLayout.class);
        target.leader_content_layout = Utils.findRequiredViewAsType(source, R.id.leader_content_layout, "field 'leader_content_layout'", LiteraryContentLayout.class);
        target.leader_scan_tv = Utils.findRequiredViewAsType(source, R.id.leader_scan_tv, "field 'leader_scan_tv'", TextView.class);
        target.leader_title_tv = Utils.findRequiredViewAsType(source, R.id.leader_title_tv, "field 'leader_title_tv'", TextView.class);
        // The header image is both a field and a click target, so it is found once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.leader_header_iv, "field 'leader_header_iv' and method 'leaderInfo'");
        target.leader_header_iv = Utils.castView(view, R.id.leader_header_iv, "field 'leader_header_iv'", ImageView.class);
        view7f09026b = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, so a
        // quick double tap does not run leaderInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leaderInfo();
            }
        });
        target.leader_name_tv = Utils.findRequiredViewAsType(source, R.id.leader_name_tv, "field 'leader_name_tv'", TextView.class);
        target.leader_signature_tv = Utils.findRequiredViewAsType(source, R.id.leader_signature_tv, "field 'leader_signature_tv'", TextView.class);
        target.leader_school_tv = Utils.findRequiredViewAsType(source, R.id.leader_school_tv, "field 'leader_school_tv'", TextView.class);
        target.leader_honor_tv = Utils.findRequiredViewAsType(source, R.id.leader_honor_tv, "field 'leader_honor_tv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // These views are only click targets: they get listeners but are not assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_video_tv, "method 'video'");
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_info_layout, "method 'roomleader'");
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.roomleader();
            }
        });
        // team() starts a background thread on each click, so the debounce also limits repeated
        // lookups.
        view = Utils.findRequiredView(source, R.id.team_tv, "method 'team'");
        view7f09045e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.team();
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_tv, "method 'upload'");
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.top_title_tv = null;
        target.refreshLayout = null;
        target.leader_content_layout = null;
        target.leader_scan_tv = null;
        target.leader_title_tv = null;
        target.leader_header_iv = null;
        target.leader_name_tv = null;
        target.leader_signature_tv = null;
        target.leader_school_tv = null;
        target.leader_honor_tv = null;
        target.tabLayout = null;
        target.recyclerview = null;

        // Removing the listeners breaks the references from the views back to the activity before
        // the stored views are cleared.
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f09045e.setOnClickListener(null);
        view7f09045e = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
    }
}
