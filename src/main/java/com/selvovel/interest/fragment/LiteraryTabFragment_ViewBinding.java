/*
 * ButterKnife binding for LiteraryTabFragment. The constructor finds the tab layout and pager by
 * id, assigns them to the fragment's fields, and sends clicks on iv_more to more() through a
 * debouncing listener. unbind clears those fields and the listener, and works only once.
 */
package com.selvovel.interest.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.CustomViewPager;

public class LiteraryTabFragment_ViewBinding implements Unbinder {
  private LiteraryTabFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View ivMoreView;

  @UiThread
  public LiteraryTabFragment_ViewBinding(final LiteraryTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'more'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiteraryTabFragment target = this.target;
    if (target == null) {
      // target is nulled by the first unbind, so a second call ends up here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Drops the listener, which holds the fragment, before releasing the view.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
