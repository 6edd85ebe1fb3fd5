/*
 * Search results screen built as three tabs for posts, users and labels, each page created with
 * the same keyword and added to the fragmentPagerModels list the base tab fragment holds.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.os.Bundle;

import com.selvovel.interest.base.BaseTabFragment;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserSearchFragment;

public class LiteraryCircleSearchFragment extends BaseTabFragment {

    public static LiteraryCircleSearchFragment newInstance(String keyword){
        LiteraryCircleSearchFragment fragment = new LiteraryCircleSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The keyword is read back under the same key newInstance stored it with; a null keyword
        // is passed on unchanged to all three pages.
        String keyword = getArguments().getString("keyword");
        fragmentPagerModels.add(new FragmentPagerModel("帖子", LiteraryCircleSearchLiteraryFragment.newInstance(keyword)));
        fragmentPagerModels.add(new FragmentPagerModel("用户", UserSearchFragment.newInstance(keyword)));
        fragmentPagerModels.add(new FragmentPagerModel("标签", LiteraryCircleSearchLabelFragment.newInstance(keyword)));
    }
}
