/*
 * Order list screen with four tabs, each a UserOrderFragment built with an index from 0 to 3. Each
 * tab title must stay paired with the index passed for it, since the index is the only thing that
 * differs between the four fragments.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserOrderFragment;

/**
 * 我的订单: one UserOrderFragment tab per order kind, in its index order.
 */
public class UserOrderActivity extends BaseTabActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserOrderActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Indices run 0, 1, 2, 3 in tab order.
        fragmentPagerModels.add(new FragmentPagerModel("文艺圈", UserOrderFragment.newInstance(0)));
        fragmentPagerModels.add(new FragmentPagerModel("派对", UserOrderFragment.newInstance(1)));
        fragmentPagerModels.add(new FragmentPagerModel("招募", UserOrderFragment.newInstance(2)));
        fragmentPagerModels.add(new FragmentPagerModel("活动室", UserOrderFragment.newInstance(3)));
    }

    @Override
    protected String getTopTitle() {
        return "我的订单";
    }
}
