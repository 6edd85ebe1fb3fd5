/*
 * Binds the publish screen's views to fields of the target activity and routes their events to its
 * methods. Typing in the title or content box calls title() or context() on each text change, and
 * clicks on the topic chooser, the back icon and the commit button call topic(), back() and
 * create(). The constructor looks up every view in the given root, so the activity's layout must
 * already be set before binding. Each view that gets a listener is kept in a field so that
 * unbind() can detach exactly the watchers and click listeners it attached.
 */
package com.selvovel.interest.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryAlbumPublishActity_ViewBinding implements Unbinder {
  private LiteraryAlbumPublishActity target;

  private View view7f090156;

  private TextWatcher view7f090156TextWatcher;

  private View view7f090151;

  private TextWatcher view7f090151TextWatcher;

  private View view7f0904e1;

  private View view7f090090;

  private View view7f0904e8;

  public LiteraryAlbumPublishActity_ViewBinding(LiteraryAlbumPublishActity target) {
    // Without an explicit root, the window's decor view is searched, which contains the whole
    // content view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryAlbumPublishActity_ViewBinding(final LiteraryAlbumPublishActity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and this description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.edit_title, "field 'edit_title' and method 'title'");
    target.edit_title = Utils.castView(view, R.id.edit_title, "field 'edit_title'", EditText.class);
    view7f090156 = view;
    // Only onTextChanged forwards, so title() runs after every edit, including programmatic text
    // changes; the before and after hooks stay empty.
    view7f090156TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.title();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090156TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'context'");
    target.edit_content = Utils.castView(view, R.id.edit_content, "field 'edit_content'", EditText.class);
    view7f090151 = view;
    view7f090151TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.context();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090151TextWatcher);
    target.mRcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'mRcvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_topic, "field 'tv_choose_topic' and method 'topic'");
    target.tv_choose_topic = Utils.castView(view, R.id.tv_choose_topic, "field 'tv_choose_topic'", TextView.class);
    view7f0904e1 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls topic() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'create'");
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryAlbumPublishActity target = this.target;
    // A second unbind() call fails here instead of reaching the view fields that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its view references; the listeners are removed next so
    // the views no longer call into the activity.
    target.tv_title = null;
    target.edit_title = null;
    target.edit_content = null;
    target.mRcvImgs = null;
    target.tv_choose_topic = null;

    ((TextView) view7f090156).removeTextChangedListener(view7f090156TextWatcher);
    view7f090156TextWatcher = null;
    view7f090156 = null;
    ((TextView) view7f090151).removeTextChangedListener(view7f090151TextWatcher);
    view7f090151TextWatcher = null;
    view7f090151 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
  }
}
