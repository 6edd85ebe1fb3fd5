/*
 * Binds UserMenuFragment to its layout. It stores the money_tv text view in the fragment and
 * attaches debouncing click listeners to nine views, each calling one fragment handler. Only
 * money_tv becomes a fragment field; the clickable views are held only here, so unbind can detach
 * them. unbind is valid once after construction: it clears money_tv, removes every listener, and
 * then rejects any further call.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserMenuFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private UserMenuFragment target;

  /**
   * These fields are the only references to the clickable views after binding, since the fragment
   * has no fields for them.
   */
  private View tipTvClickView;

  private View collectionTvClickView;

  private View videoTvClickView;

  private View orderTvClickView;

  private View salesTvClickView;

  private View friendTvClickView;

  private View suggestTvClickView;

  private View customerTvClickView;

  private View setttingTvClickView;

  /**
   * Every lookup is required. A missing ID, or money_tv not being a TextView, aborts binding with
   * an IllegalStateException that quotes the description text. Bindings already made stay in
   * place.
   */
  public UserMenuFragment_ViewBinding(final UserMenuFragment target, View source) {
    this.target = target;

    View view;
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_tv, "method 'tip'");
    tipTvClickView = view;
    // All these listeners share ButterKnife's debouncing, so a second tap that lands before the
    // main thread re-enables clicks is dropped. For example, two quick taps on tip_tv do not stack
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tip();
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_tv, "method 'collection'");
    collectionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tv, "method 'video'");
    videoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "method 'order'");
    orderTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_tv, "method 'sales'");
    salesTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sales();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_tv, "method 'friend'");
    friendTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friend();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_tv, "method 'suggest'");
    suggestTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggest();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tv, "method 'customer'");
    customerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customer();
      }
    });
    // The ID and the method both keep the spelling settting, matching the layout ID and the
    // fragment method. Renaming one side alone breaks either the lookup or the compile.
    view = Utils.findRequiredView(source, R.id.settting_tv, "method 'settting'");
    setttingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settting();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target field be cleared first, so any later call sees null and fails
    // at the check.
    UserMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's only view field.
    target.money_tv = null;

    // The listeners capture the fragment, so detaching them drops the views' references back to
    // it.
    tipTvClickView.setOnClickListener(null);
    tipTvClickView = null;
    collectionTvClickView.setOnClickListener(null);
    collectionTvClickView = null;
    videoTvClickView.setOnClickListener(null);
    videoTvClickView = null;
    orderTvClickView.setOnClickListener(null);
    orderTvClickView = null;
    salesTvClickView.setOnClickListener(null);
    salesTvClickView = null;
    friendTvClickView.setOnClickListener(null);
    friendTvClickView = null;
    suggestTvClickView.setOnClickListener(null);
    suggestTvClickView = null;
    customerTvClickView.setOnClickListener(null);
    customerTvClickView = null;
    setttingTvClickView.setOnClickListener(null);
    setttingTvClickView = null;
  }
}
