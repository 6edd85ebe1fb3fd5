/*
 * Wires each row of the settings screen to the screen it opens. The only state it reads is the
 * stored user info, which it uses to open the friend list filtered to the current user's
 * blacklist.
 */
package com.selvovel.interest.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.module.room.activity.RoomOpenActivity;
import com.selvovel.interest.module.user.activity.UserAddressActivity;
import com.selvovel.interest.utils.SPUtils;

/**
 * 设置: account and security, the blacklist, delivery addresses and the room application.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("设置");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.account_safe_si).setOnClickListener(v -> openActivity(AccountSafeActivity.class));
        findViewById(R.id.black_si).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // MyFriendActivity reads both extras: the list type selects the blacklist, and the
            // user id is the signed-in user's own. That id is taken from the stored user info at
            // click time, not when the screen was built.
            bundle.putSerializable(MyFriendActivity.PARAM, MyFriendActivity.Type.BLACK);
            bundle.putString(MyFriendActivity.USER_ID, SPUtils.getUserInfo().getUserId());
            openActivity(MyFriendActivity.class, bundle);
        });
        findViewById(R.id.address_si).setOnClickListener(v -> openActivity(UserAddressActivity.class));
        findViewById(R.id.room_open_si).setOnClickListener(v -> RoomOpenActivity.start(activity));
    }
}
