/*
 * Connects LiteraryCircleDetailContentLayout's fields to views found under a source root, routes
 * their clicks, and undoes this on unbind. The constructor looks up each required id, assigns the
 * matching field, and wires focus_tv and webview_view to focus and link through debouncing
 * listeners. It keeps those two views so unbind can detach the listeners. unbind nulls the
 * target's fields and the stored views, and it may run only once.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryCircleDetailContentLayout_ViewBinding implements Unbinder {
  private LiteraryCircleDetailContentLayout target;

  private View focusTvView;

  private View webviewViewView;

  /**
   * Searches for the views under the layout itself.
   */
  public LiteraryCircleDetailContentLayout_ViewBinding(LiteraryCircleDetailContentLayout target) {
    this(target, target);
  }

  public LiteraryCircleDetailContentLayout_ViewBinding(final LiteraryCircleDetailContentLayout target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted description when the id is absent or has the wrong type,
    // so the inflated layout must contain every bound id.
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    View view;
    // The focus_tv view goes both into the target field and into focusTvView, so its listener can
    // be removed in unbind.
    focusTvView = view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focus_tv' and method 'focus'");
    target.focus_tv = Utils.castView(view, R.id.focus_tv, "field 'focus_tv'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks before calling focus.
    focusTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.content_ll = Utils.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LiteraryCircleContentLayout.class);
    target.webview_layout = Utils.findRequiredView(source, R.id.webview_layout, "field 'webview_layout'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.label_rcv = Utils.findRequiredViewAsType(source, R.id.label_rcv, "field 'label_rcv'", RecyclerView.class);
    // webview_view has no field; it is looked up only to attach the link click.
    webviewViewView = Utils.findRequiredView(source, R.id.webview_view, "method 'link'");
    webviewViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.link();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCircleDetailContentLayout target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar_iv = null;
    target.name_tv = null;
    target.label_tv = null;
    target.focus_tv = null;
    target.content_ll = null;
    target.contentLayout = null;
    target.webview_layout = null;
    target.webview = null;
    target.title_tv = null;
    target.content_tv = null;
    target.time_tv = null;
    target.location_tv = null;
    target.label_rcv = null;

    focusTvView.setOnClickListener(null);
    focusTvView = null;
    webviewViewView.setOnClickListener(null);
    webviewViewView = null;
  }
}
