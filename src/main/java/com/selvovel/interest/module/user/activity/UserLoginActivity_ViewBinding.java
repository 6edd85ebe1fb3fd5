/*
 * Connects the login screen's layout to UserLoginActivity. Plain views are assigned to its fields,
 * the check box reports to choose, and the phone, password and code inputs report each text change
 * to the activity. Two buttons call getVerficationCode and login. Watchers and clickable views are
 * kept here so unbind can detach exactly the objects it attached, and unbind may run only once; a
 * second call throws.
 */
package com.selvovel.interest.module.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Binds the login form's views, watchers and clicks; the raw id 2131296501 of @OnTextChanged is R.id.code.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View viewCheck;

  private View viewPhone;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher viewPhoneTextWatcher;

  private View viewPwd;

  private TextWatcher viewPwdTextWatcher;

  private View viewCode;

  private TextWatcher viewCodeTextWatcher;

  private View viewLoginCode;

  private View viewLogin;

  /**
   * Binds against the window's decor view, so the ids are looked up across the activity's whole
   * content.
   */
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone_iv = Utils.findRequiredView(source, R.id.phone_iv, "field 'phone_iv'");
    target.pwd_iv = Utils.findRequiredView(source, R.id.pwd_iv, "field 'pwd_iv'");
    target.code_iv = Utils.findRequiredView(source, R.id.code_iv, "field 'code_iv'");
    target.desc_tv = Utils.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.code_layout = Utils.findRequiredView(source, R.id.code_layout, "field 'code_layout'");
    target.pwd_layout = Utils.findRequiredView(source, R.id.pwd_layout, "field 'pwd_layout'");
    // The checked state p1 goes straight to choose on every change, including changes made with
    // setChecked.
    view = Utils.findRequiredView(source, R.id.check, "method 'choose'");
    viewCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.choose(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'phone'");
    viewPhone = view;
    // Only onTextChanged forwards anything; the before and after callbacks are empty, so the
    // activity receives the current text p0 after each edit.
    viewPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.pwd, "method 'passWord'");
    viewPwd = view;
    viewPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWord(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPwdTextWatcher);
    // One watcher serves two methods: verificationCode runs before code on each change, so code
    // sees any state that verificationCode has just set.
    view = Utils.findRequiredView(source, R.id.code, "methods 'verificationCode' and 'code'");
    viewCode = view;
    viewCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.verificationCode(p0);
        target.code(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_code, "method 'getVerficationCode'");
    viewLoginCode = view;
    // Like every button here, it uses a debouncing listener, so rapid repeated taps do not trigger
    // repeated requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerficationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before clearing, so a repeated unbind throws instead of clearing
    // twice.
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_iv = null;
    target.pwd_iv = null;
    target.code_iv = null;
    target.desc_tv = null;
    target.code_tv = null;
    target.code_layout = null;
    target.pwd_layout = null;

    ((CompoundButton) viewCheck).setOnCheckedChangeListener(null);
    viewCheck = null;
    ((TextView) viewPhone).removeTextChangedListener(viewPhoneTextWatcher);
    viewPhoneTextWatcher = null;
    viewPhone = null;
    ((TextView) viewPwd).removeTextChangedListener(viewPwdTextWatcher);
    viewPwdTextWatcher = null;
    viewPwd = null;
    ((TextView) viewCode).removeTextChangedListener(viewCodeTextWatcher);
    viewCodeTextWatcher = null;
    viewCode = null;
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
