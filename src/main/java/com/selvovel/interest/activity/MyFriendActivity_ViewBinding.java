/*
 * Connects MyFriendActivity to its layout. It looks up the back button, title and right button in
 * the given root view and stores them in the activity's fields. It also routes debounced clicks on
 * the two buttons to back and addFriend. unbind reverses this, clearing the fields and listeners
 * before the base bindings are released.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class MyFriendActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyFriendActivity target;

  private View backIvView;
  private View rightIvView;

  /**
   * Uses the window's decor view as the root to search.
   */
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'addFriend'");
    target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend();
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;

    // The listeners are removed so the views stop holding references back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;

    super.unbind();
  }
}
