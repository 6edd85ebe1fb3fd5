/*
 * Connects the album chooser's back and create views to its back() and create() handlers, on top
 * of the base list binding, and undoes that wiring in unbind().
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

/**
 * <p>
 * 选择专辑
 */
public class LiteraryCirclePublishAlbumChooseActity_ViewBinding extends BaseListActivity_ViewBinding {
  private LiteraryCirclePublishAlbumChooseActity target;

  private View backView;
  private View createView;

  public LiteraryCirclePublishAlbumChooseActity_ViewBinding(LiteraryCirclePublishAlbumChooseActity target) {
    // Looks the views up under the window's decor view, so both ids must be present in the
    // activity's layout or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryCirclePublishAlbumChooseActity_ViewBinding(final LiteraryCirclePublishAlbumChooseActity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView = view;
    // The debouncing listener drops repeat taps that arrive within the same debounce window, so
    // one burst of taps runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'create'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;

    // This class's two listeners are cleared before the base binding releases its own views.
    super.unbind();
  }
}
