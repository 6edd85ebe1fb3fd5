/*
 * Finds the RecyclerView and the ZSmartRefreshLayout by id under a root view and stores them in
 * the list activity's fields; unbind sets them back to null.
 */
package com.selvovel.interest.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

/**
 * Binds the list and its refresh layout declared in BaseListActivity; subclass bindings add their
 * own views on top and unbind these last.
 */
public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // The activity form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", ZSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.refreshview = null;
  }
}
