/*
 * The action bar under a Literary item: share, comment, collect, like and a disabled box showing
 * the play count. showData must be called first, because it stores the host activity, the API
 * service, the item and its type, which every handler uses. Each toggle sends the opposite of the
 * item's current flag and disables its boxes while the request runs. On success it updates the
 * flag and count in the Literary object itself. When the request completes, showDataStatus redraws
 * every box from that object, so a failed request snaps the boxes back. The share box opens a
 * bottom dialog whose rows share to a platform, copy the link, report, flag the topic or delete
 * the item.
 */
package com.selvovel.interest.widget.layout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryComplainActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.mob.MobSDK;

import java.util.HashMap;

public class LiteraryDetailChecksLayout extends RelativeLayout {

    @BindView(R.id.cb_share)
    protected CheckBox cb_share;
    @BindView(R.id.cb_comment)
    protected CheckBox cb_comment;
    @BindView(R.id.cb_collection)
    protected CheckBox cb_collection;
    @BindView(R.id.cb_like)
    protected CheckBox cb_like;
    @BindView(R.id.cb_unlike)
    protected CheckBox cb_unlike;

    /**
     * The shown item is changed in place by the toggle handlers, so the caller's object sees the
     * new counts as well.
     */
    private Literary data;
    /**
     * The content kind sent with every request; the value "album" also hides the comment and share
     * boxes.
     */
    private String type;
    private ApiServices httpService;
    BaseActivity activity;

    public LiteraryDetailChecksLayout(Context context) {
        this(context, null);
    }

