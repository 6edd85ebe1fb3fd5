/*
 * Connects CheckInActivity's annotated fields and click methods to views found in a layout. The
 * constructor looks up each required view, checks its type, stores it in the activity's field, and
 * attaches a debouncing listener that calls close, info or check. The clickable views are also
 * kept in this object's own fields, so unbind can later detach their listeners and clear every
 * reference it set. Construction must come before any use of the activity's fields, and unbind
 * must be called at most once per instance.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CheckInActivity target;

  /**
   * Each clickable view is kept here even when the activity has a field for it, because unbind
   * clears the activity's fields first and still needs these to remove listeners.
   */
  private View backIvView;
  private View rightIvView;
  private View tvCheckInView;
  private View tvCheckInOneView;
  private View tvCheckInTwoView;
  private View tvCheckInThreeView;
  private View tvCheckInFourView;
  private View tvCheckInFiveView;
  private View tvCheckInSixView;
  private View tvCheckInSevenView;
  private View goH5View;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing from source; the description
    // string names the field and method in that error. castView then rejects a view that is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive while an earlier click is
    // still being handled, which keeps a double tap from running close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views with no click binding are found and cast in one call and are not kept here, since
    // unbind only needs to clear the activity's field.
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'info'");
    target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.info();
      }
    });
    target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", LinearLayout.class);
    target.tvDb = Utils.findRequiredViewAsType(source, R.id.tvDb, "field 'tvDb'", TextView.class);
    target.tvCheckDay = Utils.findRequiredViewAsType(source, R.id.tvCheckDay, "field 'tvCheckDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckIn, "field 'tvCheckIn' and method 'check'");
    target.tvCheckIn = Utils.castView(view, R.id.tvCheckIn, "field 'tvCheckIn'", TextView.class);
    tvCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so check can tell the buttons apart by id; all nine check
        // listeners work this way.
        target.check(p0);
      }
    });
    target.tvCheckOne = Utils.findRequiredViewAsType(source, R.id.tvCheckOne, "field 'tvCheckOne'", TextView.class);
    target.tvCheckTwo = Utils.findRequiredViewAsType(source, R.id.tvCheckTwo, "field 'tvCheckTwo'", TextView.class);
    target.tvCheckThree = Utils.findRequiredViewAsType(source, R.id.tvCheckThree, "field 'tvCheckThree'", TextView.class);
    target.tvCheckFour = Utils.findRequiredViewAsType(source, R.id.tvCheckFour, "field 'tvCheckFour'", TextView.class);
    target.tvCheckFive = Utils.findRequiredViewAsType(source, R.id.tvCheckFive, "field 'tvCheckFive'", TextView.class);
    target.tvCheckSix = Utils.findRequiredViewAsType(source, R.id.tvCheckSix, "field 'tvCheckSix'", TextView.class);
    target.tvCheckSeven = Utils.findRequiredViewAsType(source, R.id.tvCheckSeven, "field 'tvCheckSeven'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckInOne, "field 'tvCheckInOne' and method 'check'");
    target.tvCheckInOne = Utils.castView(view, R.id.tvCheckInOne, "field 'tvCheckInOne'", TextView.class);
    tvCheckInOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInTwo, "field 'tvCheckInTwo' and method 'check'");
    target.tvCheckInTwo = Utils.castView(view, R.id.tvCheckInTwo, "field 'tvCheckInTwo'", TextView.class);
    tvCheckInTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInThree, "field 'tvCheckInThree' and method 'check'");
    target.tvCheckInThree = Utils.castView(view, R.id.tvCheckInThree, "field 'tvCheckInThree'", TextView.class);
    tvCheckInThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInFour, "field 'tvCheckInFour' and method 'check'");
    target.tvCheckInFour = Utils.castView(view, R.id.tvCheckInFour, "field 'tvCheckInFour'", TextView.class);
    tvCheckInFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInFive, "field 'tvCheckInFive' and method 'check'");
    target.tvCheckInFive = Utils.castView(view, R.id.tvCheckInFive, "field 'tvCheckInFive'", TextView.class);
    tvCheckInFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInSix, "field 'tvCheckInSix' and method 'check'");
    target.tvCheckInSix = Utils.castView(view, R.id.tvCheckInSix, "field 'tvCheckInSix'", TextView.class);
    tvCheckInSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckInSeven, "field 'tvCheckInSeven' and method 'check'");
    target.tvCheckInSeven = Utils.castView(view, R.id.tvCheckInSeven, "field 'tvCheckInSeven'", TextView.class);
    tvCheckInSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    // goH5 has no field on the activity; it is bound only for its click, and it is still stored so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.goH5, "method 'check'");
    goH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the steps below can still reach
    // the activity.
    CheckInActivity target = this.target;
    // A second unbind fails here instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the activity keeps no references to the
    // views.
    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.top_title_layout = null;
    target.tvDb = null;
    target.tvCheckDay = null;
    target.tvCheckIn = null;
    target.tvCheckOne = null;
    target.tvCheckTwo = null;
    target.tvCheckThree = null;
    target.tvCheckFour = null;
    target.tvCheckFive = null;
    target.tvCheckSix = null;
    target.tvCheckSeven = null;
    target.tvCheckInOne = null;
    target.tvCheckInTwo = null;
    target.tvCheckInThree = null;
    target.tvCheckInFour = null;
    target.tvCheckInFive = null;
    target.tvCheckInSix = null;
    target.tvCheckInSeven = null;

    // Removes each listener, which holds a reference to the activity, then drops the stored view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    tvCheckInView.setOnClickListener(null);
    tvCheckInView = null;
    tvCheckInOneView.setOnClickListener(null);
    tvCheckInOneView = null;
    tvCheckInTwoView.setOnClickListener(null);
    tvCheckInTwoView = null;
    tvCheckInThreeView.setOnClickListener(null);
    tvCheckInThreeView = null;
    tvCheckInFourView.setOnClickListener(null);
    tvCheckInFourView = null;
    tvCheckInFiveView.setOnClickListener(null);
    tvCheckInFiveView = null;
    tvCheckInSixView.setOnClickListener(null);
    tvCheckInSixView = null;
    tvCheckInSevenView.setOnClickListener(null);
    tvCheckInSevenView = null;
    goH5View.setOnClickListener(null);
    goH5View = null;
  }
}
