/*
 * Binds RoomDetailMemberActivity's title, its five leader header views and two click targets
 * through ButterKnife, on top of the base list binding set up by super. back_iv calls back and
 * leader_layout calls leader through debouncing listeners. Both views are remembered so unbind can
 * detach them. unbind may run once: it clears the activity fields, drops the listeners and then
 * releases the base binding.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class RoomDetailMemberActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private RoomDetailMemberActivity target;

    private View view7f090090;

    private View view7f09026e;

    public RoomDetailMemberActivity_ViewBinding(RoomDetailMemberActivity target) {
        // The single-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RoomDetailMemberActivity_ViewBinding(final RoomDetailMemberActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so layout mismatches surface at bind time.
        target.leader_header_iv = Utils.findRequiredViewAsType(source, R.id.leader_header_iv, "field 'leader_header_iv'", ImageView.class);
        target.leader_name_tv = Utils.findRequiredViewAsType(source, R.id.leader_name_tv, "field 'leader_name_tv'", TextView.class);
        target.leader_signature_tv = Utils.findRequiredViewAsType(source, R.id.leader_signature_tv, "field 'leader_signature_tv'", TextView.class);
        target.leader_school_tv = Utils.findRequiredViewAsType(source, R.id.leader_school_tv, "field 'leader_school_tv'", TextView.class);
        target.leader_honor_tv = Utils.findRequiredViewAsType(source, R.id.leader_honor_tv, "field 'leader_honor_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // leader_layout has no field; it is bound only for its click, so its view is held here
        // just so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.leader_layout, "method 'leader'");
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leader();
            }
        });
    }

    @Override
    public void unbind() {
        RoomDetailMemberActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_title_tv = null;
        target.leader_header_iv = null;
        target.leader_name_tv = null;
        target.leader_signature_tv = null;
        target.leader_school_tv = null;
        target.leader_honor_tv = null;

        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;

        super.unbind();
    }
}
