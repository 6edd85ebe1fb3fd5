/*
 * Activity base that shows a title bar and a set of fragment pages under tabs. Subclasses supply
 * the title and fill fragmentPagerModels. initView reads that list once, so it must be complete
 * when initView runs; it then builds the pager adapter on the activity's fragment manager.
 */
package com.selvovel.interest.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity extends BaseActivity {

    protected List<FragmentPagerModel> fragmentPagerModels = new ArrayList<>();

    @BindView(R.id.top_title_layout)
    protected View top_title_layout;

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;

    @BindView(R.id.viewPager)
    protected CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    protected abstract String getTopTitle();


    @Override
    public int getLayoutId() {
        return R.layout.base_tab_activity;
    }

    @Override
    public void initView() {
        top_title_tv.setText(getTopTitle());
        viewPager.setPagingEnabled(true);
        // Setting the offscreen limit to the page count keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragmentPagerModels.size());
        viewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragmentPagerModels));
        tabLayout.setupWithViewPager(viewPager);
        // With one page, swiping is turned off and the tab strip is hidden; more than four tabs
        // scroll, so five pages scroll while four share the width.
        boolean isEnable = fragmentPagerModels.size() > 1;
        viewPager.setPagingEnabled(isEnable);
        tabLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        tabLayout.setTabMode(fragmentPagerModels.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    @OnClick({R.id.back_iv})
    protected void close(){
        finish();
    }

}
