/*
 * Binds the result fragment's title and message text views and its join button on top of the
 * parent tab bindings, and undoes all of it on unbind. The join listener calls join through the
 * final target captured by the constructor.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseTabFragment_ViewBinding;

public class LiteraryCircleSearchResultFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  private LiteraryCircleSearchResultFragment target;

  private View joinTvView;

  public LiteraryCircleSearchResultFragment_ViewBinding(
      final LiteraryCircleSearchResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    // A missing join_tv view makes this lookup throw, since the join method needs that view.
    view = Utils.findRequiredView(source, R.id.join_tv, "method 'join'");
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCircleSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.msg_tv = null;

    // The listener is detached before the view reference is dropped, and the parent unbind runs
    // last.
    joinTvView.setOnClickListener(null);
    joinTvView = null;

    super.unbind();
  }
}
