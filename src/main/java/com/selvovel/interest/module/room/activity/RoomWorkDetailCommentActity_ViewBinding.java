/*
 * Connects the comment-detail activity's fields and back-button handler to views found in a given
 * root. The constructor first lets the base class bind, then assigns each field and attaches the
 * click listener. unbind undoes this, and calling it twice throws.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.InputEditLayout;

public class RoomWorkDetailCommentActity_ViewBinding extends BaseListActivity_ViewBinding {
  private RoomWorkDetailCommentActity target;

  private View view2131296400;

  public RoomWorkDetailCommentActity_ViewBinding(RoomWorkDetailCommentActity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RoomWorkDetailCommentActity_ViewBinding(final RoomWorkDetailCommentActity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted field name goes into that error
    // message.
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.comment_layout = Utils.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    target.inputEditLayout = Utils.findRequiredViewAsType(source, R.id.inputEditLayout, "field 'inputEditLayout'", InputEditLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    // Kept only so unbind can detach the listener later.
    view2131296400 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomWorkDetailCommentActity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;
    target.comment_layout = null;
    target.inputEditLayout = null;

    // Removing the listener stops the back view from holding a reference to the activity after
    // unbinding.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    super.unbind();
  }
}
