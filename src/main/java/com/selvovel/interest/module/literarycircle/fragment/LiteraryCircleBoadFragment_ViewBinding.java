/*
 * Wires the board fragment to its layout: the constructor looks up the pager and tab views,
 * assigns them to the fragment's fields, and attaches click listeners on the friends and search
 * icons that call addFriend and search. unbind reverses this and may run only once.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;

public class LiteraryCircleBoadFragment_ViewBinding implements Unbinder {
  private LiteraryCircleBoadFragment target;

  private View friendsIvView;

  private View searchIvView;

  public LiteraryCircleBoadFragment_ViewBinding(LiteraryCircleBoadFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.friends_iv, "method 'addFriend'");
    friendsIvView = view;
    // Debouncing listener, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'search'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCircleBoadFragment target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    friendsIvView.setOnClickListener(null);
    friendsIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
