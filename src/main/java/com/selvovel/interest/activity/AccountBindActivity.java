/*
 * Authorizes the chosen platform through ShareSDK, then reports the binding for the logged-in user
 * to the server. The ACCOUNT passed as extra "param" gives both the title shown and the ShareSDK
 * platform name. When authorization succeeds, the code moves to the UI thread and calls bind.
 * bind's observer shows loading, toasts the result and closes the screen on success.
 */
package com.selvovel.interest.activity;

import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.util.HashMap;

/**
 * Binds a third-party account: the platform (extra "param") authorizes, then the binding is saved
 * for the current user.
 */
public class AccountBindActivity extends BaseActivity {

    /**
     * Each constant pairs the label shown in the title bar with the ShareSDK platform NAME used to
     * look that platform up.
     */
    public enum ACCOUNT {
        WECHAT("微信", Wechat.NAME),
        WEIBO("微博", SinaWeibo.NAME),
        QQ("QQ", cn.sharesdk.tencent.qq.QQ.NAME);

        private final String title;
        private final String platform;

        ACCOUNT(String title, String platform) {
            this.title = title;
            this.platform = platform;
        }
    }

    private ACCOUNT account;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        // initView reads account.title, so it needs this extra to be set and initData to have run
        // first.
        account = (ACCOUNT) getIntent().getSerializableExtra("param");
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("绑定" + account.title);
        ((TextView) findViewById(R.id.name_tv)).setText(account.title);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.bind_tv).setOnClickListener(v -> authorize());
    }

    private void authorize() {
        Platform platform = ShareSDK.getPlatform(account.platform);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // ShareSDK callbacks can arrive off the main thread, so both outcomes are moved
                // onto it before they touch the UI or show a toast.
                runOnUiThread(() -> bind());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(() -> ToastUtil.showToast("授权失败"));
            }

            // A cancelled authorization does nothing and leaves the screen open.
            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        platform.authorize();
    }

    private void bind() {
        // The request carries only the current user id from SPUtils.
        httpService.SYS_BIND_ACCOUNT(SPUtils.getUserInfo().getUserId()).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                // Loading shows when the request starts and is dismissed in complete, on both
                // success and error.
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showToast("绑定成功");
                finish();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }
}
