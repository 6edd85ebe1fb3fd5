/*
 * Shows the user's withdrawal history as a single page inside the shared tab screen, opened
 * through start.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserCashsFragment;

public class UserCashsActivity extends BaseTabActivity {
    public static void start(Context act) {
        Intent intent = new Intent();
        intent.setClass(act, UserCashsActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only one page is registered, titled with the same text as the top bar.
        fragmentPagerModels.add(new FragmentPagerModel("提现记录", UserCashsFragment.newInstance()));
    }

    @Override
    public void initView() {
        super.initView();
        // With just one page the tab strip adds nothing, so it is hidden once the base setup has
        // run.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getTopTitle() {
        return "提现记录";
    }

    @Override
    public int getLayoutId() {
        // Replaces the base layout with one specific to this screen.
        return R.layout.user_cashs_activity;
    }
}
