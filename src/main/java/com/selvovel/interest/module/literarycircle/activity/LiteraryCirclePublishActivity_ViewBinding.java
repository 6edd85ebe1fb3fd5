/*
 * Connects the publish screen's layout to its activity: the two-argument constructor finds each
 * required view in a source view tree, stores it in the activity's fields, and attaches listeners
 * that forward text edits, switch toggles and debounced clicks to activity methods. The
 * one-argument constructor searches the window's decor view, so it can only succeed once the
 * activity's content view has been set. unbind() reverses the work: it clears the activity's view
 * fields, then detaches every listener. It relies on the private references kept here because the
 * activity's fields are already null by then. A second unbind() call throws instead of running
 * twice.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryCirclePublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and callbacks; set to null by unbind(), which is how a
   * repeated unbind() is detected.
   */
  private LiteraryCirclePublishActivity target;

  /**
   * Each view that carries a listener is kept privately as well as in the activity, so unbind()
   * can still reach it after clearing the activity's fields; watchers are kept because
   * removeTextChangedListener only removes the exact instance that was added.
   */
  private View titleEditView;
  private TextWatcher titleEditWatcher;
  private View contentEditView;
  private TextWatcher contentEditWatcher;
  private View voiceLayoutView;
  private View locationSwitchView;
  private View atTvView;
  private View showInTvView;
  private View salesTvView;
  private View salesPublishTvView;
  private View salesMaterialEditView;
  private TextWatcher salesMaterialEditWatcher;
  private View salesSizeEditView;
  private TextWatcher salesSizeEditWatcher;
  private View salesShipmentsEditView;
  private TextWatcher salesShipmentsEditWatcher;
  private View salesPriceEditView;
  private TextWatcher salesPriceEditWatcher;
  private View videoPlayIvView;
  private View videoDelIvView;
  private View voiceDelIvView;
  private View linkDelIvView;
  private View voteDelIvView;
  private View picLayoutView;
  private View labelLayoutView;
  private View albumLayoutView;
  private View bottomPhotoIvView;
  private View bottomVideoIvView;
  private View bottomVoiceIvView;
  private View bottomLinkIvView;
  private View bottomVoteIvView;
  private View bottomSalesIvView;
  private View rightTvView;
  private View backIvView;

  /**
   * Uses the whole window as the search root, so every id looked up below must exist somewhere in
   * the activity's current content view, or binding fails at the first missing one.
   */
  public LiteraryCirclePublishActivity_ViewBinding(LiteraryCirclePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in a fixed order and each findRequiredView call fails with an error naming
   * the field or method if the id is absent, so the layout must contain every id here, including
   * those bound only to click methods such as video_play_iv.
   */
  public LiteraryCirclePublishActivity_ViewBinding(final LiteraryCirclePublishActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message produced when the id cannot be found; it
    // does not affect binding.
    view = Utils.findRequiredView(source, R.id.title_edit, "field 'title_edit' and method 'title'");
    // castView fails if the found view is not an EditText, so changing the widget type in the
    // layout breaks binding here rather than later.
    target.title_edit = Utils.castView(view, R.id.title_edit, "field 'title_edit'", EditText.class);
    titleEditView = view;
    titleEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.title();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleEditWatcher);
    // Same pattern as the title field: the content field is stored, and each text change calls
    // context() with no arguments.
    view = Utils.findRequiredView(source, R.id.content_edit, "field 'content_edit' and method 'context'");
    target.content_edit = Utils.castView(view, R.id.content_edit, "field 'content_edit'", EditText.class);
    contentEditView = view;
    contentEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // onTextChanged runs once per edit, so typing five characters calls context() five times.
        target.context();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditWatcher);
    // Views without listeners go straight into the activity with no private copy, since unbind()
    // only needs to null the activity field for them.
    target.imgs_rcv = Utils.findRequiredViewAsType(source, R.id.imgs_rcv, "field 'imgs_rcv'", RecyclerView.class);
    target.video_layout = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    target.video_conver_iv = Utils.findRequiredViewAsType(source, R.id.video_conver_iv, "field 'video_conver_iv'", ImageView.class);
    // voice_layout is stored as a plain View with no cast, so any view type in the layout
    // satisfies this binding.
    view = Utils.findRequiredView(source, R.id.voice_layout, "field 'voice_layout' and method 'voicePlay'");
    target.voice_layout = view;
    voiceLayoutView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it has just
    // handled, so a rapid double tap on the voice area calls voicePlay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voicePlay();
      }
    });
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    target.link_layout = Utils.findRequiredView(source, R.id.link_layout, "field 'link_layout'");
    target.link_text_tv = Utils.findRequiredViewAsType(source, R.id.link_text_tv, "field 'link_text_tv'", TextView.class);
    target.vote_layout = Utils.findRequiredView(source, R.id.vote_layout, "field 'vote_layout'");
    target.vote_rcv = Utils.findRequiredViewAsType(source, R.id.vote_rcv, "field 'vote_rcv'", RecyclerView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.album_tv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'album_tv'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_switch, "field 'location_switch' and method 'locationSwitch'");
    target.location_switch = Utils.castView(view, R.id.location_switch, "field 'location_switch'", Switch.class);
    locationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.locationSwitch(p1);
      }
    });
    // The view is both cast into the at_tv field and given a click listener, so the same TextView
    // is shown and acts as the trigger for at().
    view = Utils.findRequiredView(source, R.id.at_tv, "field 'at_tv' and method 'at'");
    target.at_tv = Utils.castView(view, R.id.at_tv, "field 'at_tv'", TextView.class);
    atTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.at();
      }
    });
    // show_in_view has no listener, while the neighbouring show_in_tv is the clickable part that
    // calls showIn().
    target.show_in_view = Utils.findRequiredView(source, R.id.show_in_view, "field 'show_in_view'");
    view = Utils.findRequiredView(source, R.id.show_in_tv, "field 'show_in_tv' and method 'showIn'");
    target.show_in_tv = Utils.castView(view, R.id.show_in_tv, "field 'show_in_tv'", TextView.class);
    showInTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIn();
      }
    });
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    // sales_tv and sales_publish_tv are bound as plain View fields without a cast, and each
    // triggers its own click method.
    view = Utils.findRequiredView(source, R.id.sales_tv, "field 'sales_tv' and method 'salesSelect'");
    target.sales_tv = view;
    salesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_publish_tv, "field 'sales_publish_tv' and method 'sales_publish'");
    target.sales_publish_tv = view;
    salesPublishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sales_publish();
      }
    });
    target.sales_layout = Utils.findRequiredView(source, R.id.sales_layout, "field 'sales_layout'");
    // The sales watchers differ from the title and content ones by passing the current full text
    // p1 to the activity, so material() receives the whole field value after each edit, not just
    // the changed characters.
    view = Utils.findRequiredView(source, R.id.sales_material_edit, "field 'sales_material_edit' and method 'material'");
    target.sales_material_edit = Utils.castView(view, R.id.sales_material_edit, "field 'sales_material_edit'", EditText.class);
    salesMaterialEditView = view;
    salesMaterialEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.material(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(salesMaterialEditWatcher);
    // Size text is forwarded on every edit through size(p1), mirroring the material field.
    view = Utils.findRequiredView(source, R.id.sales_size_edit, "field 'sales_size_edit' and method 'size'");
    target.sales_size_edit = Utils.castView(view, R.id.sales_size_edit, "field 'sales_size_edit'", EditText.class);
    salesSizeEditView = view;
    salesSizeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.size(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(salesSizeEditWatcher);
    // Shipments text is forwarded on every edit through shipments(p1).
    view = Utils.findRequiredView(source, R.id.sales_shipments_edit, "field 'sales_shipments_edit' and method 'shipments'");
    target.sales_shipments_edit = Utils.castView(view, R.id.sales_shipments_edit, "field 'sales_shipments_edit'", EditText.class);
    salesShipmentsEditView = view;
    salesShipmentsEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.shipments(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(salesShipmentsEditWatcher);
    // Price text is forwarded as a raw CharSequence on every edit; any parsing is left to price().
    view = Utils.findRequiredView(source, R.id.sales_price_edit, "field 'sales_price_edit' and method 'price'");
    target.sales_price_edit = Utils.castView(view, R.id.sales_price_edit, "field 'sales_price_edit'", EditText.class);
    salesPriceEditView = view;
    salesPriceEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.price(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(salesPriceEditWatcher);
    // Bound only to a method: there is no activity field for video_play_iv, so unbind() only
    // detaches the listener and clears the private reference.
    view = Utils.findRequiredView(source, R.id.video_play_iv, "method 'playVideo'");
    videoPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    // The video, voice and link delete icons all call the same resetResource(), while the vote
    // delete icon below calls resetOptions() instead.
    view = Utils.findRequiredView(source, R.id.video_del_iv, "method 'resetResource'");
    videoDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_del_iv, "method 'resetResource'");
    voiceDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_del_iv, "method 'resetResource'");
    linkDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_del_iv, "method 'resetOptions'");
    voteDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetOptions();
      }
    });
    // pic_layout, label_layout and album_layout are clickable rows whose result is shown in the
    // separately bound pic_iv, label_tv and album_tv.
    view = Utils.findRequiredView(source, R.id.pic_layout, "method 'selectPic'");
    picLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_layout, "method 'label'");
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label();
      }
    });
    view = Utils.findRequiredView(source, R.id.album_layout, "method 'album'");
    albumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.album();
      }
    });
    // The bottom toolbar icons each trigger one attachment action: photos, video, voice, link,
    // vote or sales.
    view = Utils.findRequiredView(source, R.id.bottom_photo_iv, "method 'choosePhotos'");
    bottomPhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_video_iv, "method 'video'");
    bottomVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_voice_iv, "method 'voice'");
    bottomVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_link_iv, "method 'link'");
    bottomLinkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.link();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_vote_iv, "method 'vote'");
    bottomVoteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vote();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sales_iv, "method 'sales'");
    bottomSalesIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sales();
      }
    });
    // The top-right text view triggers commit(), and the back icon below triggers back().
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'commit'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a second unbind() hits the check
    // below even if clearing fails part way.
    LiteraryCirclePublishActivity target = this.target;
    // Throws instead of returning quietly, so a double unbind is reported rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; the listeners are still
    // attached at this point and are removed below.
    target.title_edit = null;
    target.content_edit = null;
    target.imgs_rcv = null;
    target.video_layout = null;
    target.video_conver_iv = null;
    target.voice_layout = null;
    target.voice_iv = null;
    target.voice_tv = null;
    target.link_layout = null;
    target.link_text_tv = null;
    target.vote_layout = null;
    target.vote_rcv = null;
    target.pic_iv = null;
    target.label_tv = null;
    target.album_tv = null;
    target.location_tv = null;
    target.location_switch = null;
    target.at_tv = null;
    target.show_in_view = null;
    target.show_in_tv = null;
    target.bottom_layout = null;
    target.sales_tv = null;
    target.sales_publish_tv = null;
    target.sales_layout = null;
    target.sales_material_edit = null;
    target.sales_size_edit = null;
    target.sales_shipments_edit = null;
    target.sales_price_edit = null;

    ((TextView) titleEditView).removeTextChangedListener(titleEditWatcher);
    titleEditWatcher = null;
    titleEditView = null;
    ((TextView) contentEditView).removeTextChangedListener(contentEditWatcher);
    contentEditWatcher = null;
    contentEditView = null;
    // Passing null replaces the debounced click listener, so the view no longer holds a reference
    // back to the activity.
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    ((CompoundButton) locationSwitchView).setOnCheckedChangeListener(null);
    locationSwitchView = null;
    atTvView.setOnClickListener(null);
    atTvView = null;
    showInTvView.setOnClickListener(null);
    showInTvView = null;
    salesTvView.setOnClickListener(null);
    salesTvView = null;
    salesPublishTvView.setOnClickListener(null);
    salesPublishTvView = null;
    ((TextView) salesMaterialEditView).removeTextChangedListener(salesMaterialEditWatcher);
    salesMaterialEditWatcher = null;
    salesMaterialEditView = null;
    ((TextView) salesSizeEditView).removeTextChangedListener(salesSizeEditWatcher);
    salesSizeEditWatcher = null;
    salesSizeEditView = null;
    ((TextView) salesShipmentsEditView).removeTextChangedListener(salesShipmentsEditWatcher);
    salesShipmentsEditWatcher = null;
    salesShipmentsEditView = null;
    ((TextView) salesPriceEditView).removeTextChangedListener(salesPriceEditWatcher);
    salesPriceEditWatcher = null;
    salesPriceEditView = null;
    // The remaining click-only views get the same treatment: listener set to null, then the
    // private reference cleared.
    videoPlayIvView.setOnClickListener(null);
    videoPlayIvView = null;
    videoDelIvView.setOnClickListener(null);
    videoDelIvView = null;
    voiceDelIvView.setOnClickListener(null);
    voiceDelIvView = null;
    linkDelIvView.setOnClickListener(null);
    linkDelIvView = null;
    voteDelIvView.setOnClickListener(null);
    voteDelIvView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    albumLayoutView.setOnClickListener(null);
    albumLayoutView = null;
    bottomPhotoIvView.setOnClickListener(null);
    bottomPhotoIvView = null;
    bottomVideoIvView.setOnClickListener(null);
    bottomVideoIvView = null;
    bottomVoiceIvView.setOnClickListener(null);
    bottomVoiceIvView = null;
    bottomLinkIvView.setOnClickListener(null);
    bottomLinkIvView = null;
    bottomVoteIvView.setOnClickListener(null);
    bottomVoteIvView = null;
    bottomSalesIvView.setOnClickListener(null);
    bottomSalesIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
