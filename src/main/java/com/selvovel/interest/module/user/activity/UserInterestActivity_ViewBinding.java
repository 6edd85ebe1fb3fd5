/*
 * Binds the interest screen's four views into UserInterestActivity fields and wires the complete
 * button to submitInterest and the back icon to close, through debounced click listeners. Lookups
 * throw if a required id is missing or has the wrong type. unbind clears the fields and detaches
 * both listeners, and it throws if called twice.
 */
package com.selvovel.interest.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.tagfollow.FollowLayout;

public class UserInterestActivity_ViewBinding implements Unbinder {
  private UserInterestActivity target;

  /**
   * Keeps the complete button so unbind can detach its listener; the next field does the same for
   * the back icon.
   */
  private View view2131296516;

  private View view2131296400;

  public UserInterestActivity_ViewBinding(UserInterestActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInterestActivity_ViewBinding(final UserInterestActivity target, View source) {
    this.target = target;

    View view;
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followlayout, "field 'followLayout'", FollowLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'submitInterest'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInterest();
      }
    });
    // The back icon is both a field and a click target, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'close'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.days_tv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'days_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInterestActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followLayout = null;
    target.complete = null;
    target.back_iv = null;
    target.days_tv = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
