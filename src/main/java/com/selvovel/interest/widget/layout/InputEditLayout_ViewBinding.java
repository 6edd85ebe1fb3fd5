/*
 * Wires InputEditLayout's two fields and two handlers to its inflated views, and later undoes that
 * wiring. The constructor looks up each required view by id and stores it in the target's field.
 * It then attaches a text watcher that calls editChanged and a click listener that calls send.
 * unbind reverses every step and may be called only once.
 */
package com.selvovel.interest.widget.layout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class InputEditLayout_ViewBinding implements Unbinder {
  private InputEditLayout target;

  private View inputEditView;
  private TextWatcher inputEditWatcher;
  private View sendBtnView;

  public InputEditLayout_ViewBinding(InputEditLayout target) {
    // The single-argument form searches for the views inside the target itself.
    this(target, target);
  }

  public InputEditLayout_ViewBinding(final InputEditLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the inflated layout must contain both
    // input_edit and send_btn.
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'input_edit' and method 'editChanged'");
    target.input_edit = Utils.castView(view, R.id.input_edit, "field 'input_edit'", EditText.class);
    inputEditView = view;
    inputEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEditWatcher);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    sendBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls send once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    InputEditLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the teardown, so a second unbind fails the check above instead
    // of touching the views again.
    this.target = null;

    target.input_edit = null;
    target.send_btn = null;

    ((TextView) inputEditView).removeTextChangedListener(inputEditWatcher);
    inputEditWatcher = null;
    inputEditView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
