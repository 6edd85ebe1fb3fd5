/*
 * Connects PicturesPreviewActivity to its layout: it looks up each required view in source, stores
 * it in the activity's fields and routes clicks and page selection to the activity's methods. It
 * keeps its own reference to every view it gave a listener, so unbind can detach those listeners
 * and null the activity's fields, after which the binding is spent.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class PicturesPreviewActivity_ViewBinding implements Unbinder {
  private PicturesPreviewActivity target;

  private View delIveteView;
  private View viewPoxyView;
  private View viewPagerView;
  private OnPageChangeListener viewPagerPageChangeListener;
  private View backView;

  public PicturesPreviewActivity_ViewBinding(PicturesPreviewActivity target) {
    // With no explicit root, views are searched in the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public PicturesPreviewActivity_ViewBinding(final PicturesPreviewActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the description text names the field or
    // method in that error.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.del_ivete, "field 'del_ivete' and method 'delete'");
    target.del_ivete = Utils.castView(view, R.id.del_ivete, "field 'del_ivete'", ImageView.class);
    delIveteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not call delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_poxy, "field 'mViewPoxy' and method 'topClick'");
    target.mViewPoxy = view;
    viewPoxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'pageChange'");
    target.mViewPager = Utils.castView(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded, and pageChange gets the new zero-based index. Scroll
    // callbacks are ignored.
    viewPagerPageChangeListener = new OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.pageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    // back_iv has no matching field, so only the view is kept, for removing its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PicturesPreviewActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_title = null;
    target.del_ivete = null;
    target.mViewPoxy = null;
    target.mViewPager = null;

    delIveteView.setOnClickListener(null);
    delIveteView = null;
    viewPoxyView.setOnClickListener(null);
    viewPoxyView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
