/*
 * Connects the offline party activity's fields to views found under a source view and routes
 * clicks on four views to its share, pay, close and address methods. The constructor looks each
 * view up by id, casts it to the field's type and keeps the clickable ones in the view fields so
 * unbind can later detach their listeners. unbind clears every bound field and listener and can
 * run only once per binding.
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
import com.selvovel.interest.widget.JoinPlayView;
import com.youth.banner.Banner;

public class ActRoomOfflinePartyZmActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ActRoomOfflinePartyZmActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f090090;
    private View view7f0902a8;
    private View view7f09039b;
    private View view7f0904c8;

    /**
     * Binds against the window's decor view, so any view in the activity's layout can be found.
     */
    public ActRoomOfflinePartyZmActivity_ViewBinding(ActRoomOfflinePartyZmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActRoomOfflinePartyZmActivity_ViewBinding(final ActRoomOfflinePartyZmActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with the field name in the message,
        // so layout changes must keep these ids and view types.
        target.position_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'position_tv'", TextView.class);
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // One lookup feeds both the ivRight field and the share listener.
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'share'");
        target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
        view7f09039b = view;
        // The debouncing listener ignores fast repeated clicks, so a quick double tap runs share
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.jpy = Utils.findRequiredViewAsType(source, R.id.jpy, "field 'jpy'", JoinPlayView.class);
        target.tv_participant_num = Utils.findRequiredViewAsType(source, R.id.tv_participant_num, "field 'tv_participant_num'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", LinearLayout.class);
        target.detailLeader = Utils.findRequiredViewAsType(source, R.id.detail_leader, "field 'detailLeader'", TextView.class);
        target.detailCharge = Utils.findRequiredViewAsType(source, R.id.detail_charge, "field 'detailCharge'", TextView.class);
        target.detailDemand = Utils.findRequiredViewAsType(source, R.id.detail_demand, "field 'detailDemand'", TextView.class);
        target.detailDate = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detailDate'", TextView.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
        target.detailClub = Utils.findRequiredViewAsType(source, R.id.detail_club, "field 'detailClub'", TextView.class);
        target.detailPhone = Utils.findRequiredViewAsType(source, R.id.detail_phone, "field 'detailPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'pay'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        view7f0904c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
        target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // ll_address has no field, only a listener, so its view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'address'");
        view7f0902a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
    }

    @Override
    public void unbind() {
        ActRoomOfflinePartyZmActivity target = this.target;
        // Throws on a second call because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.position_tv = null;
        target.top_title_tv = null;
        target.ivRight = null;
        target.jpy = null;
        target.tv_participant_num = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvLevel = null;
        target.tvType = null;
        target.top_title_layout = null;
        target.detailLeader = null;
        target.detailCharge = null;
        target.detailDemand = null;
        target.detailDate = null;
        target.detailAddress = null;
        target.detailClub = null;
        target.detailPhone = null;
        target.tvPay = null;
        target.ivBack = null;

        // Each stored view loses its listener, so no later click can reach the unbound activity.
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
        view7f0904c8.setOnClickListener(null);
        view7f0904c8 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0902a8.setOnClickListener(null);
        view7f0902a8 = null;
    }
}
