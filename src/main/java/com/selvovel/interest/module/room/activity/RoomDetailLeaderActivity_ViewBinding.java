/*
 * Connects RoomDetailLeaderActivity's fields and click handlers to views in its layout with
 * ButterKnife, extending the base list binding so super binds the base views first. The
 * constructor looks up each required view, casts it to its field's type and installs debouncing
 * listeners that call header, back and chat. The three clickable views are kept in fields so
 * unbind can remove their listeners; unbind then clears the activity's fields and ends with the
 * base unbind.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class RoomDetailLeaderActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private RoomDetailLeaderActivity target;

    private View view7f090090;

    private View view7f0901d2;

    private View view7f0900dd;

    /**
     * The single-argument form uses the window's decor view as the lookup root, so ids are
     * searched across the whole activity window.
     */
    public RoomDetailLeaderActivity_ViewBinding(RoomDetailLeaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomDetailLeaderActivity_ViewBinding(final RoomDetailLeaderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // header_iv is both a bound field and the click source for header, so it is found once,
        // cast to ImageView, stored for unbinding and then given the listener.
        view = Utils.findRequiredView(source, R.id.header_iv, "field 'header_iv' and method 'header'");
        target.header_iv = Utils.castView(view, R.id.header_iv, "field 'header_iv'", ImageView.class);
        view7f0901d2 = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.header();
            }
        });
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
        target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
        target.honor_tv = Utils.findRequiredViewAsType(source, R.id.honor_tv, "field 'honor_tv'", TextView.class);
        target.certs_rcv = Utils.findRequiredViewAsType(source, R.id.certs_rcv, "field 'certs_rcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_tv, "method 'chat'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });
    }

    @Override
    public void unbind() {
        RoomDetailLeaderActivity target = this.target;
        // A second unbind fails fast instead of nulling fields of an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title_tv = null;
        target.header_iv = null;
        target.name_tv = null;
        target.signature_tv = null;
        target.school_tv = null;
        target.honor_tv = null;
        target.certs_rcv = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // callbacks into the activity.
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;

        super.unbind();
    }
}
