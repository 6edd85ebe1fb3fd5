/*
 * Binds the tab strip and the pager of LiteraryCircleTabFragment by id, failing at bind time when
 * either one is absent, and nulls both on unbind. It has no base binding to delegate to.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.CustomViewPager;

public class LiteraryCircleTabFragment_ViewBinding implements Unbinder {
  private LiteraryCircleTabFragment target;

  public LiteraryCircleTabFragment_ViewBinding(LiteraryCircleTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleTabFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
