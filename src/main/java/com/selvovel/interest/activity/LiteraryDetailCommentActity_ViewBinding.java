/*
 * Binds the title, the comment header view and the input layout of LiteraryDetailCommentActity,
 * and routes back_iv clicks to back() through a debouncing listener. It builds on
 * BaseListActivity_ViewBinding's list bindings. unbind clears the fields and the listener, then
 * calls the base unbind; a second call throws.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.InputEditLayout;

public class LiteraryDetailCommentActity_ViewBinding extends BaseListActivity_ViewBinding {
  private LiteraryDetailCommentActity target;

  private View view2131296400;

  public LiteraryDetailCommentActity_ViewBinding(LiteraryDetailCommentActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryDetailCommentActity_ViewBinding(final LiteraryDetailCommentActity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // layout_comment is bound as a plain View because the activity wraps it in a BaseViewHolder
    // rather than casting it.
    target.layout_comment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.inputEditLayout = Utils.findRequiredViewAsType(source, R.id.inputEditLayout, "field 'inputEditLayout'", InputEditLayout.class);
    // back_iv has no field on the activity. It is kept in the stored view only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryDetailCommentActity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;
    target.layout_comment = null;
    target.inputEditLayout = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    super.unbind();
  }
}
