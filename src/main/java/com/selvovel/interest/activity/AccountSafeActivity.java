/*
 * Shows the account and security screen, whose fields and click methods are wired through
 * ButterKnife's @BindView and @OnClick. initView sets the title and picks the password item's
 * label. Taps on the password item open UpdatePwdActivity, and taps on the three account items
 * open AccountBindActivity with a Serializable "param" naming the account. The log-out button
 * clears the push alias, sends a logout request, opens the login screen, logs out the EMClientUtil
 * session and closes this screen.
 */
package com.selvovel.interest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.service.TagAliasOperatorHelper;
import com.selvovel.interest.utils.EMClientUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.SettingItem;

public class AccountSafeActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.siPwd)
    SettingItem siPwd;
    @BindView(R.id.siWechat)
    SettingItem siWechat;
    @BindView(R.id.siSina)
    SettingItem siSina;
    @BindView(R.id.siQQ)
    SettingItem siQQ;
    @BindView(R.id.tvLogOut)
    TextView tvLogOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        top_title_tv.setText("账号和安全");
        // The label depends on a stored flag: when getUserFirstPassword() is true the item offers
        // to set a password, otherwise to change the existing one.
        siPwd.setTitle(SPUtils.getUserFirstPassword()?"设置密码":"修改密码");
    }

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    /**
     * Local teardown does not wait for the server. The request is only subscribed, and then the
     * login screen opens, the chat session is logged out and the activity finishes straight away.
     * The success callback's own finish can arrive later.
     */
    @OnClick(R.id.tvLogOut)
    void tvLogOut() {
        removeJgAlias();
        httpService.userLogOut()
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        finish();
                    }

                    @Override
                    protected void error(String errorMessage) {
                        super.error(errorMessage);
                    }
                });
        UserLoginActivity.open();
        EMClientUtil.logout();
        finish();
    }

    /**
     * Builds a delete request with an empty alias and hands it to the singleton helper.
     */
    private void removeJgAlias(){
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        // The delete action with an alias action flag is handed to the helper as-is.
        bean.action = TagAliasOperatorHelper.ACTION_DELETE;
        bean.alias = "";
        bean.isAliasAction = true;
        // The helper's static sequence field is passed as the request number; this method reads it
        // but never changes it.
        TagAliasOperatorHelper.getInstance().handleAction(this,TagAliasOperatorHelper.sequence,bean);
    }

    /**
     * All four setting items share this handler, and the switch tells them apart by view id. The
     * three account cases differ only in the AccountBindActivity.ACCOUNT value stored under the
     * "param" key.
     */
    @OnClick({R.id.siPwd, R.id.siWechat, R.id.siSina, R.id.siQQ})
    void showClick(View view) {
        switch (view.getId()) {
            case R.id.siPwd:
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.siWechat:
                Bundle bundle0 = new Bundle();
                bundle0.putSerializable("param", AccountBindActivity.ACCOUNT.WECHAT);
                openActivity(AccountBindActivity.class, bundle0);
                break;
            case R.id.siSina:
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", AccountBindActivity.ACCOUNT.WEIBO);
                openActivity(AccountBindActivity.class, bundle);
                break;
            case R.id.siQQ:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("param", AccountBindActivity.ACCOUNT.QQ);
                openActivity(AccountBindActivity.class, bundle1);
                break;
        }
    }

}
