/*
 * Connects the album activity's annotated fields and click handlers to views found under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each required view
 * must exist with the expected type, or the lookup fails with the quoted field description. Taps
 * go through a debouncing listener to focus, back and payCoin. unbind clears every field and
 * listener and may run only once.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

public class LiteraryCircleAlbumActity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. Null afterward means the bindings are already
   * released.
   */
  private LiteraryCircleAlbumActity target;

  /**
   * These three view fields are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View view2131296684;

  private View view2131296400;

  private View view2131296502;

  public LiteraryCircleAlbumActity_ViewBinding(LiteraryCircleAlbumActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryCircleAlbumActity_ViewBinding(LiteraryCircleAlbumActity target, View source) {
    // The parent class binds its own views before this class binds any.
    super(target, source);
    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    // focus_tv is both a field and a click target, so it is found as a plain View, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focus_tv' and method 'focus'");
    target.focus_tv = Utils.castView(view, R.id.focus_tv, "field 'focus_tv'", TextView.class);
    view2131296684 = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.coins_tv = Utils.findRequiredViewAsType(source, R.id.coins_tv, "field 'coins_tv'", TextView.class);
    target.check_layout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'check_layout'", LiteraryDetailChecksLayout.class);
    // back_iv has no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_tv, "method 'payCoin'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payCoin();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCircleAlbumActity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;
    target.avatar_iv = null;
    target.name_tv = null;
    target.label_tv = null;
    target.focus_tv = null;
    target.img_iv = null;
    target.content_tv = null;
    target.count_tv = null;
    target.coins_tv = null;
    target.check_layout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;

    // The parent releases its bindings after this class has cleared its own.
    super.unbind();
  }
}
