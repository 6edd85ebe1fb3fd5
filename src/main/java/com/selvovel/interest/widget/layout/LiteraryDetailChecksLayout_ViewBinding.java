package com.selvovel.interest.widget.layout;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Binds the share / comment / collect / like / unlike boxes of LiteraryDetailChecksLayout.
 */
public class LiteraryDetailChecksLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws because this is already null.
   */
  private LiteraryDetailChecksLayout target;

  /**
   * Only views that got a click listener are kept, so unbind can remove the listener; cb_comment
   * has none and is not kept.
   */
  private View viewCbShare;

  private View viewCbCollection;

  private View viewCbLike;

  private View viewCbUnlike;

  public LiteraryDetailChecksLayout_ViewBinding(LiteraryDetailChecksLayout target) {
    // Uses the layout itself as the root in which the ids are looked up.
    this(target, target);
  }

  public LiteraryDetailChecksLayout_ViewBinding(final LiteraryDetailChecksLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string is used in
    // that error.
    view = Utils.findRequiredView(source, R.id.cb_share, "field 'cb_share' and method 'share'");
    target.cb_share = Utils.castView(view, R.id.cb_share, "field 'cb_share'", CheckBox.class);
    viewCbShare = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a double tap calls share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.cb_comment = Utils.findRequiredViewAsType(source, R.id.cb_comment, "field 'cb_comment'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_collection, "field 'cb_collection' and method 'collection'");
    target.cb_collection = Utils.castView(view, R.id.cb_collection, "field 'cb_collection'", CheckBox.class);
    viewCbCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_like, "field 'cb_like' and method 'like'");
    target.cb_like = Utils.castView(view, R.id.cb_like, "field 'cb_like'", CheckBox.class);
    viewCbLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_unlike, "field 'cb_unlike' and method 'unlike'");
    target.cb_unlike = Utils.castView(view, R.id.cb_unlike, "field 'cb_unlike'", CheckBox.class);
    viewCbUnlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlike();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryDetailChecksLayout target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_share = null;
    target.cb_comment = null;
    target.cb_collection = null;
    target.cb_like = null;
    target.cb_unlike = null;

    // Removing the listeners stops the views from holding the layout through the anonymous
    // classes.
    viewCbShare.setOnClickListener(null);
    viewCbShare = null;
    viewCbCollection.setOnClickListener(null);
    viewCbCollection = null;
    viewCbLike.setOnClickListener(null);
    viewCbLike = null;
    viewCbUnlike.setOnClickListener(null);
    viewCbUnlike = null;
  }
}
