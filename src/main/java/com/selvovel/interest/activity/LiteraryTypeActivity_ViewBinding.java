/*
 * Finds the tag layout and the back button in the activity's view tree, stores the layout in the
 * activity's field and sends back-button clicks to close. unbind undoes both.
 */
package com.selvovel.interest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.tagfollow.FollowLayout;

public class LiteraryTypeActivity_ViewBinding implements Unbinder {
  private LiteraryTypeActivity target;

  private View backIvView;

  public LiteraryTypeActivity_ViewBinding(LiteraryTypeActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryTypeActivity_ViewBinding(final LiteraryTypeActivity target, View source) {
    this.target = target;

    View view;
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followlayout, "field 'followLayout'", FollowLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
    backIvView = view;
    // A debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryTypeActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
