/*
 * Binds the views of the video detail screen to RoomVideoDetailActivity's fields and sends their
 * clicks to the activity, on top of the bindings the list base class sets up. The constructor
 * looks up each view under the given root and stores it on the activity. Each clickable view is
 * also kept in a field of its own, so unbind can detach its listener later. unbind reverses all of
 * this once: it clears the activity's fields, removes each listener, and then lets the base
 * binding clear its own.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class RoomVideoDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Held only between construction and unbind. It is set to null first in unbind, so a second
   * unbind call fails at once instead of touching views that are already cleared.
   */
  private RoomVideoDetailActivity target;

  /**
   * These are the views that carry a click listener, kept so unbind can remove exactly those
   * listeners. back_iv is listened to without being stored on the activity.
   */
  private View playIvView;
  private View scanTvView;
  private View downloadPdfTvView;
  private View payTvView;
  private View backIvView;

  public RoomVideoDetailActivity_ViewBinding(RoomVideoDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomVideoDetailActivity_ViewBinding(final RoomVideoDetailActivity target, View source) {
    // The base binding runs first, so the list views it handles are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change that drops or retypes any of these views therefore fails here at bind time,
    // not later when the view is used.
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", GSYVideoPlayer.class);
    target.cover_layout = Utils.findRequiredView(source, R.id.cover_layout, "field 'cover_layout'");
    // play_iv and scan_tv both call target.scan(), so tapping the play icon or the scan text has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'play_iv' and method 'scan'");
    target.play_iv = Utils.castView(view, R.id.play_iv, "field 'play_iv'", ImageView.class);
    playIvView = view;
    // The debouncing listener ignores a click that comes in before the main thread has run again
    // after an earlier one, so a quick double tap calls scan() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_tv, "field 'scan_tv' and method 'scan'");
    target.scan_tv = Utils.castView(view, R.id.scan_tv, "field 'scan_tv'", TextView.class);
    scanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // download_video_tv is only stored; no click on it is sent to the activity here.
    target.download_video_tv = Utils.findRequiredViewAsType(source, R.id.download_video_tv, "field 'download_video_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_pdf_tv, "field 'download_pdf_tv' and method 'openPDF'");
    target.download_pdf_tv = Utils.castView(view, R.id.download_pdf_tv, "field 'download_pdf_tv'", TextView.class);
    downloadPdfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPDF();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'pay_tv' and method 'pay'");
    target.pay_tv = Utils.castView(view, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.user_tv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'user_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.old_price_tv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'old_price_tv'", TextView.class);
    target.sale_count_tv = Utils.findRequiredViewAsType(source, R.id.sale_count_tv, "field 'sale_count_tv'", TextView.class);
    target.input_edit_layout = Utils.findRequiredViewAsType(source, R.id.input_edit_layout, "field 'input_edit_layout'", InputEditLayout.class);
    // back_iv is looked up only to attach the listener, and the activity keeps no field for it.
    // That is why the lookup text names just the method.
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
    RoomVideoDetailActivity target = this.target;
    // A second call throws IllegalStateException, because target is set to null on the line below
    // during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_iv = null;
    target.player = null;
    target.cover_layout = null;
    target.play_iv = null;
    target.scan_tv = null;
    target.download_video_tv = null;
    target.download_pdf_tv = null;
    target.pay_tv = null;
    target.title_tv = null;
    target.content_tv = null;
    target.user_tv = null;
    target.price_tv = null;
    target.old_price_tv = null;
    target.sale_count_tv = null;
    target.input_edit_layout = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener refers to
    // target, so leaving them attached would keep the activity reachable from these views.
    playIvView.setOnClickListener(null);
    playIvView = null;
    scanTvView.setOnClickListener(null);
    scanTvView = null;
    downloadPdfTvView.setOnClickListener(null);
    downloadPdfTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;

    // The base bindings are released last, after this screen's own.
    super.unbind();
  }
}
