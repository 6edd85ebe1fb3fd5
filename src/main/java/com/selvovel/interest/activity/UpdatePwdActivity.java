/*
 * Lets the user set a first password or change an existing one. initData reads setPwd from
 * SPUtils, and initView uses it. When setPwd is true, the old-password row is hidden and the
 * first-time endpoint is called; otherwise the old password is required and the update endpoint is
 * called. On success the stored flag is cleared, so later visits open in change mode.
 */
package com.selvovel.interest.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;

/**
 * 修改密码
 **/
public class UpdatePwdActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.top_title_layout)
    LinearLayout top_title_layout;
    @BindView(R.id.et_init)
    EditText etInit;

    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_repeat)
    EditText etRepeat;
    @BindView(R.id.bt_sure)
    TextView btSure;

    /**
     * True means no password has been set yet; the old password is not asked for.
     */
    private boolean setPwd;

    @BindView(R.id.llInit)
    LinearLayout llInit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        setPwd = SPUtils.getUserFirstPassword();
    }

    @Override
    public void initView() {
        llInit.setVisibility(setPwd ? View.GONE : View.VISIBLE);
        top_title_tv.setText(setPwd ? "\u8bbe\u7f6e\u5bc6\u7801" : "\u4fee\u6539\u5bc6\u7801");
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_sure)
    void updatePwd() {
        // Read in both modes and sent as "pwd", so in set mode it goes out as whatever the hidden
        // field holds, normally empty.
        String init = etInit.getText().toString();
        if (!setPwd) {
            if (TextUtils.isEmpty(init)) {
                ToastUtil.showToast("\u8bf7\u8f93\u5165\u521d\u59cb\u5bc6\u7801");
                return;
            }
        }
        String newPwdOne = etNew.getText().toString();
        if (TextUtils.isEmpty(newPwdOne)) {
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
            return;
        }
        String newPwdTwo = etRepeat.getText().toString();
        // Also catches an empty repeat field: "abc" against "" fails here.
        if (!newPwdOne.equals(newPwdTwo)) {
            ToastUtil.showToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }
        // The success and error callbacks both dismiss this loading indicator.
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pwd", init);
        jsonObject.addProperty("newPwdOne", newPwdOne);
        jsonObject.addProperty("newPwdTwo", newPwdTwo);
        (setPwd ? httpService.user_update_pwd_first(jsonObject) : httpService.updateUserPwd(jsonObject)).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                dismissLoading();
                ToastUtil.showToast(setPwd ? "\u8bbe\u7f6e\u5bc6\u7801\u6210\u529f" : "\u4fee\u6539\u5bc6\u7801\u6210\u529f");
                // Marks the password as set, so the next visit shows the old-password row.
                SPUtils.setUserFirstPassword(false);
                finish();
            }

            @Override
            protected void error(String msg) {
                dismissLoading();
                super.error(msg);
                // Shows the server's error message to the user.
                ToastUtil.showToast(msg);
            }
        });
    }


}
