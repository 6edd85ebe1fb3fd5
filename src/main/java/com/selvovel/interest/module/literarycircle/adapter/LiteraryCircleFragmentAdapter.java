/*
 * Feeds a view pager from a list of models that each pair a fragment with its tab title. The
 * count, titles and fragments are all read from that one list by position.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvovel.interest.model.FragmentPagerModel;

import java.util.List;

public class LiteraryCircleFragmentAdapter extends FragmentStatePagerAdapter {

    private List<FragmentPagerModel> fragmentPagerModels;

    public LiteraryCircleFragmentAdapter(FragmentManager fm, List<FragmentPagerModel> fragmentPagerModels) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so the caller's edits to it are seen on the
        // next query.
        this.fragmentPagerModels = fragmentPagerModels;
    }

    @Override
    public int getCount() {
        return fragmentPagerModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentPagerModels.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentPagerModels.get(position).getFragment();
    }

    @Override
    public int getItemPosition(Object object) {
        // 解决notifyDataSetChanged()方法不生效的问题
        return POSITION_NONE;
    }
}
