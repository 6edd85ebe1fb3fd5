/*
 * Binds the detail screen's views by id into its fields and wires two click targets: the back view
 * calls back() and the right icon calls share(). Each clicked view is kept in its own field so
 * that unbind can detach its listener after nulling every bound field. Calling unbind a second
 * time throws, because target is already null by then.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.JoinPlayView;
import com.youth.banner.Banner;

public class ActRoomEventRecruitmentZmActivity_ViewBinding implements Unbinder {
  private ActRoomEventRecruitmentZmActivity target;

  private View view7f090090;

  private View view7f09039b;

  public ActRoomEventRecruitmentZmActivity_ViewBinding(ActRoomEventRecruitmentZmActivity target) {
    // Looks up the views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActRoomEventRecruitmentZmActivity_ViewBinding(
      final ActRoomEventRecruitmentZmActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and findRequiredView uses it in its
    // error when the id is not found.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // The right icon is stored as ivRight and also gets a listener that runs share(), which
    // ignores taps made before the entity is loaded.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'ivRight' and method 'share'");
    target.ivRight = Utils.castView(view, R.id.right_iv, "field 'ivRight'", ImageView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // JoinPlayView is looked up by its raw class, and its type argument comes from the field's
    // declaration.
    target.jpy = Utils.findRequiredViewAsType(source, R.id.jpy, "field 'jpy'", JoinPlayView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ActRoomEventRecruitmentZmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top_title_tv = null;
    target.ivRight = null;
    target.jpy = null;
    target.banner = null;
    target.tvLevel = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvDesc = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    // Both stored click views are detached here, matching the two listeners set in the
    // constructor.
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
