package com.selvovel.interest.activity;

import android.text.TextUtils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserEditActivity;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.utils.ExampleUtil;
import com.selvovel.interest.utils.SPUtils;

/**
 * 引导页: shown by the splash screen until it is passed once for the current version code; then
 * it routes on to login, profile edit or the main screen as the splash screen does.
 */
public class UserGuildActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_guild_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.start_tv).setOnClickListener(v -> start());
    }

    private void start() {
        SPUtils.setGuide(false, ExampleUtil.getAppVersionCode());
        if (TextUtils.isEmpty(SPUtils.getUserToken())) {
            UserLoginActivity.open();
        } else {
            UserInfo userInfo = SPUtils.getUserInfo();
            if (userInfo != null && userInfo.isFristLogin()) {
                UserEditActivity.start(activity);
            } else {
                openActivity(MainActivity.class);
            }
        }
        finish();
    }
}
