/*
 * Wires LiteraryPublishActivity's layout in ButterKnife's style. The constructor looks up each
 * view by id, stores it in the activity's field, and attaches text watchers and debounced click
 * listeners that call the activity's handler methods. Views that carry a listener are also kept
 * here so unbind can detach them. unbind nulls the activity's fields and removes every watcher and
 * listener, and it can run only once per binding.
 */
package com.selvovel.interest.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

/**
 * Binds the publish screen's views, clicks and text watchers to LiteraryPublishActivity.
 */
public class LiteraryPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private LiteraryPublishActivity target;

  /**
   * Kept together with its watcher so unbind can remove exactly the watcher added here.
   */
  private View viewEditTitle;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener.
   */
  private TextWatcher viewEditTitleTextWatcher;

  private View viewEditContent;

  private TextWatcher viewEditContentTextWatcher;

  /**
   * Each of these views holds a click listener set by the constructor and is kept only so unbind
   * can clear it.
   */
  private View viewTvChooseAlbum;

  private View viewTvChooseTopic;

  private View viewTvAt;

  private View viewTvShowIn;

  private View viewIvVideoPlay;

  private View viewLlVoice;

  private View viewIvVoice;

  private View viewIvBack;

  private View viewLlAdd;

  private View viewIvPicShow;

  private View viewIvVideo;

  private View viewIvLink;

  private View viewIvChoose;

  private View viewIvVoiceDel;

  private View viewIvVideoDel;

  private View viewIvLinkDel;

  private View viewTvOptionsDel;

  private View viewTvCommit;

  public LiteraryPublishActivity_ViewBinding(LiteraryPublishActivity target) {
    // Binds against the window's decor view, so each id is searched in the whole activity layout.
    // The activity's content must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup reuses the local view, so it must be stored in its own field before the next
   * lookup overwrites it.
   */
  public LiteraryPublishActivity_ViewBinding(final LiteraryPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent. A layout change that drops a view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.edit_title, "field 'edit_title' and method 'title'");
    target.edit_title = Utils.castView(view, R.id.edit_title, "field 'edit_title'", EditText.class);
    viewEditTitle = view;
    // Calls title on every change of the title text, including text set from code;
    // beforeTextChanged and afterTextChanged do nothing.
    viewEditTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.title();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditTitleTextWatcher);
    // Follows the title's pattern: each change of the body text calls the activity's context
    // method.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'context'");
    target.edit_content = Utils.castView(view, R.id.edit_content, "field 'edit_content'", EditText.class);
    viewEditContent = view;
    viewEditContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.context();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditContentTextWatcher);
    // Views with no handler are only looked up and cast. findRequiredViewAsType throws if the view
    // is missing or is of another class.
    target.rcv_imgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcv_imgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_album, "field 'tv_choose_album' and method 'album'");
    target.tv_choose_album = Utils.castView(view, R.id.tv_choose_album, "field 'tv_choose_album'", TextView.class);
    viewTvChooseAlbum = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap runs album once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.album();
      }
    });
    // The click calls topic. Like every listener here it captures target, so the activity stays
    // reachable from the view until unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_topic, "field 'tv_choose_topic' and method 'topic'");
    target.tv_choose_topic = Utils.castView(view, R.id.tv_choose_topic, "field 'tv_choose_topic'", TextView.class);
    viewTvChooseTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tv_at' and method 'at'");
    target.tv_at = Utils.castView(view, R.id.tv_at, "field 'tv_at'", TextView.class);
    viewTvAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.at();
      }
    });
    // The field and the handler share the name tv_showIn: the cast fills the field and the click
    // calls the method.
    view = Utils.findRequiredView(source, R.id.tv_showIn, "field 'tv_showIn' and method 'tv_showIn'");
    target.tv_showIn = Utils.castView(view, R.id.tv_showIn, "field 'tv_showIn'", TextView.class);
    viewTvShowIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_showIn();
      }
    });
    // The picture, vote and link containers are bound as fields only; this class attaches nothing
    // to them.
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_pic_del = Utils.findRequiredViewAsType(source, R.id.iv_pic_del, "field 'iv_pic_del'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play' and method 'playVideo'");
    target.iv_video_play = Utils.castView(view, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    viewIvVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    target.rcv_vote = Utils.findRequiredViewAsType(source, R.id.rcv_vote, "field 'rcv_vote'", RecyclerView.class);
    // The voice row and its icon are two separate targets: tapping the row calls voicePlay, and
    // tapping the icon calls voice.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'voicePlay'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voicePlay();
      }
    });
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'voice'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    target.ll_link = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    target.tv_link_text = Utils.findRequiredViewAsType(source, R.id.tv_link_text, "field 'tv_link_text'", TextView.class);
    // From here on the views are only click targets. The activity holds no field for them, so this
    // class keeps the only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // ll_add, iv_pic_show, iv_video, iv_link and iv_choose each map to one handler: photo,
    // selectPic, video, link and vote, in that order.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'photo'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_show, "method 'selectPic'");
    viewIvPicShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link, "method 'link'");
    viewIvLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.link();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'vote'");
    viewIvChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vote();
      }
    });
    // The voice, video and link delete buttons, bound next, all call the same resetResource
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_voice_del, "method 'resetResource'");
    viewIvVoiceDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_del, "method 'resetResource'");
    viewIvVideoDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link_del, "method 'resetResource'");
    viewIvLinkDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetResource();
      }
    });
    // Bound to resetOptions, separate from the attachment reset above.
    view = Utils.findRequiredView(source, R.id.tv_options_del, "method 'resetOptions'");
    viewTvOptionsDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other step, so a second unbind call hits the null
    // check and throws instead of touching released views.
    LiteraryPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop these views; any use of them after unbind throws
    // NullPointerException in the activity.
    target.edit_title = null;
    target.edit_content = null;
    target.rcv_imgs = null;
    target.tv_choose_album = null;
    target.tv_choose_topic = null;
    target.tv_at = null;
    target.tv_showIn = null;
    target.ll_pic = null;
    target.iv_pic = null;
    target.iv_pic_del = null;
    target.iv_video_play = null;
    target.rl_vote = null;
    target.rcv_vote = null;
    target.ll_voice = null;
    target.tv_voice = null;
    target.iv_voice = null;
    target.ll_link = null;
    target.tv_link_text = null;

    ((TextView) viewEditTitle).removeTextChangedListener(viewEditTitleTextWatcher);
    viewEditTitleTextWatcher = null;
    viewEditTitle = null;
    ((TextView) viewEditContent).removeTextChangedListener(viewEditContentTextWatcher);
    viewEditContentTextWatcher = null;
    viewEditContent = null;
    // A null listener detaches the debounced listener, which captures target and would otherwise
    // keep the activity reachable from the view.
    viewTvChooseAlbum.setOnClickListener(null);
    viewTvChooseAlbum = null;
    viewTvChooseTopic.setOnClickListener(null);
    viewTvChooseTopic = null;
    viewTvAt.setOnClickListener(null);
    viewTvAt = null;
    viewTvShowIn.setOnClickListener(null);
    viewTvShowIn = null;
    viewIvVideoPlay.setOnClickListener(null);
    viewIvVideoPlay = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewIvPicShow.setOnClickListener(null);
    viewIvPicShow = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewIvLink.setOnClickListener(null);
    viewIvLink = null;
    viewIvChoose.setOnClickListener(null);
    viewIvChoose = null;
    viewIvVoiceDel.setOnClickListener(null);
    viewIvVoiceDel = null;
    viewIvVideoDel.setOnClickListener(null);
    viewIvVideoDel = null;
    viewIvLinkDel.setOnClickListener(null);
    viewIvLinkDel = null;
    viewTvOptionsDel.setOnClickListener(null);
    viewTvOptionsDel = null;
    // After this last release every stored view is null, and the binding holds no references.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
