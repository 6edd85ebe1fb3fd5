/*
 * Connects RoomHomeFragment's Butter Knife-annotated fields and handlers to the views in its
 * layout. The constructor looks up each view and assigns it to the fragment's fields. It wires two
 * click handlers and one page-change handler to the fragment's methods and keeps those views and
 * listeners. unbind later clears the fragment's fields and removes every listener it attached.
 */
package com.selvovel.interest.module.room.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.CustomViewPager;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

public class RoomHomeFragment_ViewBinding implements Unbinder {
  private RoomHomeFragment target;

  /**
   * Views and listener kept only so unbind can detach what the constructor attached.
   */
  private View msgMarkLayoutView;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View moreView;

  public RoomHomeFragment_ViewBinding(final RoomHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // message string names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ZSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msgMarkLayout, "field 'msgMarkLayout' and method 'readMsg'");
    target.msgMarkLayout = Utils.castView(view, R.id.msgMarkLayout, "field 'msgMarkLayout'", MsgMarkLayout.class);
    msgMarkLayoutView = view;
    // A debouncing listener drops repeated taps that arrive in quick succession, so readMsg is not
    // fired twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.readMsg();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'pageChange'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll and scroll-state events are ignored.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.pageChange();
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    // more_iv is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.more_iv, "method 'more'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    RoomHomeFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer hold on to the destroyed view tree.
    target.refreshLayout = null;
    target.msgMarkLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    msgMarkLayoutView.setOnClickListener(null);
    msgMarkLayoutView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
