/*
 * Opens the user's favourites screen, a tab page that the base class builds from the fragment
 * pages listed in initData.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;

import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserCollectAlbumFragment;
import com.selvovel.interest.module.user.fragment.UserCollectLiteraryFragment;
import com.selvovel.interest.module.user.fragment.UserCollectVideoFragment;

public class UserCollectActivity extends BaseTabActivity {
    /**
     * Builds an explicit intent with no extras, so the screen takes no input from its caller.
     */
    public static void start(Context act) {
        Intent intent = new Intent();
        intent.setClass(act, UserCollectActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        fragmentPagerModels.add(new FragmentPagerModel("专辑", UserCollectAlbumFragment.newInstance()));
        fragmentPagerModels.add(new FragmentPagerModel("帖子", UserCollectLiteraryFragment.newInstance()));
        // The remove(2) call below drops an entry by position, so reordering or inserting entries
        // here changes which page disappears.
        fragmentPagerModels.add(new FragmentPagerModel("视频", UserCollectVideoFragment.newInstance()));
        // the video tab is not shown
        fragmentPagerModels.remove(2);
    }

    @Override
    protected String getTopTitle() {
        return "我的收藏";
    }
}
