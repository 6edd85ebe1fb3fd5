/*
 * Binds the list screen's views by id into its fields and sends clicks on the back view to
 * close(). unbind nulls those fields and removes the back view's listener.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.recycle.coverflow.RecyclerCoverFlow;

public class ActRoomEventRecruitmentActivity_ViewBinding implements Unbinder {
  private ActRoomEventRecruitmentActivity target;

  private View view7f090090;

  public ActRoomEventRecruitmentActivity_ViewBinding(ActRoomEventRecruitmentActivity target) {
    // Uses the window's decor view as the root when looking up the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActRoomEventRecruitmentActivity_ViewBinding(final ActRoomEventRecruitmentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    // The back view is kept in view7f090090 so that unbind can detach its listener later;
    // DebouncingOnClickListener passes each click on to close().
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerCoverFlow.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActRoomEventRecruitmentActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.rlList = null;
    target.tabLayout = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
