/*
 * Connects ActRoomDetailActivity's annotated fields and click methods to views looked up by id
 * under a root view. Every click handler is wrapped in a debouncing listener, and each clickable
 * view is kept in a field. unbind uses those fields to clear the target's view fields and detach
 * the listeners, and it may run only once per binding.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.CircleImageView;

public class ActRoomDetailActivity_ViewBinding implements Unbinder {
  private ActRoomDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131297179;

  private View view2131296784;

  private View view2131297471;

  private View view2131297586;

  private View view2131296400;

  private View view2131297436;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public ActRoomDetailActivity_ViewBinding(ActRoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is missing from source or has the wrong type, so a
   * layout change that drops a view fails here rather than later.
   */
  public ActRoomDetailActivity_ViewBinding(final ActRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgRoot, "field 'radioGroup'", RadioGroup.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerView.class);
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    // One view lookup serves both the tv_video_title field and the showVideo click binding.
    view = Utils.findRequiredView(source, R.id.tv_video_title, "field 'tv_video_title' and method 'showVideo'");
    target.tv_video_title = Utils.castView(view, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    view2131297586 = view;
    // DebouncingOnClickListener ignores taps that arrive too quickly after an accepted one, which
    // prevents opening the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVideo();
      }
    });
    target.tv_video_desc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tv_video_desc'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.position_tv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'share'");
    target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // back_iv and the other method-only bindings attach click handlers without setting any field
    // on the target.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "method 'call'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookDevice, "method 'showDevice'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActTitle, "method 'tvActTitle'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvActTitle();
      }
    });
  }

  /**
   * Sets the view fields to null and removes every listener, so the bindings no longer hold the
   * activity's views.
   */
  @Override
  public void unbind() {
    ActRoomDetailActivity target = this.target;
    // Clearing target first means a second unbind call fails at this check instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rlList = null;
    target.top_title_tv = null;
    target.iv_video_bg = null;
    target.tv_video_title = null;
    target.tv_video_desc = null;
    target.tvDevice = null;
    target.tvDistance = null;
    target.tvName = null;
    target.position_tv = null;
    target.iv_icon = null;
    target.right_iv = null;

    // These listeners are removed in the same order they were attached in the constructor.
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
