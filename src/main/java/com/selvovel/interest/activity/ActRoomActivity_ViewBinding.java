/*
 * Extends the base list binding to attach ActRoomActivity's own views. It binds the city label and
 * the title, and routes clicks on the city label and the back icon to close. unbind clears these
 * fields and listeners, then hands off to the base unbind.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class ActRoomActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ActRoomActivity target;

  private View view7f090348;

  private View view7f090090;

  public ActRoomActivity_ViewBinding(ActRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActRoomActivity_ViewBinding(final ActRoomActivity target, View source) {
    // The base binding runs first, so its views are bound before this subclass's views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.position_tv, "field 'position_tv' and method 'close'");
    target.position_tv = Utils.castView(view, R.id.position_tv, "field 'position_tv'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    // The back icon has no field in the activity, so only its view is kept, and only for removing
    // the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'close'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ActRoomActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.position_tv = null;
    target.top_title_tv = null;

    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;

    super.unbind();
  }
}
