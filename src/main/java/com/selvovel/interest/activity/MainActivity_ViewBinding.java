/*
 * Extends the base activity's bindings. After the base constructor binds its own views, this finds
 * the drawer layout and the menu and publish buttons, assigns the drawer to the activity, and
 * sends the button clicks to menuClose and publish. unbind clears these first and then calls the
 * base unbind.
 */
package com.selvovel.interest.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseFragmentActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private MainActivity target;

  private View menuIvView;

  private View publishIvView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base bindings are made first, so the base fields are ready before this class adds its
    // own.
    super(target, source);

    // Kept in a field of its own, typed as MainActivity, so that unbind can reach the drawer
    // field.
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The menu and publish buttons get only listeners, not activity fields.
    view = Utils.findRequiredView(source, R.id.menu_iv, "method 'menuClose'");
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_iv, "method 'publish'");
    publishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;

    menuIvView.setOnClickListener(null);
    menuIvView = null;
    publishIvView.setOnClickListener(null);
    publishIvView = null;

    // The base unbind runs last, after this class has cleared its own references. A second call
    // throws above before it gets here.
    super.unbind();
  }
}
