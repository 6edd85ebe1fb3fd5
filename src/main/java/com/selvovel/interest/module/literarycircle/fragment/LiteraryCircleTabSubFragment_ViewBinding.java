/*
 * Binds the sub-label container and its RecyclerView in LiteraryCircleTabSubFragment on top of the
 * base list bindings, and clears them on unbind. Both lookups are required, so the layout must
 * contain label_view and label_rcv.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment_ViewBinding;

public class LiteraryCircleTabSubFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private LiteraryCircleTabSubFragment target;

  public LiteraryCircleTabSubFragment_ViewBinding(LiteraryCircleTabSubFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.label_view = Utils.findRequiredView(source, R.id.label_view, "field 'label_view'");
    target.label_rcv = Utils.findRequiredViewAsType(source, R.id.label_rcv, "field 'label_rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleTabSubFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_view = null;
    target.label_rcv = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
