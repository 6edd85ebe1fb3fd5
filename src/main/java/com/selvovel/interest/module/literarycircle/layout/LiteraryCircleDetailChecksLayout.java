/*
 * Renders the like, share, comment, collection and coin row for a literary post and turns taps on
 * it into server calls. showData must run first: it takes the host activity from the view's
 * context, fetches the API service and stores the post and its type, which every handler reads
 * afterwards. Like and collection send a toggle request, change the post's flag and count only on
 * success, and then redraw the row from the post through showDataStatus. Share opens a bottom
 * sheet whose entries share through the social SDK, copy the link, report, flag a topic mismatch,
 * delete or edit, while a coin payment goes through its own confirmation dialog.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishActivity;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.UiUtils;
import com.mob.MobSDK;

import java.util.HashMap;

public class LiteraryCircleDetailChecksLayout extends RelativeLayout {

    /**
     * Stays null until showData runs; the dialogs, loading indicator and navigation all use it.
     */
    BaseActivity activity;
    @BindView(R.id.like_cb)
    protected CheckBox like_cb;
    @BindView(R.id.share_cb)
    protected CheckBox share_cb;
    @BindView(R.id.comment_cb)
    protected CheckBox comment_cb;
    @BindView(R.id.collection_cb)
    protected CheckBox collection_cb;
    @BindView(R.id.coins_cb)
    protected CheckBox coins_cb;

    /**
     * Null until showData runs. The click handlers return early on null, and this also covers
     * activity and httpService, because showData sets all three together.
     */
    private Literary data;
    /**
     * Sent with the like, collection and share requests; the value "album" hides the comment and
     * share boxes.
     */
    private String type;

    private ApiServices httpService;

    public LiteraryCircleDetailChecksLayout(Context context) {
        this(context, null);
    }

    public LiteraryCircleDetailChecksLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryCircleDetailChecksLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout and returns this, so the binding
        // searches for the ids inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.literary_circle_detail_checks_layout, this);
        ButterKnife.bind(this, view);
    }

    public void showData(Literary data, String type) {
        // Throws ClassCastException unless the layout sits directly in a BaseActivity context.
        activity = (BaseActivity) getContext();
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        this.data = data;
        this.type = type;
        // Needs a non-null post, because showDataStatus reads it without a check.
        showDataStatus();
        comment_cb.setVisibility(TextUtils.equals(type, "album") ? View.GONE : View.VISIBLE);
        share_cb.setVisibility(TextUtils.equals(type, "album") ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-enables each box and resets its checked state from data. A CheckBox toggles itself when
     * tapped, so running this after a request puts the box back whenever data was left unchanged.
     * coins_cb only gets its text.
     */
    public void showDataStatus() {
        share_cb.setEnabled(true);
        share_cb.setText(String.valueOf(data.getComments()));
        comment_cb.setEnabled(true);
        comment_cb.setText(String.valueOf(data.getComments()));
        collection_cb.setEnabled(true);
        collection_cb.setChecked(data.isCollection());
        collection_cb.setText(String.valueOf(data.getCollections()));
        like_cb.setEnabled(true);
        like_cb.setChecked(data.isLike());
        like_cb.setText(String.valueOf(data.getLikes()));
        coins_cb.setText(String.valueOf(data.getCoins()));
    }

    @OnClick(R.id.share_cb)
    public void share() {
        if (data == null) {
            return;
        }

        // Every entry except close routes to a method of this class. Topic mismatch, delete and
        // edit run after a 100 ms delay posted on the tapped view, not inside the click itself.
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity,
                R.layout.dialog_share_literary, true)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.llWechat, ((view, tipsDialog) -> showShare(Wechat.NAME)))
                .bindClick(R.id.llWechatMoment, ((view, tipsDialog) -> showShare(WechatMoments.NAME)))
                .bindClick(R.id.llSina, ((view, tipsDialog) -> showShare(SinaWeibo.NAME)))
                .bindClick(R.id.llQQ, ((view, tipsDialog) -> showShare(QQ.NAME)))
                .bindClick(R.id.llQQKj, ((view, tipsDialog) -> showShare(QQ.NAME)))
                .bindClick(R.id.llLink, (((view, tipsDialog) -> copy())))
                .bindClick(R.id.llReport, (((view, tipsDialog) -> report())))
                .bindClick(R.id.llTopicWrong, (((view, tipsDialog) ->
                        view.postDelayed(this::topicWrong, 100))))
                .bindClick(R.id.llDel, (((view, tipsDialog) ->
                        view.postDelayed(this::delete, 100))))
                .bindClick(R.id.edit_layout, (((view, tipsDialog) ->
                        view.postDelayed(() -> {
                            LiteraryCirclePublishActivity.start(activity, data);
                        }, 100))))
                .setDimAplha(0.45f);


        // The edit and delete entries are made visible only when the signed-in user's id equals
        // the post's author id.
        if (TextUtils.equals(SPUtils.getUserInfo().getUserId(), data.getUserId())) {
            dialog.getView(R.id.llDel).setVisibility(View.VISIBLE);
            dialog.getView(R.id.edit_layout).setVisibility(View.VISIBLE);
            //saleType 为 1 时，删除入口改为修改帖子
            if (data.getSaleType() == 1) {
                dialog.getView(R.id.edit_layout).setVisibility(View.INVISIBLE);
                dialog.setText(R.id.del_tv, "\u4fee\u6539\u5e16\u5b50");
                ImageView view = (ImageView) dialog.getView(R.id.del_iv);
                view.setImageResource(R.mipmap.ic_edit);
                view.setPadding(UiUtils.dip2px(5), UiUtils.dip2px(5),
                        UiUtils.dip2px(5), UiUtils.dip2px(5));

                // A tap on the relabelled delete row performs edit_layout's click. performClick
                // still calls that listener even though edit_layout was made invisible just above.
                dialog.getView(R.id.llDel).setOnClickListener(view1 -> dialog.getView(R.id.edit_layout).performClick());

            }
        }

        // Runs after the owner block, so a "choice" post hides the edit entry even when the author
        // is viewing it.
        if (TextUtils.equals(data.getResourceType(), "choice")) {
            dialog.getView(R.id.edit_layout).setVisibility(View.INVISIBLE);
        }
        dialog.show();
    }

    /**
     * Builds a one-platform share from the post's title, link, picture and the content joined to
     * descr with no separator. Only a completed share is reported to the server.
     */
    private void showShare(String platformName) {
        final OnekeyShare share = new OnekeyShare();

        //指定要分享到的平台名称
        if (platformName != null) {
            share.setPlatform(platformName);
        }
        share.setTitle(data.getTitle());
        share.setTitleUrl(data.getShareLink()); // 标题的超链接
        share.setText(String.format("%s%s", data.getContent(), data.getDescr()));


        share.setImageUrl(Constant.checkPicUrl(data.getPic())); // 确保网络图片
        share.setUrl(data.getShareLink());

        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                LogUtils.e("onComplete");
                // Records the share on the server using the post type and id; the returned user
                // info goes only to the base observer.
                httpService.getLiteraryShare(type, String.valueOf(data.getId())).subscribe(new HttpObserver<Result<UserInfo>>() {
                    @Override
                    protected void success(Result<UserInfo> userInfoResult) {
                        super.success(userInfoResult);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancels are only logged, so no share is recorded.
                LogUtils.e("onError");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.e("onCancel");
            }
        });
        // 启动分享GUI
        share.show(MobSDK.getContext());
    }

    /**
     * Copies the share link as plain text. If the clipboard service is unavailable, it shows the
     * failure toast instead.
     */
    private void copy() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Label", data.getShareLink());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast("\u590d\u5236\u94fe\u63a5\u6210\u529f");
        } else {
            ToastUtil.showToast("\u590d\u5236\u94fe\u63a5\u5931\u8d25");
        }
    }

    /**
     * Hands only the post id to the complaint screen.
     */
    private void report() {
        LiteraryComplainActivity.start(activity, data.getId());
    }

    /**
     * Sends nothing until the user confirms on tvRight. Tapping outside cannot close the dialog,
     * because setCanceledOnTouchOutside is false.
     */
    private void topicWrong() {
        TipsDialog.createDialog(activity, R.layout.tip_normal)
                .setVisible(R.id.rlContainer, true)
                .setCanceledOnTouchOutside(false)
                .setText(R.id.tvContent, "\u786e\u8ba4\u5e16\u5b50\u4e0e\u8bdd\u9898\u4e0d\u7b26\u5417")
                .bindClick(R.id.tvLeft, null)
                .bindClick(R.id.tvRight, (view, dialog) ->
                        httpService.getLiteraryComplain(data.getId()).subscribe(new HttpObserver<Result<Object>>() {
                            @Override
                            protected void start() {
                                super.start();
                                // The loading indicator shown here is hidden again in complete.
                                activity.showLoading();
                            }

                            @Override
                            protected void success(Result<Object> objectResult) {
                                super.success(objectResult);
                                ToastUtil.showToast("\u63d0\u4ea4\u6210\u529f");
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                                activity.dismissLoading();
                            }
                        }))
                .show();
    }

    /**
     * Same confirmation flow as topicWrong, but the request deletes the post.
     */
    private void delete() {
        TipsDialog.createDialog(activity, R.layout.tip_normal)
                .setVisible(R.id.rlContainer, true)
                .setCanceledOnTouchOutside(false)
                .setText(R.id.tvContent, "\u786e\u8ba4\u5220\u9664\u5e16\u5b50\u5417")
                .bindClick(R.id.tvLeft, null)
                .bindClick(R.id.tvRight, (view, dialog) ->
                        httpService.postLiteraryDelete(data.getId()).subscribe(new HttpObserver<Result<Object>>() {
                            @Override
                            protected void start() {
                                super.start();
                                activity.showLoading();
                            }

                            @Override
                            protected void success(Result<Object> objectResult) {
                                super.success(objectResult);
                                ToastUtil.showToast("\u5220\u9664\u6210\u529f");
                                // Once the post is deleted, the host activity is closed.
                                activity.finish();
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                                activity.dismissLoading();
                            }
                        }))
                .show();
    }

    @OnClick(R.id.collection_cb)
    protected void collection() {
        if (data == null) {
            return;
        }
        // Captured before the request, so success works from the state seen at tap time. status ?
        // 0 : 1 asks for the opposite state: 1 to collect, 0 to remove.
        boolean status = data.isCollection();
        int value = data.getCollections();
        httpService.postlikeAndCollection(data.getId(), type, "collection", status ? 0 : 1).
                subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void start() {
                        super.start();
                        // Stays disabled while the request is in flight so it cannot be sent
                        // twice; showDataStatus in complete enables it again.
                        collection_cb.setEnabled(false);
                    }

                    @Override
                    protected void failed(Result<Object> objectResult) {
                        // Only logs and leaves data untouched, so the redraw in complete undoes
                        // the box's own toggle.
                        LogUtils.e(objectResult.getMessage());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        showDataStatus();
                    }

                    @Override
                    protected void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        // The local state flips only when the request succeeds. With 5
                        // collections and status true, the count becomes 4.
                        data.setCollection(!status);
                        data.setCollections(status ? value - 1 : value + 1);
                    }
                });
    }

    @OnClick(R.id.like_cb)
    protected void like() {
        if (data == null) {
            return;
        }
        // Mirrors collection, sending "like" as the action and reading the like flag and count.
        int value = data.getLikes();
        boolean status = data.isLike();
        httpService.postlikeAndCollection(data.getId(), type, "like", status ? 0 : 1).
                subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void start() {
                        super.start();
                        // Disabled until complete redraws the row, which blocks repeat toggles
                        // while a request is pending.
                        like_cb.setEnabled(false);
                    }

                    @Override
                    protected void failed(Result<Object> objectResult) {
                        LogUtils.e(objectResult.getMessage());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        super.complete();
                        showDataStatus();
                    }

                    @Override
                    protected void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        // With 10 likes and status false, the count becomes 11 and the box is
                        // checked, once the server has accepted the change.
                        data.setLike(!status);
                        data.setLikes(status ? value - 1 : value + 1);
                    }
                });
    }

    @OnClick(R.id.coins_cb)
    protected void coins() {
        if (data == null) {
            return;
        }

        // The author cannot pay coins to their own post; the tap returns without any message.
        if (TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId())) {
            return;
        }

        TipsDialog.createDialog(activity, R.layout.literary_circle_deitail_coin_dialog)
                .bindClick(R.id.cancel_tv, null)
                .bindClick(R.id.confirm_tv, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        // Uses LiteraryCircleApiService.instance rather than httpService, and
                        // sends only the post id.
                        LiteraryCircleApiService.instance.payCoin(data.getId())
                                .subscribe(new HttpObserver<Result>() {
                                    @Override
                                    protected void start() {
                                        super.start();
                                        activity.showLoading();
                                    }

                                    @Override
                                    protected void success(Result result) {
                                        super.success(result);
                                        // As with like and collection, the coin count is raised
                                        // only on success, by one per confirmed payment.
                                        data.setCoins(data.getCoins()+1);
                                        // Only the coin label is refreshed here; there is no full
                                        // showDataStatus redraw.
                                        coins_cb.setText(String.valueOf(data.getCoins()));
                                    }

                                    @Override
                                    protected void complete() {
                                        super.complete();
                                        activity.dismissLoading();
                                    }
                                });
                    }
                }).show();
    }
}
