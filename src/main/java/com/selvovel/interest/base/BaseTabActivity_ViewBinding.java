/*
 * Binds BaseTabActivity's annotated views and its back button by view id, and undoes this on
 * unbind. Each lookup throws an exception naming the field or method if the layout lacks that id.
 * The single-argument constructor searches the window's decor view. unbind clears the fields and
 * the click listener, and throws if it is called a second time.
 */
package com.selvovel.interest.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.CustomViewPager;

public class BaseTabActivity_ViewBinding implements Unbinder {
  private BaseTabActivity target;

  private View view2131296400;

  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabActivity_ViewBinding(final BaseTabActivity target, View source) {
    this.target = target;

    View view;
    target.top_title_layout = Utils.findRequiredView(source, R.id.top_title_layout, "field 'top_title_layout'");
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
    // The back view is kept here only so unbind can detach its listener.
    view2131296400 = view;
    // The debouncing listener drops further clicks that arrive right after one, so a quick double
    // tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_layout = null;
    target.top_title_tv = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
