/*
 * Connects UpdatePwdActivity's bound fields to views in its layout and routes clicks on the back
 * view to back() and on the confirm view to updatePwd(). unbind() nulls every bound field and
 * removes both listeners. Calling it a second time throws IllegalStateException.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so unbind() can remove the back view's click listener.
   */
  private View view7f090090;

  /**
   * Kept so unbind() can remove the confirm view's click listener.
   */
  private View view7f0900b1;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // With no view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    // The debouncing listener suppresses rapid repeat clicks on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", LinearLayout.class);
    target.etInit = Utils.findRequiredViewAsType(source, R.id.et_init, "field 'etInit'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
    // The confirm view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'updatePwd'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", TextView.class);
    view7f0900b1 = view;
    // Repeat taps are debounced, so a quick double tap sends one password request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePwd();
      }
    });
    // llInit is required as well. It is what initView hides in first-password mode.
    target.llInit = Utils.findRequiredViewAsType(source, R.id.llInit, "field 'llInit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.top_title_layout = null;
    target.etInit = null;
    target.etNew = null;
    target.etRepeat = null;
    target.btSure = null;
    target.llInit = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
