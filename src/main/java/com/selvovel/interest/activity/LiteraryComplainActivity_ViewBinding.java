/*
 * Binds the report screen's views to the target activity's fields and connects the back icon to
 * close() and the submit button to submit(). Views are looked up in the given root, so the layout
 * must be set first. Only the two views with click listeners are kept in fields, because unbind()
 * must detach those listeners, while the other bound views only need the target's references
 * cleared.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryComplainActivity_ViewBinding implements Unbinder {
  private LiteraryComplainActivity target;

  private View view7f090090;

  private View view7f090439;

  public LiteraryComplainActivity_ViewBinding(LiteraryComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryComplainActivity_ViewBinding(final LiteraryComplainActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a bound field and a click target, so one lookup serves both and its
    // description names both.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryComplainActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.rlList = null;
    target.edit_title = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
  }
}
