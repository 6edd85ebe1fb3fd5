/*
 * Connects RoomOpenActivity's views and click handlers. The constructor finds each required view
 * under the source view and stores two layouts and two text views on the target. It wires
 * debounced clicks on the two layouts and the back image to real(), info() and back(). The clicked
 * views are also kept in this object's own fields so unbind() can remove their listeners. unbind()
 * works only once.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Binds the open-room screen's rows and clicks to RoomOpenActivity.
 */
public class RoomOpenActivity_ViewBinding implements Unbinder {
  private RoomOpenActivity target;

  private View viewRealLayout;

  private View viewInfoLayout;

  private View viewBackIv;

  public RoomOpenActivity_ViewBinding(RoomOpenActivity target) {
    // Uses the window's decor view as the root, so each id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomOpenActivity_ViewBinding(final RoomOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // real_layout breaks construction.
    view = Utils.findRequiredView(source, R.id.real_layout, "field 'real_layout' and method 'real'");
    target.real_layout = view;
    viewRealLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.real();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "field 'info_layout' and method 'info'");
    target.info_layout = view;
    viewInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.info();
      }
    });
    target.real_tv = Utils.findRequiredViewAsType(source, R.id.real_tv, "field 'real_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
    // back_iv only gets a click handler; the target has no field for it, so viewBackIv is the only
    // reference that unbind can clear.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomOpenActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_layout = null;
    target.info_layout = null;
    target.real_tv = null;
    target.info_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // activity through the anonymous listeners.
    viewRealLayout.setOnClickListener(null);
    viewRealLayout = null;
    viewInfoLayout.setOnClickListener(null);
    viewInfoLayout = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
