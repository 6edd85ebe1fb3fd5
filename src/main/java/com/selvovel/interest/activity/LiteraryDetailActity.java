/*
 * Shows one post fetched by the int id from the intent: author, labels, follow state, title, text,
 * pictures or video, an optional web link, a share and like bar, and a paged comment list below.
 * Each start triggers the pull-to-refresh, whose loadData fetches the post detail into data and
 * then lets the base list load comments through getObservable. data stays null until the detail
 * arrives, so the lifecycle hooks and the follow button check it first. Comments are sent through
 * the input layout's send callback, which reloads the list on success.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryCommentAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 文艺圈帖子详情页面
 */
public class LiteraryDetailActity extends BaseListActivity<Result<List<LiteraryComment>>> implements InputEditLayout.SendCallback {
  @BindView(R.id.top_title_tv)
  protected TextView top_title_tv;
  @BindView(R.id.inputEditLayout)
  protected InputEditLayout inputEditLayout;
  //个人信息部分
  @BindView(R.id.iv_avatar)
  protected ImageView iv_avatar;
  @BindView(R.id.tv_nickname)
  protected TextView tv_nickname;
  @BindView(R.id.tv_label)//个人标签
  protected TextView tv_label;
  @BindView(R.id.tv_focus)
  protected TextView tv_focus;

  //帖子内容部分
  @BindView(R.id.tv_title)
  protected TextView tv_title;//标题
  @BindView(R.id.tv_content)
  protected TextView tv_content;//文本
  //图片、视频布局
  @BindView(R.id.content_layout)
  protected LiteraryContentLayout contentLayout;

  //网页链接
  @BindView(R.id.ll_content)
  protected LinearLayout ll_content;
  @BindView(R.id.webview)
  protected WebView webview;
  @BindView(R.id.layout_webview)
  protected View layout_webview;
  //分享点赞部分
  @BindView(R.id.check_layout)
  protected LiteraryDetailChecksLayout check_layout;

  /**
   * Post detail from the last successful fetch; it is null before the first one.
   */
  private Literary data;
  private static final String PARAM_ID = "id";
  private int id;

  public static void open(Activity activity, int id) {
    Intent intent = new Intent();
    intent.putExtra(PARAM_ID, id);
    intent.setClass(activity, LiteraryDetailActity.class);
    activity.startActivity(intent);
  }

