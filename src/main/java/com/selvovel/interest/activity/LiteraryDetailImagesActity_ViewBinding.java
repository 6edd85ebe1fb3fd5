/*
 * Binds LiteraryDetailImagesActity's views directly as an Unbinder, without a base binding. It
 * connects three handlers: a debounced click on tv_index calls back(), a long press on view_poxy
 * calls onLongClick(), and page selection on the ViewPager calls pageChange(). unbind clears every
 * field and removes exactly the listeners added here; a second call throws.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

public class LiteraryDetailImagesActity_ViewBinding implements Unbinder {
  private LiteraryDetailImagesActity target;

  private View view2131297535;

  private View view2131297644;

  private View view2131297633;

  /**
   * The listener is kept so unbind can remove this exact instance, because a ViewPager can hold
   * several page-change listeners.
   */
  private ViewPager.OnPageChangeListener view2131297633PageChangeListener;

  public LiteraryDetailImagesActity_ViewBinding(LiteraryDetailImagesActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryDetailImagesActity_ViewBinding(final LiteraryDetailImagesActity target,
      View source) {
    this.target = target;

    View view;
    // tv_index is both a field and the click target for back(), so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_index, "field 'tv_index' and method 'back'");
    target.tv_index = Utils.castView(view, R.id.tv_index, "field 'tv_index'", TextView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_poxy, "field 'mViewPoxy' and method 'onLongClick'");
    target.mViewPoxy = view;
    view2131297644 = view;
    // A plain long-click listener with no debouncing. It returns onLongClick()'s result so the
    // view knows whether the press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'pageChange'");
    target.mViewPager = Utils.castView(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view2131297633 = view;
    view2131297633PageChangeListener = new ViewPager.OnPageChangeListener() {
      // Only onPageSelected forwards anything. Scroll progress and state changes are ignored.
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        // p0 is the newly selected page index, which pageChange stores as position.
        target.pageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view2131297633PageChangeListener);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.check_layout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'check_layout'", LiteraryDetailChecksLayout.class);
  }

  @Override
  public void unbind() {
    LiteraryDetailImagesActity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index = null;
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.mViewPoxy = null;
    target.mViewPager = null;
    target.tv_title = null;
    target.tv_content = null;
    target.check_layout = null;

    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    // Detaching the listeners drops the views' references to the handlers, which hold the
    // activity.
    view2131297644.setOnLongClickListener(null);
    view2131297644 = null;
    ((ViewPager) view2131297633).removeOnPageChangeListener(view2131297633PageChangeListener);
    view2131297633PageChangeListener = null;
    view2131297633 = null;
  }
}
