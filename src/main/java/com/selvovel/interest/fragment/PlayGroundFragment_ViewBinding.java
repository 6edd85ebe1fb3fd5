/*
 * Binds a PlayGroundFragment to views found inside a given root view, and later undoes that
 * binding. The constructor looks up each view by id and stores it in a field of the fragment. It
 * also attaches listeners that forward a page selection and four debounced clicks to methods on
 * the fragment. Views that received listeners are also kept in fields here, so unbind can detach
 * exactly those listeners. unbind clears the fragment's view fields and these listeners, and it
 * may run only once.
 */
package com.selvovel.interest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;
import com.selvovel.interest.widget.vpage.BezierViewPager;

public class PlayGroundFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PlayGroundFragment target;

  /**
   * Holds the pager so unbind can remove the page-change listener from it.
   */
  private View viewPageView;

  /**
   * Kept so unbind can remove this exact listener instance; a newly built listener would not match
   * it.
   */
  private ViewPager.OnPageChangeListener viewPageOnPageChangeListener;

  /**
   * This field and the three below keep each view that got a click listener, so unbind can clear
   * the listeners without looking the views up again.
   */
  private View msgMarkLayoutView;

  private View cdOfflinePartyView;

  private View cdOfflineRecruitmentView;

  private View cdSharedSpaceView;

  @UiThread
  public PlayGroundFragment_ViewBinding(final PlayGroundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the message names both the field
    // and the method it feeds. The one view found here serves as the fragment field and carries
    // the listener.
    view = Utils.findRequiredView(source, R.id.view_page, "field 'viewPager' and method 'view_page'");
    target.viewPager = Utils.castView(view, R.id.view_page, "field 'viewPager'", BezierViewPager.class);
    viewPageView = view;
    // Only onPageSelected forwards to the fragment; the scroll callbacks are empty. So the
    // fragment hears about a page change only when a page settles as selected, not on each drag
    // step.
    viewPageOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
      }

      @Override
      public void onPageSelected(int position) {
        target.view_page();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPageOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.msgMarkLayout, "field 'msgMarkLayout' and method 'msgMarkLayout'");
    target.msgMarkLayout = Utils.castView(view, R.id.msgMarkLayout, "field 'msgMarkLayout'", MsgMarkLayout.class);
    msgMarkLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps calls msgMarkLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgMarkLayout();
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the type check
    // in one step. They are not kept in this object because unbind has no listener to detach from
    // them.
    target.ivOfflinePartyBg = Utils.findRequiredViewAsType(source, R.id.iv_offline_party_bg, "field 'ivOfflinePartyBg'", ImageView.class);
    target.tvOfflinePartyBg = Utils.findRequiredViewAsType(source, R.id.tv_offline_party_bg, "field 'tvOfflinePartyBg'", TextView.class);
    target.tvOfflineParty = Utils.findRequiredViewAsType(source, R.id.tv_offline_party, "field 'tvOfflineParty'", TextView.class);
    // Each of the three cards follows the msgMarkLayout pattern: look up, cast to CardView,
    // remember the view, and route a debounced click to the fragment.
    view = Utils.findRequiredView(source, R.id.cd_offline_party, "field 'cdOfflineParty' and method 'offlineParty'");
    target.cdOfflineParty = Utils.castView(view, R.id.cd_offline_party, "field 'cdOfflineParty'", CardView.class);
    cdOfflinePartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offlineParty();
      }
    });
    target.ivOfflineRecruitmentBg = Utils.findRequiredViewAsType(source, R.id.iv_offline_recruitment_bg, "field 'ivOfflineRecruitmentBg'", ImageView.class);
    target.tvOfflineRecruitmentBg = Utils.findRequiredViewAsType(source, R.id.tv_offline_recruitment_bg, "field 'tvOfflineRecruitmentBg'", TextView.class);
    target.tvOfflineRecruitment = Utils.findRequiredViewAsType(source, R.id.tv_offline_recruitment, "field 'tvOfflineRecruitment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_offline_recruitment, "field 'cdOfflineRecruitment' and method 'offlineRecruitment'");
    target.cdOfflineRecruitment = Utils.castView(view, R.id.cd_offline_recruitment, "field 'cdOfflineRecruitment'", CardView.class);
    cdOfflineRecruitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offlineRecruitment();
      }
    });
    target.ivSharedSpaceBg = Utils.findRequiredViewAsType(source, R.id.iv_shared_space_bg, "field 'ivSharedSpaceBg'", ImageView.class);
    target.tvSharedSpaceBg = Utils.findRequiredViewAsType(source, R.id.tv_shared_space_bg, "field 'tvSharedSpaceBg'", TextView.class);
    target.tvSharedSpace = Utils.findRequiredViewAsType(source, R.id.tv_shared_space, "field 'tvSharedSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_shared_space, "field 'cdSharedSpace' and method 'showSpace'");
    target.cdSharedSpace = Utils.castView(view, R.id.cd_shared_space, "field 'cdSharedSpace'", CardView.class);
    cdSharedSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpace();
      }
    });
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", ZSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been set to
    // null.
    PlayGroundFragment target = this.target;
    // A second unbind call ends here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, so the views can
    // be collected while the fragment object itself lives on.
    target.viewPager = null;
    target.msgMarkLayout = null;
    target.ivOfflinePartyBg = null;
    target.tvOfflinePartyBg = null;
    target.tvOfflineParty = null;
    target.cdOfflineParty = null;
    target.ivOfflineRecruitmentBg = null;
    target.tvOfflineRecruitmentBg = null;
    target.tvOfflineRecruitment = null;
    target.cdOfflineRecruitment = null;
    target.ivSharedSpaceBg = null;
    target.tvSharedSpaceBg = null;
    target.tvSharedSpace = null;
    target.cdSharedSpace = null;
    target.rlRefresh = null;

    ((ViewPager) viewPageView).removeOnPageChangeListener(viewPageOnPageChangeListener);
    viewPageOnPageChangeListener = null;
    viewPageView = null;
    // Clearing each click listener drops the anonymous listener, which holds a reference to the
    // fragment.
    msgMarkLayoutView.setOnClickListener(null);
    msgMarkLayoutView = null;
    cdOfflinePartyView.setOnClickListener(null);
    cdOfflinePartyView = null;
    cdOfflineRecruitmentView.setOnClickListener(null);
    cdOfflineRecruitmentView = null;
    cdSharedSpaceView.setOnClickListener(null);
    cdSharedSpaceView = null;
  }
}
