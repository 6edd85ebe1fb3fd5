/*
 * Fragment counterpart of the tab activity base: it shows fragmentPagerModels as pages under tabs
 * inside this fragment's layout. The list must be filled before initView runs, because the
 * offscreen limit, adapter, tab visibility and tab mode are all taken from its size at that
 * moment.
 */
package com.selvovel.interest.base;

import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabFragment extends BaseFragment {

    protected List<FragmentPagerModel> fragmentPagerModels = new ArrayList<>();

    @BindView(R.id.viewPager)
    protected CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;


    @Override
    public int getLayoutId() {
        return R.layout.base_tab_layout;
    }

    @Override
    public void initView() {
        viewPager.setPagingEnabled(true);
        viewPager.setOffscreenPageLimit(fragmentPagerModels.size());
        // Uses this fragment's child fragment manager, so the pages belong to this fragment.
        viewPager.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragmentPagerModels));
        tabLayout.setupWithViewPager(viewPager);
        // A single page hides the tabs and locks swiping; more than four pages switch the strip to
        // scrolling tabs.
        boolean isEnable = fragmentPagerModels.size() > 1;
        viewPager.setPagingEnabled(isEnable);
        tabLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        tabLayout.setTabMode(fragmentPagerModels.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}
