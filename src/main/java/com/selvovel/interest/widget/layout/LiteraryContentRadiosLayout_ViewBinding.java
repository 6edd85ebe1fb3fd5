/*
 * Connects LiteraryContentRadiosLayout to its inflated children. The constructor stores the inner
 * radio strip and attaches debounced listeners to the close and show/hide buttons, which call
 * close and show. Those two buttons are kept only so unbind can detach their listeners. unbind
 * runs once and then throws on a repeat call.
 */
package com.selvovel.interest.widget.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryContentRadiosLayout_ViewBinding implements Unbinder {
  private LiteraryContentRadiosLayout target;

  private View ivClose;

  private View ivShowHidden;

  public LiteraryContentRadiosLayout_ViewBinding(LiteraryContentRadiosLayout target) {
    this(target, target);
  }

  public LiteraryContentRadiosLayout_ViewBinding(final LiteraryContentRadiosLayout target,
      View source) {
    this.target = target;

    View view;
    // The inner strip must be present and must really be a LiteraryContentRadioLayout, or binding
    // fails with the description given here.
    target.layout_radio = Utils.findRequiredViewAsType(source, R.id.layout_radio, "field 'layout_radio'", LiteraryContentRadioLayout.class);
    // Only a method is bound to this id, so no field of the target receives the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_hidden, "method 'show'");
    ivShowHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryContentRadiosLayout target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_radio = null;

    // Detaching the listeners drops their references to the released target.
    ivClose.setOnClickListener(null);
    ivClose = null;
    ivShowHidden.setOnClickListener(null);
    ivShowHidden = null;
  }
}
