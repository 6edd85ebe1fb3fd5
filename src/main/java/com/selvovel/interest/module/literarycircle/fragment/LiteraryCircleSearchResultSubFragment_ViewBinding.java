/*
 * Wires the views of LiteraryCircleSearchResultSubFragment by id into its fields, after the base
 * list bindings, and clears them again on unbind. Every lookup is required, so a layout missing
 * one of these ids fails at bind time instead of leaving a null field.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment_ViewBinding;

public class LiteraryCircleSearchResultSubFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private LiteraryCircleSearchResultSubFragment target;

  public LiteraryCircleSearchResultSubFragment_ViewBinding(
      LiteraryCircleSearchResultSubFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tab_layout = Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleSearchResultSubFragment target = this.target;
    // A second unbind is rejected, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // This class's own fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
