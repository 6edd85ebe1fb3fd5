/*
 * Connects the party detail activity's view fields and click handlers to the views under a root
 * view. The constructor looks up each ID, stores the views in the target's fields, and attaches
 * click listeners that call share, place and back. It keeps its own references to the five
 * clickable views so that unbind can detach their listeners. unbind clears every field and
 * listener, and it may be called only once.
 */
package com.selvovel.interest.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserOrderDetailPartyActivity_ViewBinding implements Unbinder {
  private UserOrderDetailPartyActivity target;

  private View rightIvView;
  private View placeTvView;
  private View backIvView;
  private View bottomRightTvView;
  private View locationTvView;

  /**
   * The window's decor view is used as the root, so this must run after the content view is set.
   * Otherwise the required lookups find nothing and throw.
   */
  public UserOrderDetailPartyActivity_ViewBinding(UserOrderDetailPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderDetailPartyActivity_ViewBinding(final UserOrderDetailPartyActivity target,
      View source) {
    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // right_iv is both a field and a click source, so it is found once as a plain View and then
    // cast. The description string is what appears in the error message if the ID is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'share'");
    target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener drops a second click on any debounced view until a posted reset has
    // run on the main thread. A quick double tap therefore starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.act_time_tv = Utils.findRequiredViewAsType(source, R.id.act_time_tv, "field 'act_time_tv'", TextView.class);
    // place_tv is handled the same way as right_iv: it is one view that serves as both a field and
    // a click source for place.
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
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // back_iv has no field in the activity. It is kept only in backIvView so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // bottom_right_tv is a second trigger for share, and location_tv below is a second trigger for
    // place.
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
    UserOrderDetailPartyActivity target = this.target;
    // Clearing target first means any later call fails fast here instead of touching views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding references to its views after unbinding.
    target.top_title_tv = null;
    target.right_iv = null;
    target.price_tv = null;
    target.pic_iv = null;
    target.title_tv = null;
    target.desc_tv = null;
    target.act_time_tv = null;
    target.place_tv = null;
    target.name_tv = null;
    target.phone_tv = null;
    target.number_tv = null;
    target.time_tv = null;
    target.bottomLayout = null;

    // These references cannot be null here, because the constructor would already have thrown if
    // any lookup had failed.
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
