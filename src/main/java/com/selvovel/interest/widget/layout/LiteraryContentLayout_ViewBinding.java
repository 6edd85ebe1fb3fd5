/*
 * Binds LiteraryContentLayout's ten view fields to its inflated layout and routes clicks on the
 * three overlay views to viewClick. The constructor looks each view up by id and checks the types
 * for the RecyclerViews, the player and the audio layout. It keeps the overlays so unbind can
 * remove their listeners. unbind nulls every field and can run only once per binding.
 */
package com.selvovel.interest.widget.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class LiteraryContentLayout_ViewBinding implements Unbinder {
  private LiteraryContentLayout target;

  private View viewImagesView;
  private View viewPlayerView;
  private View viewVoteView;

  public LiteraryContentLayout_ViewBinding(LiteraryContentLayout target) {
    // Using the target as the source means the views are searched for within the layout itself.
    this(target, target);
  }

  public LiteraryContentLayout_ViewBinding(final LiteraryContentLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so layout_literary_content must define all ten
    // ids.
    target.layout_images = Utils.findRequiredView(source, R.id.layout_images, "field 'layout_images'");
    target.rcv_images = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcv_images'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_images, "field 'view_images' and method 'viewClick'");
    target.view_images = view;
    viewImagesView = view;
    // Debounced listeners drop a click that closely follows another, so a quick double tap reaches
    // viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick();
      }
    });
    target.cl_player = Utils.findRequiredView(source, R.id.cl_player, "field 'cl_player'");
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", GSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.view_player, "field 'view_player' and method 'viewClick'");
    target.view_player = view;
    viewPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick();
      }
    });
    target.layout_radio = Utils.findRequiredViewAsType(source, R.id.layout_radio, "field 'layout_radio'", LiteraryContentRadioLayout.class);
    target.layout_vote = Utils.findRequiredView(source, R.id.layout_vote, "field 'layout_vote'");
    view = Utils.findRequiredView(source, R.id.view_vote, "field 'view_vote' and method 'viewClick'");
    target.view_vote = view;
    viewVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick();
      }
    });
    target.rcv_vote = Utils.findRequiredViewAsType(source, R.id.rcv_vote, "field 'rcv_vote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiteraryContentLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the teardown so that any second call throws at the check above rather than
    // clearing the fields twice.
    this.target = null;

    target.layout_images = null;
    target.rcv_images = null;
    target.view_images = null;
    target.cl_player = null;
    target.player = null;
    target.view_player = null;
    target.layout_radio = null;
    target.layout_vote = null;
    target.view_vote = null;
    target.rcv_vote = null;

    // The listeners come off the overlays so those views no longer call into the unbound layout.
    viewImagesView.setOnClickListener(null);
    viewImagesView = null;
    viewPlayerView.setOnClickListener(null);
    viewPlayerView = null;
    viewVoteView.setOnClickListener(null);
    viewVoteView = null;
  }
}
