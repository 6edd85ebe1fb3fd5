/*
 * Connects LiteraryCircleContentLayout's view fields and callbacks to its inflated children. The
 * constructor looks up each required child by id and casts the typed ones. It registers a
 * page-change listener on the banner that forwards selections to pageChange, and a click listener
 * on the video overlay that calls viewClick. The banner, its listener and the overlay are kept so
 * unbind can detach them, and unbind clears every bound field and may run only once.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.CustomViewPager;
import com.selvovel.interest.widget.PageIndicatorView;
import com.selvovel.interest.widget.layout.LiteraryContentRadioLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class LiteraryCircleContentLayout_ViewBinding implements Unbinder {
  private LiteraryCircleContentLayout target;

  /**
   * Kept only so unbind can remove the page-change listener after target.banner has been cleared.
   */
  private View bannerView;

  private ViewPager.OnPageChangeListener bannerPageChangeListener;

  /**
   * Kept only so unbind can clear the overlay's click listener.
   */
  private View videoViewClick;

  public LiteraryCircleContentLayout_ViewBinding(LiteraryCircleContentLayout target) {
    // With one argument, the children are looked up within the target itself.
    this(target, target);
  }

  public LiteraryCircleContentLayout_ViewBinding(final LiteraryCircleContentLayout target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    target.imgs_layout = Utils.findRequiredView(source, R.id.imgs_layout, "field 'imgs_layout'");
    view = Utils.findRequiredView(source, R.id.imgs_banner, "field 'banner' and method 'pageChange'");
    target.banner = Utils.castView(view, R.id.imgs_banner, "field 'banner'", CustomViewPager.class);
    bannerView = view;
    // Only onPageSelected forwards, so the indicator changes when a page becomes selected, not
    // while the user drags.
    bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.pageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(bannerPageChangeListener);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.imgs_indicator, "field 'indicator'", PageIndicatorView.class);
    target.video_layout = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", GSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'viewClick'");
    target.video_view = view;
    videoViewClick = view;
    // The debouncing listener suppresses rapid repeat clicks before calling viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.radio_layout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'radio_layout'", LiteraryContentRadioLayout.class);
    target.vote_layout = Utils.findRequiredView(source, R.id.vote_layout, "field 'vote_layout'");
    target.vote_rcv = Utils.findRequiredViewAsType(source, R.id.vote_rcv, "field 'vote_rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleContentLayout target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgs_layout = null;
    target.banner = null;
    target.indicator = null;
    target.video_layout = null;
    target.player = null;
    target.video_view = null;
    target.radio_layout = null;
    target.vote_layout = null;
    target.vote_rcv = null;

    ((ViewPager) bannerView).removeOnPageChangeListener(bannerPageChangeListener);
    bannerPageChangeListener = null;
    bannerView = null;
    videoViewClick.setOnClickListener(null);
    videoViewClick = null;
  }
}
