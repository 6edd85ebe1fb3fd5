/*
 * Binds the identity-form screen's views to its activity with ButterKnife helpers, and detaches
 * them again. The constructor looks up each view by id in the given root and stores the cast view
 * in the activity's field. It hooks three text fields to the activity's name, school and content
 * methods on every text change, and seven views to click methods. Each looked-up view is also kept
 * here, because unbind needs the exact view objects to remove the listeners it added. unbind may
 * run once per instance; a second call throws.
 */
package com.selvovel.interest.module.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserRealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the bindings as already
   * released.
   */
  private UserRealActivity target;

  /**
   * Each view/watcher pair keeps the exact listener instance so unbind can remove that same
   * object; a newly built watcher would not match.
   */
  private View nameEditView;
  private TextWatcher nameEditTextWatcher;
  private View idEditView;
  private TextWatcher idEditTextWatcher;
  private View phoneEditView;
  private TextWatcher phoneEditTextWatcher;
  private View frontIvView;
  private View reverseIvView;
  private View agreeIvView;
  private View submitTvView;
  private View backIvView;
  private View agreeTvView;
  private View agreeDescTvView;

  public UserRealActivity_ViewBinding(UserRealActivity target) {
    // Uses the activity window's decor view as the search root, so an id anywhere in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserRealActivity_ViewBinding(final UserRealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.name_edit, "field 'name_edit' and method 'name'");
    target.name_edit = Utils.castView(view, R.id.name_edit, "field 'name_edit'", EditText.class);
    nameEditView = view;
    // Only onTextChanged forwards the current text, and the before and after callbacks are empty.
    // The activity therefore gets the whole new text after every keystroke, paste or programmatic
    // setText.
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.name(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.id_edit, "field 'id_edit' and method 'school'");
    target.id_edit = Utils.castView(view, R.id.id_edit, "field 'id_edit'", EditText.class);
    idEditView = view;
    idEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.school(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(idEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'phone_edit' and method 'content'");
    target.phone_edit = Utils.castView(view, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    phoneEditView = view;
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.content(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.front_iv, "field 'front_iv' and method 'front'");
    target.front_iv = Utils.castView(view, R.id.front_iv, "field 'front_iv'", ImageView.class);
    frontIvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls front only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_iv, "field 'reverse_iv' and method 'reverse'");
    target.reverse_iv = Utils.castView(view, R.id.reverse_iv, "field 'reverse_iv'", ImageView.class);
    reverseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverse();
      }
    });
    // agree is reached from two views, this icon and agree_tv, so a tap on either one runs the
    // same handler.
    view = Utils.findRequiredView(source, R.id.agree_iv, "field 'agree_iv' and method 'agree'");
    target.agree_iv = Utils.castView(view, R.id.agree_iv, "field 'agree_iv'", ImageView.class);
    agreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'submit'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // back_iv, agree_tv and agree_desc_tv get click handlers only; no activity field is assigned
    // for them, so unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agree'");
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_desc_tv, "method 'agreeRead'");
    agreeDescTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeRead();
      }
    });
  }

  @Override
  public void unbind() {
    UserRealActivity target = this.target;
    // Guards against a second unbind; the local copy lets the activity's fields still be nulled
    // after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views once the bindings are
    // released.
    target.name_edit = null;
    target.id_edit = null;
    target.phone_edit = null;
    target.front_iv = null;
    target.reverse_iv = null;
    target.agree_iv = null;
    target.submit_tv = null;

    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;
    ((TextView) idEditView).removeTextChangedListener(idEditTextWatcher);
    idEditTextWatcher = null;
    idEditView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;

    // Passing null removes the debouncing listener, which holds a reference to the activity
    // through target.
    frontIvView.setOnClickListener(null);
    frontIvView = null;
    reverseIvView.setOnClickListener(null);
    reverseIvView = null;
    agreeIvView.setOnClickListener(null);
    agreeIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    agreeDescTvView.setOnClickListener(null);
    agreeDescTvView = null;
  }
}
