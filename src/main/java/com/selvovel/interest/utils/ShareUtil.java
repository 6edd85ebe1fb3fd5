/*
 * Opens a bottom sheet of share targets and passes the chosen one to OnekeyShare with the given
 * title, text, URL and image. Both public share overloads bind the same sheet items; the longer
 * one also carries a type and a fileId. Each platform item routes into the matching private
 * showShare, which fills an OnekeyShare, attaches a PlatformActionListener and shows it on
 * MobSDK's context. When a share completes, the listener sends a getLiteraryShare request through
 * the HttpClient service. The link and picture items only show a toast.
 */
package com.selvovel.interest.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.mob.MobSDK;

import java.util.HashMap;

public class ShareUtil {


    /**
     * Builds the sheet from R.layout.dialog_share and binds one click per item id. Each lambda
     * captures the arguments, so the share content is fixed when the sheet opens. No listener is
     * passed for close_iv.
     */
    public static void share(Activity activity, String title, String content, String url, String img) {
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_share);
        dialog.setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.llWechat, (view, tipsDialog) -> {
                    showShare(Wechat.NAME, title, content, url, img);
                })
                .bindClick(R.id.llWechatMoment, (view, tipsDialog) -> {
                    showShare(WechatMoments.NAME,  title,content, url,img);
                })
                .bindClick(R.id.llSina, (view, tipsDialog) -> {
                    showShare(SinaWeibo.NAME,  title,content, url,img);
                })
                .bindClick(R.id.llQQ, (view, tipsDialog) -> {
                    showShare(QQ.NAME, title,content, url,img);
                })
                .bindClick(R.id.llQQKj, (view, tipsDialog) -> {
                    // This item passes QQ.NAME, the same platform the llQQ item uses.
                    showShare(QQ.NAME,  title,content, url,img);
                })
                .bindClick(R.id.llLink, (view, tipsDialog) -> {
                    // Neither the link item nor the picture item shares anything; each only shows
                    // a toast.
                    ToastUtil.showToast("Link");
                })
                .bindClick(R.id.llPic, (view, tipsDialog) -> {
                    ToastUtil.showToast("海豹");
                })
                .setDimAplha(0.45f)
                .show();
    }

    /**
     * Shows the same sheet as the other overload, but forwards type and fileId, so a completed
     * share is reported for that item rather than for the user.
     */
    public static void share(Activity activity, String type, int fileId,String title, String content, String url, String img) {
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_share);
        dialog.setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.llWechat, (view, tipsDialog) -> {
                    showShare(type,fileId, Wechat.NAME, title,content, url,img);
                })
                .bindClick(R.id.llWechatMoment, (view, tipsDialog) -> {
                    showShare(type,fileId, WechatMoments.NAME, title,content, url,img);
                })
                .bindClick(R.id.llSina, (view, tipsDialog) -> {
                    showShare(type,fileId, SinaWeibo.NAME, title,content, url,img);
                })
                .bindClick(R.id.llQQ, (view, tipsDialog) -> {
                    showShare(type,fileId, QQ.NAME, title,content, url,img);
                })
                .bindClick(R.id.llQQKj, (view, tipsDialog) -> {
                    showShare(type,fileId, QQ.NAME, title,content, url,img);
                })
                .bindClick(R.id.llLink, (view, tipsDialog) -> {
                    ToastUtil.showToast("Link");
                })
                .bindClick(R.id.llPic, (view, tipsDialog) -> {
                    ToastUtil.showToast("海豹");
                })
                .setDimAplha(0.45f)
                .show();
    }


    /**
     * @param platform 要分享到的平台
     */
    private static void showShare(String platform,String title,String content, String url, String img) {
        // A new OnekeyShare is built per call. A non-null platform is set so the share goes to
        // that platform; a null platform skips setPlatform.
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台，和点击后的响应
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        //分享网络图片
        oks.setImageUrl(img);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);



        // The service is fetched before the share starts and captured by the listener for the
        // later report.
        ApiServices httpService = HttpClient.getSingleton().getService(ApiServices.class);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e("onComplete");
                // On completion, reads the stored user. A null user, meaning nothing is stored,
                // skips the report, and an unreadable one opens login through getUserInfo.
                UserInfo userInfo = SPUtils.getUserInfo();
                if (userInfo == null) {
                    return;
                }
                // Reports with the USER_INFO key constant as the first argument and the current
                // user id as the second. success only defers to HttpObserver's own handling.
                httpService.getLiteraryShare(SPUtils.USER_INFO, userInfo.getUserId())
                        .subscribe(new HttpObserver<Result<UserInfo>>() {
                            @Override
                            protected void success(Result<UserInfo> userInfoResult) {
                                super.success(userInfoResult);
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


        // Shown on MobSDK's context rather than on the Activity that was passed to share.
        oks.show(MobSDK.getContext());
    }


    /**
     * @param platform 要分享到的平台
     */
    private static void showShare(String type,int fileId,String platform,String title,String content, String url, String img) {
        // Set up the same way as the five-argument showShare; only the listener differs.
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台，和点击后的响应
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        //分享网络图片
        oks.setImageUrl(img);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);


        ApiServices httpService = HttpClient.getSingleton().getService(ApiServices.class);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Unlike the other variant, each callback here also shows a toast. Completion
                // reports type together with fileId as a string, so fileId 42 becomes "42", and
                // the stored user is not read.
                ToastUtil.showToast("onComplete");
                LogUtils.e("onComplete");
                httpService.getLiteraryShare(type, String.valueOf(fileId)).subscribe(new HttpObserver<Result<UserInfo>>() {
                    @Override
                    protected void success(Result<UserInfo> userInfoResult) {
                        super.success(userInfoResult);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("onError");
                LogUtils.e("onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("onCancel");
                LogUtils.e("onCancel");
            }
        });


        oks.show(MobSDK.getContext());
    }

}
