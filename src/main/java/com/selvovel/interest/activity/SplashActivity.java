/*
 * Shows the splash screen and decides where the app starts. First the user must accept the
 * user-agreement dialog for the current app version code. Then storage permissions are requested,
 * and the area list is downloaded unless one is already cached. After a 2-second delay on
 * mHandlerm, startActivity picks the guide, login, profile-edit or main screen. onDestroy clears
 * and nulls that handler, which is why complete() checks it for null before posting.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.dialog.UserAgreementDialog;
import com.selvovel.interest.entity.Province;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserEditActivity;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ExampleUtil;
import com.selvovel.interest.utils.LocationUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashActivity extends BaseActivity {
    /**
     * Posts the delayed startActivity calls. It is emptied and set to null in onDestroy, so any
     * navigation still pending is dropped once the screen is gone.
     */
    private Handler mHandlerm = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//窗口方向？
        if (!SPUtils.isAgree(ExampleUtil.getAppVersionCode())) {
            // 用户协议与隐私政策: agreeing goes on to the permissions, refusing closes the app
            UserAgreementDialog.getInstance().setUserRefuse(agree -> {
                // Agreeing runs initView again, so the agreement check is repeated and, if it now
                // passes, the permission request follows; refusing closes the splash.
                if (agree) initView(); else finish();
            });
            UserAgreementDialog.getInstance().showDialog(this);
            return;
        }
        RxPermissions rxPermission = new RxPermissions(this);
        // Both permissions go in one request, which emits a single boolean that is true only when
        // every listed permission is granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        downArea();
                    } else {
                        ToastUtil.showToast("\u6743\u9650\u62d2\u7edd,\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528");
                        finish();
                    }
                });
    }

    /**
     * 项目启动入口
     **/
    private void startActivity() {
        // The checks run in priority order: the guide first, then a missing token (login), then an
        // unfinished profile. Every branch ends with the finish() call below.
        boolean isShowGuild = SPUtils.isGuide(ExampleUtil.getAppVersionCode());
        if (isShowGuild) {
            //显示引导页
            Intent intent = new Intent();
            intent.setClass(activity, UserGuildActivity.class);
            startActivity(intent);
        } else if (TextUtils.isEmpty(SPUtils.getUserToken())) {
            //登陆了吗？
            Thread t = new Thread() {
                @Override
                public void run() {
                    // The login screen is opened from a new thread rather than from this call
                    // directly.
                    UserLoginActivity.open();
                }
            };
            t.start();
        } else {
            //判断注册后是否填写过资料
            UserInfo userInfo = SPUtils.getUserInfo();
            // A null stored user counts as a finished profile and goes to the main screen.
            if (userInfo != null && userInfo.isFristLogin()) {
                UserEditActivity.start(activity);
            } else {
                openActivity(MainActivity.class);
            }
        }
        // Closing the splash after launching the next screen keeps Back from returning here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler drops any pending startActivity; setting it to null is what
        // complete() tests for.
        mHandlerm.removeCallbacksAndMessages(null);
        mHandlerm = null;
    }

    /**
     * 下载服务器上的地区信息
     */
    private void downArea() {
        // With provinces already cached, the network is skipped and only the same 2-second delay
        // applies.
        if (!LocationUtils.getInstance().getProvices().isEmpty()) {
            mHandlerm.postDelayed(() -> startActivity(), 2000);
            return;
        }
        ApiServices.instance.downloadArea().subscribe(new HttpObserver<List<Province>>() {
            @Override
            protected void start() {
                showLoading();
            }

            @Override
            protected void success(List<Province> data) {
                super.success(data);
                // Saving runs on its own thread. The navigation posted in complete() does not wait
                // for the save to end.
                new Thread() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().svaeArea(data);
                    }
                }.start();

            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
                if (mHandlerm != null) {
                    // Navigation is posted from complete() rather than success(), so it follows
                    // the request's end.
                    mHandlerm.postDelayed(() -> startActivity(), 2000);
                }
            }
        });
    }

}
