/*
 * Wires AccountSafeActivity's views and click handlers. The constructor finds each required view
 * in the source view and casts it into the activity's field. For clickable views it also keeps the
 * view in a private field and installs a DebouncingOnClickListener that forwards to the activity
 * method. unbind reverses this by clearing the activity fields and every listener, and it may run
 * only once. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.SettingItem;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AccountSafeActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener
   * afterwards.
   */
  private View view7f090090;

  private View view7f090401;

  private View view7f090404;

  private View view7f090403;

  private View view7f090402;

  private View view7f0904be;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent, with the given description in the message. A
   * layout missing any of these ids therefore fails at bind time, not at click time.
   */
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    // The password item and the three account items all pass their own view to showClick, which
    // then switches on the view id.
    view = Utils.findRequiredView(source, R.id.siPwd, "field 'siPwd' and method 'showClick'");
    target.siPwd = Utils.castView(view, R.id.siPwd, "field 'siPwd'", SettingItem.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siWechat, "field 'siWechat' and method 'showClick'");
    target.siWechat = Utils.castView(view, R.id.siWechat, "field 'siWechat'", SettingItem.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siSina, "field 'siSina' and method 'showClick'");
    target.siSina = Utils.castView(view, R.id.siSina, "field 'siSina'", SettingItem.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siQQ, "field 'siQQ' and method 'showClick'");
    target.siQQ = Utils.castView(view, R.id.siQQ, "field 'siQQ'", SettingItem.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClick(p0);
      }
    });
    // tvLogOut names both the field and the click method; the cast fills the field, and the
    // listener calls the method.
    view = Utils.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'tvLogOut'");
    target.tvLogOut = Utils.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLogOut();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.siPwd = null;
    target.siWechat = null;
    target.siSina = null;
    target.siQQ = null;
    target.tvLogOut = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // unbound activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
