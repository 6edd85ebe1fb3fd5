/*
 * Feeds a view pager from a list of FragmentPagerModel entries, each giving a page's title and
 * fragment; count, title and page all index into the same list. As a FragmentStatePagerAdapter, it
 * lets the pager destroy off-screen pages, save their state and call getItem again later.
 */
package com.selvovel.interest.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvovel.interest.model.FragmentPagerModel;

import java.util.List;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor stores the caller's list itself, so later changes to it change the count;
     * the pager must then be notified.
     */
    private List<FragmentPagerModel> fragmentPagerModels;


    public MyFragmentStatePagerAdapter(FragmentManager fm, List<FragmentPagerModel> fragmentPagerModels) {

        super(fm);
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
}
