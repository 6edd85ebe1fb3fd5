/*
 * Message center with two tabs, notices first and private messages second. The tabs follow the
 * order in which they are added to fragmentPagerModels after the base class's initData, and the
 * top title is fixed.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserMsgFragment;
import com.selvovel.interest.module.user.fragment.UserNoticeFragment;

/**
 * 消息中心: the notice counters (UserNoticeFragment) and the private messages (UserMsgFragment).
 */
public class UserMsgActivity extends BaseTabActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserMsgActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Add order is tab order, so swapping these two lines swaps the tabs.
        fragmentPagerModels.add(new FragmentPagerModel("通知", new UserNoticeFragment()));
        fragmentPagerModels.add(new FragmentPagerModel("私信", new UserMsgFragment()));
    }

    @Override
    protected String getTopTitle() {
        return "消息";
    }
}
