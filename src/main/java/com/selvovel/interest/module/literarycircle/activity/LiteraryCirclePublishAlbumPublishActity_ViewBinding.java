/*
 * Binds the album editor's widgets into its fields, connects the two text fields to title() and
 * context(), and connects the back and commit views to back() and create(). unbind() reverses
 * every one of these steps and nulls the activity's fields.
 */
package com.selvovel.interest.module.literarycircle.activity;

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

/**
 * <p>
 * 发布、编辑专辑
 */
public class LiteraryCirclePublishAlbumPublishActity_ViewBinding implements Unbinder {
  private LiteraryCirclePublishAlbumPublishActity target;

  private View titleEditView;
  private TextWatcher titleEditTextWatcher;
  private View contentEditView;
  private TextWatcher contentEditTextWatcher;
  private View backView;
  private View commitView;

  public LiteraryCirclePublishAlbumPublishActity_ViewBinding(LiteraryCirclePublishAlbumPublishActity target) {
    // Lookups are rooted at the window's decor view; each id here is required, so a missing one
    // makes binding throw.
    this(target, target.getWindow().getDecorView());
  }

  public LiteraryCirclePublishAlbumPublishActity_ViewBinding(final LiteraryCirclePublishAlbumPublishActity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup serves both the title_edit field and the watcher; the view is kept in
    // titleEditView so unbind can remove the watcher from it.
    view = Utils.findRequiredView(source, R.id.title_edit, "field 'title_edit' and method 'title'");
    target.title_edit = Utils.castView(view, R.id.title_edit, "field 'title_edit'", EditText.class);
    titleEditView = view;
    titleEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.title();
      }

      // The other two callbacks are required by TextWatcher and do nothing here.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(titleEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.content_edit, "field 'content_edit' and method 'context'");
    target.content_edit = Utils.castView(view, R.id.content_edit, "field 'content_edit'", EditText.class);
    contentEditView = view;
    contentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The description is forwarded the same way, through context().
        target.context();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditTextWatcher);
    target.mRcvImgs = Utils.findRequiredViewAsType(source, R.id.imgs_rcv, "field 'mRcvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The commit view runs create(), which validates the album before any upload starts.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'create'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    LiteraryCirclePublishAlbumPublishActity target = this.target;
    // Once target is null, a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds these views after unbind.
    target.title_tv = null;
    target.title_edit = null;
    target.content_edit = null;
    target.mRcvImgs = null;

    ((TextView) titleEditView).removeTextChangedListener(titleEditTextWatcher);
    // The watcher is already detached from the view, so dropping these references leaves no
    // listener calling into the activity.
    titleEditTextWatcher = null;
    titleEditView = null;
    ((TextView) contentEditView).removeTextChangedListener(contentEditTextWatcher);
    contentEditTextWatcher = null;
    contentEditView = null;
    // Click listeners are cleared last; unlike the chooser binding, this class has no base binding
    // to unbind.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
