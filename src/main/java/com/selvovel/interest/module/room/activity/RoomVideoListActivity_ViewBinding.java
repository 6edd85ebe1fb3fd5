/*
 * Binds the search box, clear icon, cancel text and overlay container of the video list screen to
 * RoomVideoListActivity and forwards their events. Editor actions go to search(int), text changes
 * go to editChane, and the two taps go to editDel and cancel. unbind clears the fields, detaches
 * every listener and the watcher, and then releases the tab bindings of the base class.
 */
package com.selvovel.interest.module.room.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseTabActivity_ViewBinding;

public class RoomVideoListActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private RoomVideoListActivity target;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added; without it,
   * unbind could not detach the watcher.
   */
  private TextWatcher editSearchTextWatcher;
  private View editSearchView;
  private View editDelIvView;
  private View cancelTvView;

  public RoomVideoListActivity_ViewBinding(RoomVideoListActivity target) {
    // Roots the lookups at the window's decor view, so a missing id throws at bind time.
    this(target, target.getWindow().getDecorView());
  }

  public RoomVideoListActivity_ViewBinding(final RoomVideoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search', method 'search', and method 'editChane'");
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", EditText.class);
    editSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.search(p1);
      }
    });
    // Only onTextChanged is forwarded, so editChane runs on each edit with the new text already in
    // place. The other two callbacks do nothing.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.editChane();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_del_iv, "field 'edit_del_iv' and method 'editDel'");
    target.edit_del_iv = Utils.castView(view, R.id.edit_del_iv, "field 'edit_del_iv'", ImageView.class);
    editDelIvView = view;
    // Both click listeners debounce, so a second tap that comes in before the main thread has run
    // again is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'cancel'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The container gets no listener here; search and editDel only fill it and toggle its
    // visibility.
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RoomVideoListActivity target = this.target;
    // A second call throws, because target is cleared during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are detached. The listeners refer to target, so both
    // must go before the activity is no longer reachable from these views.
    target.edit_search = null;
    target.edit_del_iv = null;
    target.cancel_tv = null;
    target.container_layout = null;

    ((TextView) editSearchView).setOnEditorActionListener(null);
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    editDelIvView.setOnClickListener(null);
    editDelIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;

    // The base tab bindings are released last.
    super.unbind();
  }
}
