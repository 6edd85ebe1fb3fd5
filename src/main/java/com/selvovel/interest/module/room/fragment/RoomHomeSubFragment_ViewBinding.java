/*
 * Wires one room page's layout into RoomHomeSubFragment. The constructor looks up each view in
 * source, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's methods, and unbind undoes all of this. Clickable views are also kept in this
 * object's own fields so their listeners can still be cleared later. unbind may run only once
 * after construction; a second call throws.
 */
package com.selvovel.interest.module.room.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Binds one room page's views and clicks to RoomHomeSubFragment.
 */
public class RoomHomeSubFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RoomHomeSubFragment target;

  /**
   * Each viewX field keeps one clickable view so unbind can remove its listener after the
   * fragment's fields are nulled.
   */
  private View viewAdIv;

  private View viewNoticeRcv;

  private View viewCheckTv;

  private View viewTestTv;

  private View viewMemberLayout;

  private View viewMemberTv;

  private View viewMemberRcv;

  private View viewMemberLl;

  /**
   * findRequiredView throws when an id is missing from source, so a layout that lacks any of these
   * ids fails here and not later through a null field; the description strings name the field or
   * method for that error.
   */
  public RoomHomeSubFragment_ViewBinding(final RoomHomeSubFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ad_iv, "field 'ad_iv' and method 'ad'");
    target.ad_iv = Utils.castView(view, R.id.ad_iv, "field 'ad_iv'", ImageView.class);
    viewAdIv = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call ad() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ad();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_rcv, "field 'notice_rcv' and method 'notice'");
    target.notice_rcv = Utils.castView(view, R.id.notice_rcv, "field 'notice_rcv'", RecyclerView.class);
    viewNoticeRcv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice();
      }
    });
    // Views that only display data get no listener; they are only cast and assigned.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'check_tv' and method 'check'");
    target.check_tv = Utils.castView(view, R.id.check_tv, "field 'check_tv'", TextView.class);
    viewCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'test_tv' and method 'test'");
    target.test_tv = Utils.castView(view, R.id.test_tv, "field 'test_tv'", TextView.class);
    viewTestTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    target.leader_tv = Utils.findRequiredViewAsType(source, R.id.leader_tv, "field 'leader_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.honor_tv = Utils.findRequiredViewAsType(source, R.id.honor_tv, "field 'honor_tv'", TextView.class);
    // member_layout is stored as a plain View, so no cast is needed. It and the next three views
    // all call participants(), which gives the whole members area one tap action.
    view = Utils.findRequiredView(source, R.id.member_layout, "field 'member_layout' and method 'participants'");
    target.member_layout = view;
    viewMemberLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.participants();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv, "field 'member_tv' and method 'participants'");
    target.member_tv = Utils.castView(view, R.id.member_tv, "field 'member_tv'", TextView.class);
    viewMemberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.participants();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rcv, "field 'member_rcv' and method 'participants'");
    target.member_rcv = Utils.castView(view, R.id.member_rcv, "field 'member_rcv'", RecyclerView.class);
    viewMemberRcv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.participants();
      }
    });
    target.works_rcv = Utils.findRequiredViewAsType(source, R.id.works_rcv, "field 'works_rcv'", RecyclerView.class);
    // member_ll is not assigned to any fragment field; only its listener is bound, so viewMemberLl
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.member_ll, "method 'participants'");
    viewMemberLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.participants();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is nulled before any clearing, so a second call
    // finds null and throws without touching the fragment again.
    RoomHomeSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_iv = null;
    target.notice_rcv = null;
    target.title_tv = null;
    target.level_tv = null;
    target.check_tv = null;
    target.test_tv = null;
    target.leader_tv = null;
    target.school_tv = null;
    target.honor_tv = null;
    target.member_layout = null;
    target.member_tv = null;
    target.member_rcv = null;
    target.works_rcv = null;

    // Removing each listener drops the anonymous classes that hold target, so the old views no
    // longer keep the fragment reachable.
    viewAdIv.setOnClickListener(null);
    viewAdIv = null;
    viewNoticeRcv.setOnClickListener(null);
    viewNoticeRcv = null;
    viewCheckTv.setOnClickListener(null);
    viewCheckTv = null;
    viewTestTv.setOnClickListener(null);
    viewTestTv = null;
    viewMemberLayout.setOnClickListener(null);
    viewMemberLayout = null;
    viewMemberTv.setOnClickListener(null);
    viewMemberTv = null;
    viewMemberRcv.setOnClickListener(null);
    viewMemberRcv = null;
    viewMemberLl.setOnClickListener(null);
    viewMemberLl = null;
  }
}
