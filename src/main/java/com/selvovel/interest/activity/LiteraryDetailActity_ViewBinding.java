/*
 * Binds LiteraryDetailActity's view fields from the inflated layout and connects four click
 * handlers (focus, link, share, back), on top of the list bindings that
 * BaseListActivity_ViewBinding sets up first. Each lookup uses ButterKnife's required-view
 * helpers, which throw if the id is missing or the view has the wrong type, so the layout must
 * already be in place when the constructor runs. unbind undoes this: it clears the target's
 * fields, detaches the listeners from the stored views, and then calls the base unbind.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

public class LiteraryDetailActity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that null
   * and throws.
   */
  private LiteraryDetailActity target;

  /**
   * Holds the tv_focus view so unbind can remove its click listener. The next three fields do the
   * same for the link, share and back views.
   */
  private View view2131297529;

  private View view2131297651;

  private View view2131297179;

  private View view2131296400;

  public LiteraryDetailActity_ViewBinding(LiteraryDetailActity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryDetailActity_ViewBinding(final LiteraryDetailActity target, View source) {
    // The base class binds its list views first, so the fields it owns are set before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // Looks up tv_focus once as a plain View because it is both a field and the click target for
    // focus(). The cast on the next line checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'focus'");
    target.tv_focus = Utils.castView(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    view2131297529 = view;
    // The debouncing listener ignores clicks that arrive while an earlier debounced click is still
    // being handled, so a quick double tap calls focus() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LiteraryContentLayout.class);
    // Bound without a cast, so only View methods are available on layout_webview.
    target.layout_webview = Utils.findRequiredView(source, R.id.layout_webview, "field 'layout_webview'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.check_layout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'check_layout'", LiteraryDetailChecksLayout.class);
    target.inputEditLayout = Utils.findRequiredViewAsType(source, R.id.inputEditLayout, "field 'inputEditLayout'", InputEditLayout.class);
    // view_webview has no field on the activity. It is looked up only to attach the link()
    // handler.
    view = Utils.findRequiredView(source, R.id.view_webview, "method 'link'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.link();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'share'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryDetailActity target = this.target;
    // A second unbind would otherwise dereference fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.top_title_tv = null;
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_label = null;
    target.tv_focus = null;
    target.contentLayout = null;
    target.layout_webview = null;
    target.webview = null;
    target.tv_title = null;
    target.tv_content = null;
    target.check_layout = null;
    target.inputEditLayout = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
