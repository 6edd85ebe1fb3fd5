/*
 * Finds the login screen's two input fields and two text views in its view tree and assigns them
 * to the activity's fields. Clicks on the forgot-password text, the mode switch and the login
 * button are sent to forgetPwd, chooseLoginWay and login. unbind clears the fields and the
 * listeners, and it can run only once.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPasswordView;

  private View codeLoginView;

  private View loginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phoneNumber'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_password'", EditText.class);
    // findRequiredView fails with this description text when the id is missing from the layout.
    // The view it finds is then cast for the field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'forgetPwd'");
    // castView checks that the view found is a TextView before it is stored.
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    // Debouncing listeners ignore a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'chooseLoginWay'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLoginWay();
      }
    });
    // The login button gets only a listener, not an activity field.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.et_phoneNumber = null;
    target.et_password = null;
    target.tv_forget_password = null;
    target.tv_code_login = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
