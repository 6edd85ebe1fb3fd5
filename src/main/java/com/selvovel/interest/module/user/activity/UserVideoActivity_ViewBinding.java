/*
 * Binds UserVideoActivity's title view and back button on top of the bindings made by
 * BaseListActivity_ViewBinding, and undoes both in unbind.
 */
package com.selvovel.interest.module.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class UserVideoActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private UserVideoActivity target;

  private View backIvView;

  public UserVideoActivity_ViewBinding(UserVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserVideoActivity_ViewBinding(final UserVideoActivity target, View source) {
    // The base binding runs first, so the parent class's views are in place before this subclass's
    // fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast; it throws if the id is missing or
    // the view is not a TextView.
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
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
    UserVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;

    // Own fields and listeners are cleared before the parent's unbind, the reverse of the binding
    // order.
    super.unbind();
  }
}
