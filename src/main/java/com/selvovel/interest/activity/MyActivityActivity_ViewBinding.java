/*
 * Binds the activity's tab layout and title view from a root view, and gives the back button a
 * debounced click handler that calls close. unbind clears those references and the listener.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class MyActivityActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyActivityActivity target;

  private View backIvView;

  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    // With no root view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityActivity_ViewBinding(final MyActivityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MyActivityActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.top_title_tv = null;

    // Removing the listener drops the click handler's hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;

    super.unbind();
  }
}
