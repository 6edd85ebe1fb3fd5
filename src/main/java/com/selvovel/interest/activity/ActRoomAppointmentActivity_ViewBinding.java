/*
 * Binds the activity's views: the constructor finds each required view under the source view,
 * casts it and assigns the matching field, then attaches click listeners that call close() for the
 * back icon and pay() for the pay button. unbind() reverses this by clearing every field and both
 * listeners, and works only once per binding.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.JoinPlayView;

public class ActRoomAppointmentActivity_ViewBinding implements Unbinder {
  private ActRoomAppointmentActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090090;

  private View view7f0904c8;

  @UiThread
  public ActRoomAppointmentActivity_ViewBinding(ActRoomAppointmentActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRoomAppointmentActivity_ViewBinding(final ActRoomAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    // The debouncing listener filters out repeated clicks that come in quick succession, so one
    // double tap does not call close() or pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rgRoot, "field 'rgRoot'", RadioGroup.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llUserList = Utils.findRequiredViewAsType(source, R.id.ll_user_list, "field 'llUserList'", JoinPlayView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rlTimeSelect = Utils.findRequiredViewAsType(source, R.id.rlTimeSelect, "field 'rlTimeSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'pay'");
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRoomAppointmentActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.rgRoot = null;
    target.ivBg = null;
    target.cv = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llUserList = null;
    target.tvMoney = null;
    target.rlTimeSelect = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}
