/*
 * Logs a user in by phone number with either a password or an SMS code, on one screen that
 * switches between the two modes. isPwdLogin picks the mode: chooseLoginWay flips it and relabels
 * the fields, while forgetPwd and login branch on it to request a code or send the matching login
 * call. A successful login goes through OpenMainActivity, which stores the user and token, sets a
 * push alias and opens the next screen. The countdown helper on the code button stops on a mode
 * change and on pause, and is released on destroy.
 */
package com.selvovel.interest.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.model.LogoutEvent;
import com.selvovel.interest.module.user.activity.UserEditActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.CountDownUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.rxbus2.RxBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    protected EditText et_phoneNumber;
    @BindView(R.id.et_pwd)
    protected EditText et_password;
    @BindView(R.id.tv_forget_password)
    protected TextView tv_forget_password;
    @BindView(R.id.tv_code_login)
    protected TextView tv_code_login;

    /**
     * Starts as true so that the first flip in initView lands in code-login mode.
     */
    private boolean isPwdLogin = true;
    private CountDownUtils mCountDownUtils;

    /**
     * Can be called from anywhere because it uses the application context. Starting an activity
     * from that context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP drops any screens above an
     * existing login screen. The logout event is posted before the stored user data is cleared.
     */
    public static void open(){
        RxBus.getDefault().post(new LogoutEvent());
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        SPUtils.clearUserInfo();
    }

    @Override
    public void initView() {
        // Runs before mCountDownUtils is created. This works only because the first flip takes the
        // code branch, which does not touch the helper.
        chooseLoginWay();
        mCountDownUtils = CountDownUtils.create(tv_forget_password);
    }

    @OnClick(R.id.tv_code_login)
    public void chooseLoginWay() { // 选择登陆方式
        isPwdLogin = !isPwdLogin;
        if (isPwdLogin) {
            // Stops any countdown running on the shared text view before password() resets its
            // label.
            mCountDownUtils.stopTiming();
            password();
        } else {
            verificationCode();
        }
    }

    @OnClick(R.id.tv_forget_password)
    public void forgetPwd() {
        // The same text view serves as the forgot-password link in password mode and as the
        // send-code button in code mode.
        if (isPwdLogin) forgetPassWord(); // 忘记密码
        else getVerficationCode();
    }

    private void forgetPassWord() {

    }

    private void getVerficationCode() {
        final String phoneNumber = et_phoneNumber.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent as the number.
        if(TextUtils.isEmpty(phoneNumber)){
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        ApiServices.instance.getPhontCode(phoneNumber)
            .subscribe(new HttpObserver<Result>(){
                @Override
                protected void start() {
                    super.start();
                    showLoading();
                }

                @Override
                protected void success(Result result) {
                    super.success(result);
                    // The countdown starts only in success, after the code request has gone
                    // through.
                    mCountDownUtils.startTiming();
                    Toast.makeText(mContext, "验证码发送成功", Toast.LENGTH_LONG).show();
                }

                @Override
                protected void complete() {
                    super.complete();
                    dismissLoading();
                }
            });
    }

    @OnClick(R.id.bt_login)
    public void login() {
        if (isPwdLogin) { // 密码登陆
            passWordLogin();
        } else { // 验证码登陆
            verificationCodeLogin();
        }
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty. In this mode the
     * second field holds the SMS code.
     */
    private void verificationCodeLogin() {
        final String phoneNumber = et_phoneNumber.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNumber)){
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        final String code = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            return;
        }
        ApiServices.instance.loginWithCode(phoneNumber,code)
            .subscribe(new HttpObserver<Result>(){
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

    private void passWordLogin() {
        final String phoneNumber = et_phoneNumber.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNumber)){
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        final String pwd = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        showLoading();
        // Password login posts a JSON body with "phone" and "pwd" keys, while code login passes
        // both values as separate arguments.
        JsonObject jo = new JsonObject();
        jo.addProperty("phone", phoneNumber);
        jo.addProperty("pwd", pwd);
        ApiServices.instance.loginWithPwd(jo)
                .subscribe(new HttpObserver<Result>(){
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
     * Switches the second field to a numeric code input: it is cleared, digits are shown unmasked,
     * and both text views are relabelled for code mode.
     */
    private void verificationCode() {
        tv_code_login.setText("密码登录");
        et_password.setHint("验证码");
        et_password.setText("");
        et_password.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_forget_password.setText("获取验证码");
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Clearing the text on every switch keeps a typed code from being sent as a password, and the
     * other way round.
     */
    private void password() {
        tv_code_login.setText("验证码登录");
        et_password.setText("");
        et_password.setHint("密码");
        tv_forget_password.setText("忘记密码");
        // The password input type, together with PasswordTransformationMethod, masks the typed
        // characters.
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 保存用户信息并打开主页
     */
    private void OpenMainActivity(Result<UserInfo> result) {
        // Any exception, for instance from a response with no user object, is caught and logged,
        // and the user stays on the login screen.
        synchronized (result) {
            try {
                UserInfo userInfo = result.getData();
                String token = userInfo.getToken();
                SPUtils.setUserInfo(userInfo);
                // The token is stored separately from the user info.
                SPUtils.setUserToken(token);
                JPushInterface.setAlias(this,0,userInfo.getName());
                JPushInterface.resumePush(this);
                // First-time users go to the profile editing screen instead of the main screen.
                // The login screen finishes in both cases.
                if(result.getData()!=null&&result.getData().isFristLogin()) {
                    UserEditActivity.start(activity);
                }else {
                    openActivity(MainActivity.class);
                }
                finish();
            } catch (Exception e){
                LogUtils.e(e);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown whenever the screen leaves the foreground.
        mCountDownUtils.stopTiming();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownUtils.onDestory();
    }
}
