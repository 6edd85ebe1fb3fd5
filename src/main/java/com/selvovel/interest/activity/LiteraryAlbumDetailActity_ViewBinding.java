/*
 * Connects the album detail screen to its layout through ButterKnife. The constructor looks up
 * each required view by id, stores it in the matching field of the activity, and routes clicks on
 * the follow, back and pay-coin views to `focus`, `back` and `payCoin`. Those three views are also
 * kept here so that `unbind` can detach their listeners. `unbind` clears the fields and listeners
 * and then hands over to the base binding, which handles the list part.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

public class LiteraryAlbumDetailActity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Activity being bound; set to null by `unbind`, which marks the binding as cleared.
   */
  private LiteraryAlbumDetailActity target;

  /**
   * Views that carry click listeners, kept so `unbind` can remove the listeners.
   */
  private View view7f0904f9;

  private View view7f090090;

  private View view7f090518;

  public LiteraryAlbumDetailActity_ViewBinding(LiteraryAlbumDetailActity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryAlbumDetailActity_ViewBinding(final LiteraryAlbumDetailActity target, View source) {
    // The base binding runs first, so the list views it handles are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // `tv_focus` is looked up once and serves both as a field and as the follow click target; the
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'focus'");
    target.tv_focus = Utils.castView(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    view7f0904f9 = view;
    // `DebouncingOnClickListener` drops rapid repeat taps before they reach `focus`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_coins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
    target.check_layout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'check_layout'", LiteraryDetailChecksLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payCoin, "method 'payCoin'");
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payCoin();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryAlbumDetailActity target = this.target;
    // A second call to `unbind` fails here because `target` has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_label = null;
    target.tv_focus = null;
    target.img_iv = null;
    target.tv_content = null;
    target.tv_count = null;
    target.tv_coins = null;
    target.check_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
