/*
 * Binds the title, content layout, input layout and share icon of the homework detail screen to
 * RoomWorkDetailActivity, and sends taps on the share and back icons to share and back. unbind
 * clears those fields and listeners exactly once and then hands over to the list base binding.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.module.room.layout.RoomWorkContentLayout;
import com.selvovel.interest.widget.layout.InputEditLayout;

public class RoomWorkDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private RoomWorkDetailActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners.
   */
  private View rightIvView;
  private View backIvView;

  public RoomWorkDetailActivity_ViewBinding(RoomWorkDetailActivity target) {
    // Lookups are rooted at the decor view, and a missing or mistyped view throws at bind time.
    this(target, target.getWindow().getDecorView());
  }

  public RoomWorkDetailActivity_ViewBinding(final RoomWorkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.work_content_layout = Utils.findRequiredViewAsType(source, R.id.work_content_layout, "field 'work_content_layout'", RoomWorkContentLayout.class);
    target.inputEditLayout = Utils.findRequiredViewAsType(source, R.id.inputEditLayout, "field 'inputEditLayout'", InputEditLayout.class);
    // right_iv is stored for the visibility toggle in loadData and also carries the share
    // listener.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'share'");
    target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // back_iv has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomWorkDetailActivity target = this.target;
    // A second unbind throws, because target is cleared during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;
    target.work_content_layout = null;
    target.inputEditLayout = null;
    target.right_iv = null;

    // The listeners refer to target, so they are removed to stop these views from keeping the
    // activity reachable.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;

    super.unbind();
  }
}
