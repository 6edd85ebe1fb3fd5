/*
 * Hosts the literary circle board as a tab strip over a pager, with one page per label fetched
 * from the server plus a leading page built locally. An optional location sets the tag text and is
 * passed to every page, and the pages use it to switch to location-based queries. Reselecting the
 * current tab refreshes that page through autoRefresh. The video player is paused, resumed and
 * released along with this fragment's lifecycle.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.widget.CustomViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class LiteraryCircleTabFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected CustomViewPager viewPager;
    /**
     * Null when the fragment was created without a location; the pages treat null as the feed
     * without location.
     */
    private AMapLocation location;
    /**
     * Title and fragment pairs backing the pager. autoRefresh indexes this list by tab position,
     * so it must keep the same order as the tabs.
     */
    protected List<FragmentPagerModel> fragmentPagerModels = new ArrayList<>();
    public static LiteraryCircleTabFragment newInstance(AMapLocation location) {
        Bundle args = new Bundle();
        args.putParcelable("location", location);
        LiteraryCircleTabFragment fragment = new LiteraryCircleTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Tag is inherited. It gets a fixed suffix when there is no location, and otherwise the
        // prefix 板报- followed by the city of the location.
        location = arguments.getParcelable("location");
        if (location == null) {
            Tag = "板报-发现";
        } else {
            Tag = "板报-" + location.getCity();
            LogUtils.d("Provider:" + location.getProvider());
        }
        LogUtils.d("Tag:" + Tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_tab_fragment;
    }

    @Override
    public void initView() {
        viewPager.setPagingEnabled(true);
        viewPager.setOffscreenPageLimit(0);
        // Linking before any adapter exists lets the tab strip build its tabs from the page titles
        // once the network callback sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a reselect refreshes; switching to another tab just shows that page.
                autoRefresh();
            }
        });
        LiteraryCircleApiService.instance.listLabelGet().subscribe(new HttpObserver<Result<List<LiteraryCircleLabel>>>() {
            @Override
            protected void success(Result<List<LiteraryCircleLabel>> result) {
                super.success(result);
                List<LiteraryCircleLabel> data = result.getData();
                // A label with only a name set, so it has no id or code, is inserted at position 0
                // and becomes the first tab.
                LiteraryCircleLabel label = new LiteraryCircleLabel();
                label.setName("全部");
                data.add(0, label);
                // Clearing first keeps the list from doubling if the labels arrive again.
                fragmentPagerModels.clear();
                for (LiteraryCircleLabel literaryCircleLabel : data) {
                    fragmentPagerModels.add(new FragmentPagerModel(literaryCircleLabel.getName(), LiteraryCircleTabSubFragment.newInstance(literaryCircleLabel, location)));
                }
                // A new adapter each time replaces every page built from an earlier list.
                viewPager.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragmentPagerModels));
            }
        });
    }

    @Override
    public void autoRefresh() {
        try {
            // position and p are only logged; p, the selected tab, chooses which page to refresh.
            int position = viewPager.getCurrentItem();
            int p = tabLayout.getSelectedTabPosition();
            LogUtils.d(position);
            LogUtils.d(p);
            // Before the labels have loaded, the list is empty and get throws. The catch below
            // absorbs that, and any other failure, by printing the stack trace.
            BaseFragment baseFragment = (BaseFragment) fragmentPagerModels.get(p).getFragment();
            baseFragment.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video playback while this screen is not in front.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
