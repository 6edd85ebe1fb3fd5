/*
 * Connects an ActRoomOfflinePartyActivity to its views. The constructor finds each required view
 * by id, casts it into the matching field and gives the back image a click listener that calls
 * close(). A single unbind() call undoes this by nulling those fields and removing that listener.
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

public class ActRoomOfflinePartyActivity_ViewBinding implements Unbinder {
  private ActRoomOfflinePartyActivity target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view2131296400;

  public ActRoomOfflinePartyActivity_ViewBinding(ActRoomOfflinePartyActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActRoomOfflinePartyActivity_ViewBinding(final ActRoomOfflinePartyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'close'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view2131296400 = view;
    // The debouncing listener ignores taps that come in quick succession, so close() does not run
    // several times from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.position_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'position_tv'", TextView.class);
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerCoverFlow.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActRoomOfflinePartyActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.position_tv = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.rlList = null;
    target.tabLayout = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
