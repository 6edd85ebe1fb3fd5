/*
 * Binds RoomHomeNoticeActivity's title text and RecyclerView and routes back_iv clicks to back
 * through ButterKnife. Unlike the list-screen bindings it implements Unbinder directly, so there
 * is no base binding to call. unbind can run only once; it clears both fields and detaches the
 * back listener.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class RoomHomeNoticeActivity_ViewBinding implements Unbinder {
    private RoomHomeNoticeActivity target;

    private View view7f090090;

    public RoomHomeNoticeActivity_ViewBinding(RoomHomeNoticeActivity target) {
        // Binds against the window decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    public RoomHomeNoticeActivity_ViewBinding(final RoomHomeNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f090090 = view;
        // The debouncing listener ignores a click arriving right after another, so one double tap
        // is not handled as two backs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        RoomHomeNoticeActivity target = this.target;
        // A repeated unbind throws rather than clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title_tv = null;
        target.recyclerView = null;

        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
