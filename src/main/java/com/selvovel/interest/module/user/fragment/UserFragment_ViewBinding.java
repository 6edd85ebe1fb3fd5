/*
 * Connects a UserFragment to the views of its inflated layout and routes their clicks to the
 * fragment's handler methods. The constructor looks up each view in source by ID and stores it in
 * a fragment field. For each clickable view it sets a debouncing listener that calls the matching
 * fragment method, and keeps that view in a private field here. unbind must follow construction
 * and may run only once: it clears the fragment's view fields and detaches every listener the
 * constructor set. Ten views carry click handlers, and three of them are bound for clicks only,
 * with no fragment field.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.CircleImageView;
import com.selvovel.interest.widget.PageIndicatorView;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.rdview.RadarView;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which also marks the bindings as
   * cleared, so a second unbind fails.
   */
  private UserFragment target;

  /**
   * Each ...ClickView field keeps the view that received a listener so unbind can remove that
   * listener. follow_layout, fans_layout and like_layout have no fragment field, so these private
   * fields are their only references.
   */
  private View msgMarkLayoutClickView;

  private View backIvClickView;

  private View rightIvClickView;

  private View focusTvClickView;

  private View chatTvClickView;

  private View headerIvClickView;

  private View picIvClickView;

  private View followLayoutClickView;

  private View fansLayoutClickView;

  private View likeLayoutClickView;

  /**
   * Every lookup in source is required. A missing ID, or a view of the wrong class, stops binding
   * with an IllegalStateException whose message quotes the description string. Fields bound before
   * the failure stay set.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, then cast and
    // wired.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used where no listener is needed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ZSmartRefreshLayout.class);
    // The description names both the field and the method, so an error message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.msgMarkLayout, "field 'msgMarkLayout' and method 'msgMarkLayout'");
    target.msgMarkLayout = Utils.castView(view, R.id.msgMarkLayout, "field 'msgMarkLayout'", MsgMarkLayout.class);
    msgMarkLayoutClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners. A
    // second tap that arrives before the main thread re-enables clicks is dropped, so a quick
    // double tap reaches msgMarkLayout() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgMarkLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'close'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Kept as a plain View with no cast, like focus_chat_layout and banner_layout.
    target.view_info_left = Utils.findRequiredView(source, R.id.view_info_left, "field 'view_info_left'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.xq_number_tv = Utils.findRequiredViewAsType(source, R.id.xq_number_tv, "field 'xq_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'showMore'");
    target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
    rightIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    target.focus_chat_layout = Utils.findRequiredView(source, R.id.focus_chat_layout, "field 'focus_chat_layout'");
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focus_tv' and method 'focus'");
    target.focus_tv = Utils.castView(view, R.id.focus_tv, "field 'focus_tv'", TextView.class);
    focusTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chat_tv' and method 'chat'");
    target.chat_tv = Utils.castView(view, R.id.chat_tv, "field 'chat_tv'", TextView.class);
    chatTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_iv, "field 'header_iv' and method 'edit'");
    target.header_iv = Utils.castView(view, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
    headerIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.follow_tv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'follow_tv'", TextView.class);
    target.fans_tv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fans_tv'", TextView.class);
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
    target.banner_layout = Utils.findRequiredView(source, R.id.banner_layout, "field 'banner_layout'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    // The field name and the layout ID differ here: the field is mRadarView and the ID is
    // radarView.
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'pic_iv' and method 'showSkillPic'");
    target.pic_iv = Utils.castView(view, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    picIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSkillPic();
      }
    });
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only: the description names no field and the fragment gets no reference,
    // so the view is reachable later only through followLayoutClickView.
    view = Utils.findRequiredView(source, R.id.follow_layout, "method 'follow'");
    followLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'fans'");
    fansLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'like'");
    likeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below still has a reference.
    UserFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the old view tree.
    target.refreshLayout = null;
    target.msgMarkLayout = null;
    target.back_iv = null;
    target.view_info_left = null;
    target.title_tv = null;
    target.sex_iv = null;
    target.xq_number_tv = null;
    target.right_iv = null;
    target.focus_chat_layout = null;
    target.focus_tv = null;
    target.chat_tv = null;
    target.header_iv = null;
    target.follow_tv = null;
    target.fans_tv = null;
    target.like_tv = null;
    target.banner_layout = null;
    target.banner = null;
    target.indicator = null;
    target.label_tv = null;
    target.city_tv = null;
    target.age_tv = null;
    target.mRadarView = null;
    target.pic_iv = null;
    target.signature_tv = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // Each anonymous listener captures the fragment as target, so removing the listeners breaks
    // the link from the views back to the fragment.
    msgMarkLayoutClickView.setOnClickListener(null);
    msgMarkLayoutClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    rightIvClickView.setOnClickListener(null);
    rightIvClickView = null;
    focusTvClickView.setOnClickListener(null);
    focusTvClickView = null;
    chatTvClickView.setOnClickListener(null);
    chatTvClickView = null;
    headerIvClickView.setOnClickListener(null);
    headerIvClickView = null;
    picIvClickView.setOnClickListener(null);
    picIvClickView = null;
    followLayoutClickView.setOnClickListener(null);
    followLayoutClickView = null;
    fansLayoutClickView.setOnClickListener(null);
    fansLayoutClickView = null;
    likeLayoutClickView.setOnClickListener(null);
    likeLayoutClickView = null;
  }
}