    public LiteraryDetailChecksLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryDetailChecksLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiteraryDetailChecksLayout);
        // Styleable index 0 picks the white or the black layout and defaults to black.
        boolean white = a.getBoolean(0, false);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(white ? R.layout.layout_literary_detail_checks_white : R.layout.layout_literary_detail_checks_black, this);
        ButterKnife.bind(this, mView);
    }


    public void showData(Literary data, String type) {
        // The context must be a BaseActivity, or this cast throws; loading dialogs, the clipboard,
        // the report screen and finishing all go through this activity.
        activity = (BaseActivity) getContext();
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        this.data = data;
        this.type = type;
        showDataStatus();
        cb_comment.setVisibility(TextUtils.equals(type, "album") ? GONE : VISIBLE);
        cb_share.setVisibility(TextUtils.equals(type, "album") ? GONE : VISIBLE);
    }

    public void showDataStatus() {
        // Re-enables every box except cb_unlike, undoing the disabling done at the start of each
        // request. It is safe to call after any outcome, because all text and checked states come
        // from data.
        cb_share.setEnabled(true);
        //评论数
        cb_share.setText(String.valueOf(data.getComments()));
        cb_comment.setEnabled(true);
        cb_comment.setText(String.valueOf(data.getComments()));
        //收藏
        cb_collection.setEnabled(true);
        cb_collection.setChecked(data.isCollection());
        cb_collection.setText(String.valueOf(data.getCollections()));
        //点赞
        cb_like.setEnabled(true);
        cb_like.setChecked(data.isLike());
        cb_like.setText(String.valueOf(data.getLikes()));
        // cb_unlike stays disabled and shows the play count; unlike() is reached through like()
        // rather than through a tap.
        cb_unlike.setEnabled(false);
        cb_unlike.setText(String.valueOf(data.getPlayCount()));
    }

    @OnClick(R.id.cb_share)
    public void share() {
        // A null item means showData has not run, so there is also no activity to build the dialog
        // from.
        if (null == data)
            return;
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_share_literary, true)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.llWechat, (view, dialog1) -> showShare(Wechat.NAME))
                .bindClick(R.id.llWechatMoment, (view, dialog1) -> showShare(WechatMoments.NAME))
                .bindClick(R.id.llSina, (view, dialog1) -> showShare(SinaWeibo.NAME))
                .bindClick(R.id.llQQ, (view, dialog1) -> showShare(QQ.NAME))
                .bindClick(R.id.llQQKj, (view, dialog1) -> showShare(QQ.NAME))
                .bindClick(R.id.llLink, (view, dialog1) -> copy())
                .bindClick(R.id.llReport, (view, dialog1) -> report())
                .bindClick(R.id.llTopicWrong, (view, dialog1) -> view.postDelayed(this::topicWrong, 100))
                .bindClick(R.id.llDel, (view, dialog1) -> view.postDelayed(this::delete, 100))
                .setDimAplha(0.45f);
        // The delete row is shown only when the signed-in user's id matches the item's owner id.
        if (TextUtils.equals(SPUtils.getUserInfo().getUserId(), data.getUserId()))
            dialog.getView(R.id.llDel).setVisibility(VISIBLE);
        dialog.show();
    }

    private void showShare(String platformName) {
        // A null platform name leaves the platform unset on the share request.
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setTitle(data.getTitle());//标题
        oks.setTitleUrl(data.getShareLink());//标题的链接
        // The share text is the content followed directly by the description, with no separator.
        oks.setText(String.format("%s%s", data.getContent(), data.getDescr()));//文本
        oks.setImageUrl(Constant.checkPicUrl(data.getPic()));//图片
        oks.setUrl(data.getShareLink());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e("onComplete");
                // Only a completed share is reported to the server, with the type and the id as a
                // string; errors and cancellations are just logged.
                httpService.getLiteraryShare(type, String.valueOf(data.getId()))
                        .subscribe(new HttpObserver<Result<UserInfo>>() {
                            @Override
                            protected void success(Result<UserInfo> result) {
                                super.success(result);
                            }
                        });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.e("onCancel");
            }
        });
        oks.show(MobSDK.getContext());
    }

    private void copy() {
        // A failed clipboard lookup produces a failure toast instead of a crash.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData mClipData = ClipData.newPlainText("Label", data.getShareLink());
            cmb.setPrimaryClip(mClipData);
            ToastUtil.showToast("复制链接成功");
        } else {
            ToastUtil.showToast("复制链接失败");
        }
    }

    private void report() {
        LiteraryComplainActivity.start(activity, data.getId());
    }

    /**
     * Opened 100 ms after the share dialog's row is tapped, so the confirmation dialog opens on a
     * later pass of the message loop instead of inside that dialog's click handling.
     */
    private void topicWrong() {
        TipsDialog.createDialog(activity, R.layout.tip_normal)
                .setVisible(R.id.rlContainer, true)
                .setCanceledOnTouchOutside(false)
                .setText(R.id.tvContent, "确认帖子与话题不符吗")
                .bindClick(R.id.tvLeft, null)
                .bindClick(R.id.tvRight, (view, dialog) ->
                        httpService.getLiteraryComplain(data.getId())
                                .subscribe(new HttpObserver<Result<Object>>() {
                                    @Override
                                    protected void start() {
                                        super.start();
                                        activity.showLoading();
                                    }

                                    @Override
                                    protected void success(Result<Object> result) {
                                        super.success(result);
                                        ToastUtil.showToast("提交成功");
                                    }

                                    @Override
                                    protected void complete() {
                                        super.complete();
                                        activity.dismissLoading();
                                    }
                                })
                )
                .show();
    }

    /**
     * Needs a confirmation on the right button; on success the toast is followed by finishing the
     * host activity, since the item is gone.
     */
    private void delete() {
        TipsDialog.createDialog(activity, R.layout.tip_normal)
                .setVisible(R.id.rlContainer, true)
                .setCanceledOnTouchOutside(false)
                .setText(R.id.tvContent, "确认删除帖子吗")
                .bindClick(R.id.tvLeft, null)
                .bindClick(R.id.tvRight, (view, dialog) -> {
                    httpService.postLiteraryDelete(data.getId())
                            .subscribe(new HttpObserver<Result<Object>>() {
                                @Override
                                protected void start() {
                                    super.start();
                                    activity.showLoading();
                                }

                                @Override
                                protected void success(Result<Object> result) {
                                    super.success(result);
                                    ToastUtil.showToast("删除成功");
                                    activity.finish();
                                }

                                @Override
                                protected void complete() {
                                    super.complete();
                                    activity.dismissLoading();
                                }
                            });
                })
                .show();
    }

    @OnClick(R.id.cb_collection)
    protected void collection() {
        if (data == null)
            return;
        // The old flag and count are captured before the request, so the success step works from
        // them and not from values changed in the meantime.
        int collection = data.isCollection() ? 1 : 0;
        int collections = data.getCollections();
        //改变收藏状态
        httpService.postlikeAndCollection(data.getId(), type, "collection", collection == 0 ? 1 : 0).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                cb_collection.setEnabled(false);
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                data.setCollection(collection == 0);
                data.setCollections(collection == 0 ? collections + 1 : collections - 1);
            }

            @Override
            protected void failed(Result<Object> result) {
                // On failure only a log entry is written; complete still redraws, restoring the
                // old checked state.
                LogUtils.e(result.getMessage());
            }

            @Override
            protected void complete() {
                super.complete();
                showDataStatus();
            }
        });
    }

    @OnClick(R.id.cb_like)
    protected void like() {
        if (data == null)
            return;
        int likes = data.getLikes();
        // Both boxes are disabled during the request, because a successful like may go on to send
        // an unlike request.
        int like = data.isLike() ? 1 : 0;
        //改变点赞状态
        httpService.postlikeAndCollection(data.getId(), type, "like", like == 0 ? 1 : 0).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                cb_like.setEnabled(false);
                cb_unlike.setEnabled(false);
            }

            @Override
            protected void failed(Result<Object> result) {
                LogUtils.e(result.getMessage());
            }

            private boolean done;

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                // The flag defers the data change to complete, where the redraw or the follow-up
                // request is chosen.
                done = true;
            }

            @Override
            protected void complete() {
                super.complete();
                super.complete();
                if (done) {
                    data.setLike(like == 0);
                    data.setLikes(like == 0 ? likes + 1 : likes - 1);
                }
                // A new like on an item that is currently disliked calls unlike(), which sends 0
                // to clear the dislike and redraws when it finishes. In every other case this
                // redraws immediately.
                if (done && like == 0 && data.isUnlike())
                    unlike();
                else
                    showDataStatus();
            }
        });
    }

    @OnClick(R.id.cb_unlike)
    protected void unlike() {
        if (data == null)
            return;
        // Only the flag changes here; no count is kept for dislikes.
        int unlike = data.isUnlike() ? 1 : 0;
        //改变点踩状态
        httpService.postlikeAndCollection(data.getId(), type, "unlike", unlike == 0 ? 1 : 0).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                cb_like.setEnabled(false);
                cb_unlike.setEnabled(false);
            }

            @Override
            protected void failed(Result<Object> result) {
                LogUtils.e(result.getMessage());
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                data.setUnlike(unlike == 0);
            }

            @Override
            protected void complete() {
                super.complete();
                showDataStatus();
            }
        });
    }
}
