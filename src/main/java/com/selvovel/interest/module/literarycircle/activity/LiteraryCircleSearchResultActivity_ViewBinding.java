/*
 * Extends the search-screen binding for the result activity. It binds everything the parent binds
 * and adds a debounced click on the subscribe text view that calls subscribe(). It keeps its own
 * reference to the typed target.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryCircleSearchResultActivity_ViewBinding extends LiteraryCircleSearchActivity_ViewBinding {
  private LiteraryCircleSearchResultActivity target;

  private View view7f090205;

  public LiteraryCircleSearchResultActivity_ViewBinding(LiteraryCircleSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryCircleSearchResultActivity_ViewBinding(final LiteraryCircleSearchResultActivity target,
      View source) {
    // The parent binds first, so all inherited view fields exist before the subscribe click is
    // attached.
    super(target, source);

    this.target = target;

    View view;
    // The parent already assigns this view to input_subscribe_tv; here it is looked up again only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.input_subscribe_tv, "method 'subscribe'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribe();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this level's target and listener first, then lets the parent clear its fields; a
    // repeated call throws here before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090205.setOnClickListener(null);
    view7f090205 = null;

    super.unbind();
  }
}
