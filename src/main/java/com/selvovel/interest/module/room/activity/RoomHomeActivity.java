/*
 * Hosts a single RoomHomeFragment inside the shared tab container with an empty tab label, then
 * hides the container's title bar and tab strip so only the fragment shows. Setting
 * fitsSystemWindows on the title layout's parent lets that container pad its content for the
 * system bars once the title bar is gone.
 */
package com.selvovel.interest.module.room.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.room.fragment.RoomHomeFragment;

public class RoomHomeActivity extends BaseTabActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomHomeActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        fragmentPagerModels.add(new FragmentPagerModel("", new RoomHomeFragment()));
    }

    @Override
    public void initView() {
        super.initView();
        View parent = (View) top_title_layout.getParent();
        parent.setFitsSystemWindows(true);
        top_title_layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getTopTitle() {
        return "自习室";
    }
}
