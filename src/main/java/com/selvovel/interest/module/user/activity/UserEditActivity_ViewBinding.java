/*
 * Binds the edit-profile screen's layout views into UserEditActivity fields and routes clicks on
 * eight views to its handler methods, using Butter Knife's helpers. The constructor does every
 * lookup at once from a source view and throws if any required id is missing or has the wrong
 * type. Each clickable view is also kept in a private field, so that unbind can remove its
 * listener after it has cleared the activity's own fields. Calling unbind a second time throws.
 */
package com.selvovel.interest.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.CircleImageView;

public class UserEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind reads a null here as a second call.
   */
  private UserEditActivity target;

  /**
   * This and the following View fields each keep one view that got a click listener, so unbind can
   * detach it. Some of these views have no matching field on the activity: the back icon and the
   * number, sex, birthday, location and address rows.
   */
  private View view2131296600;

  private View view2131296902;

  private View view2131296577;

  private View view2131297016;

  private View view2131297282;

  private View view2131297236;

  private View view2131297281;

  private View view2131297307;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public UserEditActivity_ViewBinding(UserEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // The header image is both stored on the activity and made clickable, so it is fetched once as
    // a plain View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.header_iv, "field 'header_iv' and method 'chooseIcon'");
    target.header_iv = Utils.castView(view, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
    view2131296600 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls chooseIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIcon();
      }
    });
    target.xq_number_tv = Utils.findRequiredViewAsType(source, R.id.xq_number_tv, "field 'xq_number_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", EditText.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", EditText.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_save_bt, "field 'submit_save_bt' and method 'commitSave'");
    target.submit_save_bt = Utils.castView(view, R.id.submit_save_bt, "field 'submit_save_bt'", Button.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_number_layout, "method 'editNumber'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'chooseSex'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'chooseBirthday'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday();
      }
    });
    // One tap on the location row calls chooseCity with the tapped view and then calls
    // locateLocation, in that order.
    view = Utils.findRequiredView(source, R.id.location_layout, "method 'chooseCity' and method 'locateLocation'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity(p0);
        target.locateLocation();
      }
    });
    // The address row shares chooseCity with the location row but does not call locateLocation;
    // chooseCity receives the tapped row as its argument.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'chooseCity'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title_tv = null;
    target.header_iv = null;
    target.xq_number_tv = null;
    target.name_tv = null;
    target.sex_tv = null;
    target.birthday_tv = null;
    target.constellation_tv = null;
    target.signature_tv = null;
    target.location_tv = null;
    target.address_tv = null;
    target.submit_save_bt = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so these views
    // no longer keep it reachable.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
