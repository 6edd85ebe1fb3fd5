/*
 * Binds the search screen's views and clicks to a LiteraryCircleSearchActivity using Butter Knife
 * helpers, and undoes that binding on unbind. The constructor looks up each required view under
 * the given root, stores typed views in the activity's fields, and attaches click, editor-action
 * and text-change listeners that call the activity's handlers. Views that carry listeners are also
 * kept in this object's fields, so unbind can detach exactly those listeners. Each binding
 * instance can be unbound once.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Holds the target and the listened-to views between construction and unbind; target is null once
 * unbind has run.
 */
public class LiteraryCircleSearchActivity_ViewBinding implements Unbinder {
  private LiteraryCircleSearchActivity target;

  private View view7f090090;

  private View view7f090202;

  /**
   * Kept as a field because removeTextChangedListener needs the very same watcher instance that
   * was added.
   */
  private TextWatcher view7f090202TextWatcher;

  private View view7f090201;

  private View view7f090200;

  private View view7f0901d4;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LiteraryCircleSearchActivity_ViewBinding(LiteraryCircleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryCircleSearchActivity_ViewBinding(final LiteraryCircleSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090090 = view;
    // Debounced listener, so a quick repeat tap does not call back() twice before the first click
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_edit, "field 'input_edit', method 'search', and method 'inputEdit'");
    target.input_edit = Utils.castView(view, R.id.input_edit, "field 'input_edit'", EditText.class);
    view7f090202 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.search(p1);
      }
    });
    // Only onTextChanged is used: every edit of the input, including programmatic setText, calls
    // inputEdit().
    view7f090202TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.inputEdit();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090202TextWatcher);
    view = Utils.findRequiredView(source, R.id.input_clear_iv, "field 'input_clear_iv' and method 'inputClear'");
    target.input_clear_iv = Utils.castView(view, R.id.input_clear_iv, "field 'input_clear_iv'", ImageView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputClear();
      }
    });
    // These views get no listeners here, so they are only assigned to the activity and not tracked
    // for unbind.
    target.input_subscribe_tv = Utils.findRequiredViewAsType(source, R.id.input_subscribe_tv, "field 'input_subscribe_tv'", TextView.class);
    target.history_rcv = Utils.findRequiredViewAsType(source, R.id.history_rcv, "field 'history_rcv'", RecyclerView.class);
    target.hot_rcv = Utils.findRequiredViewAsType(source, R.id.hot_rcv, "field 'hot_rcv'", RecyclerView.class);
    target.container_layout = Utils.findRequiredView(source, R.id.container_layout, "field 'container_layout'");
    // Cancel and history-clear views are never stored on the activity; they are looked up only to
    // attach click handlers.
    view = Utils.findRequiredView(source, R.id.input_cancel_tv, "method 'cancel'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_clear_iv, "method 'historyClear'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyClear();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCircleSearchActivity target = this.target;
    // A second unbind fails fast here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.back_iv = null;
    target.input_edit = null;
    target.input_clear_iv = null;
    target.input_subscribe_tv = null;
    target.history_rcv = null;
    target.hot_rcv = null;
    target.container_layout = null;

    // Detaching listeners removes each view's reference back to the activity through the anonymous
    // listener classes.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    ((TextView) view7f090202).setOnEditorActionListener(null);
    ((TextView) view7f090202).removeTextChangedListener(view7f090202TextWatcher);
    view7f090202TextWatcher = null;
    view7f090202 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}