  private String getType() {
    // The options type wins when set; otherwise the resource type decides, so empty options with
    // resource type video yield video.
    return TextUtils.isEmpty(data.getOptionsType()) ? data.getResourceType() : data.getOptionsType();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The shared video player is paused and resumed only for video posts that have already loaded.
    if (data != null && TextUtils.equals(getType(), "video")) {
      GSYVideoManager.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (data != null && TextUtils.equals(getType(), "video")) {
      GSYVideoManager.onResume();
    }
  }

  @Override
  protected void onDestroy() {
    if (data != null && TextUtils.equals(getType(), "video")) {
      // Video players are released before the web view is destroyed, and the destroy is wrapped so
      // that a failure there still reaches super.onDestroy().
      GSYVideoManager.releaseAllVideos();
    }
    try {
      webview.destroy();
      webview = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  public void initData() {
    super.initData();
    Tag = "文艺圈-帖子详情";
    id = getIntent().getExtras().getInt(PARAM_ID);
  }

  @Override
  public void initView() {
    super.initView();
    inputEditLayout.initView(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    try {
      // Runs on every start, so returning from a comment thread or a user page reloads the post
      // and the first comment page.
      refreshview.autoRefresh();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.tv_focus)
  protected void focus() {
    if (data == null) {
      return;
    }
    // The request carries the opposite of the current state: when already following, focus is 1
    // and 0 is sent; when not following, 1 is sent. On success the stored flag flips to match and
    // the button text follows, and the button stays disabled while the request is in flight.
    final int focus = data.isFocus() ? 1 : 0;
    httpService.postAddOrRemove(data.getUserId(), focus ^ 1).subscribe(new HttpObserver<Result>() {
      @Override
      protected void start() {
        super.start();
        tv_focus.setEnabled(false);
      }

      @Override
      protected void success(Result result) {
        super.success(result);
        data.setFocus(focus == 0);
        tv_focus.setText(data.isFocus() ? "已关注" : "关注");
      }

      @Override
      protected void complete() {
        super.complete();
        tv_focus.setEnabled(true);
      }
    });
  }

  @OnClick(R.id.layout_webview)
  protected void link() {
    WebviewActivity.open(activity, data.getTitle(), data.getResource());
  }

  @OnClick(R.id.share_btn)
  protected void share() {
    check_layout.share();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first, non-repeated down event of the back key is routed to onBackPressed.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick(R.id.back_iv)
  protected void back() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // While a video is in full screen, back leaves full screen instead of closing the page.
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected BaseQuickAdapter getAdapter() {
    return new LiteraryCommentAdapter();
  }

  /**
   * 评论点击
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    super.onItemClick(adapter, view, i);
    // The clicked comment is taken from the adapter's data at the tapped position and opened in
    // its own thread screen.
    LiteraryComment comment = (LiteraryComment) adapter.getData().get(i);
    LiteraryDetailCommentActity.open(activity, comment);
  }

  @Override
  protected void loadData() {
    httpService.getLiteraryDetail(id).subscribe(new HttpObserver<Result<Literary>>() {
      @Override
      protected void success(Result<Literary> result) {
        super.success(result);
        data = result.getData();
        showData();
      }
    });
    // The detail request and the comment page request run independently, and either may finish
    // first.
    super.loadData();
  }

  private void showData() {
    //设置头像-昵称
    GlideUtils.loadCircularPic(activity, data.getAvatar(), iv_avatar, 0);
    iv_avatar.setOnClickListener(v -> UserActivity.start(activity, data.getUserId()));
    tv_nickname.setText(data.getNickname());
    //设置标签
    List<Literary.RoomsBean> rooms = data.getRooms();
    // Labels are joined with spaced bars, so two rooms A and B show as "A   |   B"; with no rooms
    // the label is hidden.
    if (rooms == null || rooms.size() == 0) {
      tv_label.setVisibility(View.GONE);
    } else {
      tv_label.setVisibility(View.VISIBLE);
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < rooms.size(); i++) {
        if (i > 0) {
          buffer.append("   |   ");
        }
        buffer.append(rooms.get(i).getTypeLevelName());
      }
      tv_label.setText(buffer.toString());
    }
    //设置关注
    tv_focus.setText(data.isFocus() ? "已关注" : "关注");
    // On the user's own post the follow button is INVISIBLE, which keeps its space in the layout.
    tv_focus.setVisibility(
        TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId())
            ? View.INVISIBLE : View.VISIBLE);
    //设置内容-多图
    ArrayList<String> list = new ArrayList<>();
    final String resourceType = TextUtils.isEmpty(data.getOptionsType())
        ? data.getResourceType() : data.getOptionsType();
    // Text-and-picture posts use the detail's image list, and a failure reading it leaves the list
    // empty; every other type gets the single full picture.
    if (TextUtils.equals(resourceType, "word_and_pic")) {
      try {
        list.addAll(data.getResourceDetail().getImages());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      list.add(data.getFullPic());
    }
    data.setPictures(list);
    contentLayout.showData(data);
    contentLayout.setViewClick();
    contentLayout.setOnItemClickListener((baseQuickAdapter, view, i) ->
        LiteraryDetailImagesActity.open(activity, data, i)
    );
    //处理网页
    if (TextUtils.equals(data.getResourceType(), "reurl")) {
      // Link posts load the resource address into the web view and reveal its container, and a
      // click on that container opens the full web page.
      webview.loadUrl(data.getResource());
      layout_webview.setVisibility(View.VISIBLE);
    }
    //设置标题-文本内容
    tv_title.setText(data.getTitle());
    tv_content.setText(data.getContent());
    //分享-查看-评论-点赞
    check_layout.showData(data, "literary_circle");
  }

  @Override
  protected Observable<Result<List<LiteraryComment>>> getObservable() {
    // The comment page is selected by the base list's current pageNo and pageSize.
    return httpService.getLiteraryCommentList(id, pageNo, pageSize);
  }

  @Override
  protected Collection getData(Result<List<LiteraryComment>> result) {
    return result.getData();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The back key's up event is consumed here, so back is handled only on the down event through
    // onKeyDown.
    if (event.getAction() == KeyEvent.ACTION_UP
        && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * 发送评论
   */
  @Override
  public void send(String content) {
    // A successful send reloads the comment list, refreshes the check bar's status and clears the
    // input; on failure the typed text stays in the input.
    httpService.postLiteraryComment(id, content).subscribe(new HttpObserver<Result<Object>>() {
      @Override
      protected void start() {
        super.start();
        showLoading();
      }

      @Override
      protected void success(Result<Object> result) {
        super.success(result);
        ToastUtil.showToast("发表成功");
        refreshview.autoRefresh();
        check_layout.showDataStatus();
        inputEditLayout.setText("");
      }

      @Override
      protected void failed(Result<Object> result) {
        super.failed(result);
        ToastUtil.showToast("发表失败");
      }

      @Override
      protected void complete() {
        super.complete();
        dismissLoading();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_literary_detail;
  }
}
