/*
 * Connects LiteraryContentRadioLayout to the views of its inflated layout. The constructor finds
 * each required view by id in the source view, stores it in the target's fields and attaches
 * debounced click listeners that call viewClick and radio. unbind undoes all of that, and may run
 * only once.
 */
package com.selvovel.interest.widget.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryContentRadioLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LiteraryContentRadioLayout target;

  /**
   * Kept separately from the target's field so unbind can still remove this listener after the
   * target's fields are nulled.
   */
  private View viewRadio;

  private View ivRadioPlay;

  public LiteraryContentRadioLayout_ViewBinding(LiteraryContentRadioLayout target) {
    // Uses the layout itself as the root to search, since the layout inflates its children into
    // itself.
    this(target, target);
  }

  public LiteraryContentRadioLayout_ViewBinding(final LiteraryContentRadioLayout target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.view_radio, "field 'view_radio' and method 'viewClick'");
    target.view_radio = view;
    viewRadio = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a
    // double tap produces a single viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.iv_radio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'iv_radio'", ImageView.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_radio_time_playing, "field 'mCurrentTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_radio, "field 'mSeekBar'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_radio_time_all, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_radio_play, "field 'iv_radio_play' and method 'radio'");
    // The view was fetched untyped so it could also carry the click listener; castView then checks
    // that it is an ImageView before the field is assigned.
    target.iv_radio_play = Utils.castView(view, R.id.iv_radio_play, "field 'iv_radio_play'", ImageView.class);
    ivRadioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radio();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryContentRadioLayout target = this.target;
    // A second unbind fails here instead of silently dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_radio = null;
    target.iv_radio = null;
    target.mCurrentTimeTv = null;
    target.mSeekBar = null;
    target.mTotalTimeTv = null;
    target.iv_radio_play = null;

    // Removing the listeners releases the anonymous classes that hold the target, so the detached
    // views no longer reference the layout.
    viewRadio.setOnClickListener(null);
    viewRadio = null;
    ivRadioPlay.setOnClickListener(null);
    ivRadioPlay = null;
  }
}
