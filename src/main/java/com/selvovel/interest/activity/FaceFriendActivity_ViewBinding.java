/*
 * Connects FaceFriendActivity's fields to views in a hierarchy, and undoes that in unbind. The
 * constructor looks up each id, checks its type, and assigns it to the matching field. It also
 * routes debounced clicks on the back button to back(). unbind may run only once: it nulls every
 * field and removes the click listener.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class FaceFriendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FaceFriendActivity target;

  private View view7f090090;

  public FaceFriendActivity_ViewBinding(FaceFriendActivity target) {
    // Uses the window's decor view, so ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public FaceFriendActivity_ViewBinding(final FaceFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", LinearLayout.class);
    target.flScan = Utils.findRequiredViewAsType(source, R.id.flScan, "field 'flScan'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FaceFriendActivity target = this.target;
    // A repeated unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.top_title_layout = null;
    target.flScan = null;

    // Removing the listener stops a late click on the back button from reaching the activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
