/*
 * Binds the follow fragment's label container and label list on top of the list bindings made by
 * the parent binding, and clears them again on unbind.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment_ViewBinding;

public class LiteraryCircleFollowFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private LiteraryCircleFollowFragment target;

  public LiteraryCircleFollowFragment_ViewBinding(LiteraryCircleFollowFragment target,
      View source) {
    // The parent binding runs first, so the list views are bound before the label views.
    super(target, source);

    this.target = target;

    target.label_view = Utils.findRequiredView(source, R.id.label_view, "field 'label_view'");
    target.label_rcv = Utils.findRequiredViewAsType(source, R.id.label_rcv, "field 'label_rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_view = null;
    target.label_rcv = null;

    // This class's fields are cleared before the parent clears its own views.
    super.unbind();
  }
}
