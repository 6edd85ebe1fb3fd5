/*
 * Connects the recruit detail activity's view fields and click handlers to the views under a root
 * view. The constructor looks up each ID and stores the views in the target's fields. It attaches
 * click listeners that call share, place and back, and keeps the five clickable views so that
 * unbind can detach them. unbind nulls every field and listener, and it may run only once.
 */
package com.selvovel.interest.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserOrderDetailRecruitActivity_ViewBinding implements Unbinder {
  private UserOrderDetailRecruitActivity target;

  private View rightIvView;
  private View placeTvView;
  private View backIvView;
  private View bottomRightTvView;
  private View locationTvView;

  /**
   * The lookups use the window's decor view, so the content view must already be set when this
   * runs.
   */
  public UserOrderDetailRecruitActivity_ViewBinding(UserOrderDetailRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderDetailRecruitActivity_ViewBinding(final UserOrderDetailRecruitActivity target,
      View source) {
    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // right_iv is found once as a plain View and then cast, because that same instance also
    // receives the share click listener.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'share'");
    target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    // position_layout and allowance_layout are stored as plain View with no type check, because
    // initView only changes their visibility.
    target.position_layout = Utils.findRequiredView(source, R.id.position_layout, "field 'position_layout'");
    target.position_tv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
    target.allowance_layout = Utils.findRequiredView(source, R.id.allowance_layout, "field 'allowance_layout'");
    target.allowance_tv = Utils.findRequiredViewAsType(source, R.id.allowance_tv, "field 'allowance_tv'", TextView.class);
    target.act_time_tv = Utils.findRequiredViewAsType(source, R.id.act_time_tv, "field 'act_time_tv'", TextView.class);
    // place_tv is both a displayed field and a click source that calls place.
    view = Utils.findRequiredView(source, R.id.place_tv, "field 'place_tv' and method 'place'");
    target.place_tv = Utils.castView(view, R.id.place_tv, "field 'place_tv'", TextView.class);
    placeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.place();
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // back_iv is bound only for its click listener, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // bottom_right_tv and location_tv are second triggers for share and place. Each handler is
    // reached from two views.
    view = Utils.findRequiredView(source, R.id.bottom_right_tv, "method 'share'");
    bottomRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_tv, "method 'place'");
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.place();
      }
    });
  }

  @Override
  public void unbind() {
    UserOrderDetailRecruitActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of touching
    // views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor assigned is reset to null, including the two plain View
    // layouts.
    target.top_title_tv = null;
    target.right_iv = null;
    target.pic_iv = null;
    target.title_tv = null;
    target.desc_tv = null;
    target.position_layout = null;
    target.position_tv = null;
    target.allowance_layout = null;
    target.allowance_tv = null;
    target.act_time_tv = null;
    target.place_tv = null;
    target.name_tv = null;
    target.phone_tv = null;
    target.time_tv = null;

    // Each stored clickable view drops its listener so that it no longer holds a reference to the
    // activity. None of these views can be null, because their required lookups succeeded in the
    // constructor.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    placeTvView.setOnClickListener(null);
    placeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    bottomRightTvView.setOnClickListener(null);
    bottomRightTvView = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
  }
}
