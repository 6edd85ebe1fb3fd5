/*
 * Handles sign-in by phone number with either a password or an SMS verification code. Text
 * watchers keep trimmed copies of the inputs, and a checkbox switches both which input block is
 * visible and which path login() takes. Both paths post to UserApiService and on success hand the
 * result to OpenMainActivity. OpenMainActivity stores the token, fetches the full profile by user
 * id and passes it to saveUserInfo, which sets the push alias, stores the profile and picks the
 * next screen before this activity finishes. open() returns the app to this screen from anywhere.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.model.LogoutEvent;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.CountDownUtils;
import com.selvovel.interest.utils.EMClientUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.rxbus2.RxBus;

/**
 * Description:登录注册账号页面
 */

public class UserLoginActivity extends BaseActivity {


    @BindView(R.id.phone_iv)
    protected View phone_iv;

    @BindView(R.id.pwd_iv)
    protected View pwd_iv;

    @BindView(R.id.code_iv)
    protected View code_iv;

    @BindView(R.id.desc_tv)
    protected View desc_tv;

    @BindView(R.id.code_tv)
    protected TextView code_tv;

    @BindView(R.id.code_layout)
    protected View code_layout;

    @BindView(R.id.pwd_layout)
    protected View pwd_layout;

    /**
     * Created in initView around code_tv and released in onDestroy.
     */
    private CountDownUtils mCountDownUtils;

    private String phone;
    private String passWord;
    private String verificationCode;

    /**
     * Follows the checkbox; it stays false, meaning code login, until the box is ticked.
     */
    private boolean isPwdLogin = false;


    /**
     * Posts LogoutEvent before starting this screen, and clears the stored user info only after
     * startActivity. NEW_TASK is needed because the application context is not an activity, and
     * CLEAR_TOP removes activities above an existing login instance.
     */
    public static void open() {
        RxBus.getDefault().post(new LogoutEvent());
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        SPUtils.clearUserInfo();
    }

    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mCountDownUtils = CountDownUtils.create(code_tv);
    }


    @OnCheckedChanged(R.id.check)
    protected void choose(boolean checked) {
        isPwdLogin = checked;
        // In password mode the code row is removed and the description is hidden but keeps its
        // space (INVISIBLE rather than GONE).
        if (isPwdLogin) {
            code_layout.setVisibility(View.GONE);
            desc_tv.setVisibility(View.INVISIBLE);
            pwd_layout.setVisibility(View.VISIBLE);
        } else {
            code_layout.setVisibility(View.VISIBLE);
            desc_tv.setVisibility(View.VISIBLE);
            pwd_layout.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.phone)
    protected void phone(CharSequence phone) {
        // Trimmed so that input of only spaces counts as empty in the later checks.
        this.phone = phone.toString().trim();
        // The phone icon shows only while the field is empty; the password watcher below follows
        // the same rule.
        phone_iv.setVisibility(TextUtils.isEmpty(this.phone) ? View.VISIBLE : View.GONE);
    }


    @OnTextChanged(R.id.pwd)
    protected void passWord(CharSequence passWord) {
        this.passWord = passWord.toString().trim();
        pwd_iv.setVisibility(TextUtils.isEmpty(this.passWord) ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(R.id.code)
    protected void verificationCode(CharSequence verificationCode) {
        this.verificationCode = verificationCode.toString().trim();
    }

    @OnTextChanged(2131296501)
    protected void code(CharSequence code) {
        code_iv.setVisibility(TextUtils.isEmpty(code) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.login_code)
    protected void getVerficationCode() {
        // Only emptiness is checked; the number's format is not validated here.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
        } else {
            UserApiService.instance.loginCodePost(phone)
                    .subscribe(new HttpObserver<Result>() {
                        @Override
                        protected void start() {
                            super.start();
                            showLoading();
                            // The countdown starts when the request starts, not when it succeeds,
                            // so the timer on code_tv runs even if sending fails.
                            mCountDownUtils.startTiming();
                        }

                        @Override
                        protected void success(Result result) {
                            super.success(result);
                            Toast.makeText(mContext, "验证码发送成功", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        protected void complete() {
                            super.complete();
                            dismissLoading();
                        }
                    });
        }
    }

    @OnClick(R.id.login)
    public void login() {
        // The branch follows the last checkbox state, not which fields happen to be filled.
        if (isPwdLogin) {
            loginWithpassWord();
        } else {
            loginwithVerificationCode();
        }
    }

    /**
     * Phone and password must both be non-empty after trimming, or a toast is shown and nothing is
     * sent.
     */
    private void loginWithpassWord() {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        showLoading();
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("pwd", passWord);
        UserApiService.instance.loginWithPwdPost(phone, passWord)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        ToastUtil.showLongToast("登录成功");
                        OpenMainActivity(result);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }


    private void loginwithVerificationCode() {
        // Phone and code must both be non-empty after trimming before the request is made.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            return;
        }
        UserApiService.instance
                .loginWithCodePost(phone, verificationCode).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showLongToast("登录成功");
                OpenMainActivity(result);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    /**
     * The token and first-password value are stored before the profile request. Navigation happens
     * only when that second request succeeds, since its success callback is the only one that
     * calls saveUserInfo.
     */
    private void OpenMainActivity(Result<UserInfo> result) {
        LogUtils.d(new Gson().toJson(result.getData()));
        UserInfo userInfo = result.getData();
        SPUtils.setUserToken(userInfo.getToken());
        SPUtils.setUserFirstPassword(userInfo.getFirstPassword());
        UserApiService.instance.getUserInfoById(userInfo.getUserId())
                .subscribe(new HttpObserver<Result<UserInfo>>() {
                    @Override
                    protected void success(Result<UserInfo> result) {
                        super.success(result);
                        saveUserInfo(result);
                    }
                });
    }

    private void saveUserInfo(Result<UserInfo> result) {
        LogUtils.d(new Gson().toJson(result.getData()));
        synchronized (result) {
            try {
                UserInfo userInfo = result.getData();
                SPUtils.setUserInfo(userInfo);
                // Registers the user's name as the push alias with sequence number 0, then resumes
                // push delivery.
                JPushInterface.setAlias(UserLoginActivity.this, 0, userInfo.getName());
                JPushInterface.resumePush(UserLoginActivity.this);
                EMClientUtil.isLogin();
                // First-login users go to profile editing and all others go to MainActivity;
                // finish follows either way.
                if (result.getData() != null && result.getData().isFristLogin()) {
                    UserEditActivity.start(activity);
                } else {
                    openActivity(MainActivity.class);
                }
                finish();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown created in initView.
        mCountDownUtils.onDestory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_login_activity;
    }
}
