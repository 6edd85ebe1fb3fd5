/*
 * Shows a tabbed pager of literary categories for one mode, chosen by the index argument. initData
 * fetches the category list, prepends a local entry, gives every category a local first child, and
 * builds one LiteraryTabSubFragment page per category. The lists data and fragmentPagerModels stay
 * position-aligned, and notifyDataSetChanged relies on that to reapply each page's stored
 * subcategory from SPUtils, keyed by index and category code. The more icon opens
 * LiteraryTypeActivity with the list, and its result is saved back to SPUtils and reapplied.
 * Reselecting a tab refreshes the current page, and the lifecycle hooks pass pause, resume and
 * release on to GSYVideoManager.
 */
package com.selvovel.interest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryTypeActivity;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.CustomViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiteraryTabFragment extends BaseFragment {

    /**
     * Argument key for the mode index. A value of 1 or 2 decides which endpoint and detail screen
     * the sub pages use.
     */
    public static final String PARAM_TYPE_INDEX = "index";

    /**
     * Request code sent to LiteraryTypeActivity and matched again in onActivityResult.
     */
    public static final int REQUEST_DATA_CHOOSE = 10000;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected CustomViewPager viewPager;

    protected MyFragmentStatePagerAdapter pagerAdapter;

    /**
     * Read from the arguments in initData. It is also the key SPUtils stores chosen subcategories
     * under, so each mode keeps its own selections.
     */
    protected int index = 0;


    /**
     * Position i here matches page i in fragmentPagerModels. Position 0 is the locally added
     * entry, whose code is never set.
     */
    protected List<LiteraryType> data = new ArrayList();
    /**
     * The same list object is handed to pagerAdapter, so clearing and refilling it and then
     * notifying the adapter changes the pages.
     */
    protected List<FragmentPagerModel> fragmentPagerModels = new ArrayList();

    public static LiteraryTabFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE_INDEX, index);
        LiteraryTabFragment fragment = new LiteraryTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_literary_discover;
    }


    @Override
    public void initView() {
        viewPager.setPagingEnabled(true);
        viewPager.setOffscreenPageLimit(0);
        // The adapter is built over a list that is still empty, so pages appear only after the
        // request in initData succeeds. Child fragment manager because the pages are nested in
        // this fragment.
        pagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragmentPagerModels);
        viewPager.setAdapter(pagerAdapter);
        // TabLayout takes its labels from the adapter's page titles and rebuilds them when the
        // adapter reports a change, so retitled pages show up after notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only reselecting the current tab triggers a refresh. Picking a different tab
                // just moves the pager.
                autoRefresh();
            }
        });
    }

    @Override
    public void autoRefresh() {
        try {
            // The cast holds because initData only ever adds LiteraryTabSubFragment pages. Before
            // data arrives the list is empty, get throws, and the catch prints the error.
            LiteraryTabSubFragment fragment = (LiteraryTabSubFragment) fragmentPagerModels.get(viewPager.getCurrentItem()).getFragment();
            fragment.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        index = getArguments().getInt(PARAM_TYPE_INDEX);
        // Index 1 picks one tag label, and any other value picks the other.
        Tag = index == 1 ? "文艺圈-发现" : "文艺圈-专辑";
        httpService.getLiteraryType()
                .subscribe(new HttpObserver<Result<List<LiteraryType>>>() {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                    }

                    @Override
                    protected void success(Result<List<LiteraryType>> data) {
                        super.success(data);
                        // Both lists are cleared together so they stay aligned with no duplicate
                        // pages if success runs again.
                        LiteraryTabFragment.this.data.clear();
                        fragmentPagerModels.clear();
                        LiteraryTabFragment.this.data.addAll(data.getData());

                        // Local category that becomes page 0. Only its name is set.
                        LiteraryType literaryType = new LiteraryType();
                        literaryType.setName("全部");
                        LiteraryTabFragment.this.data.add(0, literaryType);
                        for (LiteraryType literary : LiteraryTabFragment.this.data) {
                            List<LiteraryType.ChildBean> childBeans = literary.getChild();
                            // Categories without a child list get a new one, so every category
                            // ends up with the local child at position 0. That shifts server
                            // children by one.
                            if (childBeans == null) {
                                childBeans = new ArrayList<>();
                            }
                            LiteraryType.ChildBean childBean = new LiteraryType.ChildBean();
                            childBean.setName("全部");
                            childBeans.add(0, childBean);
                            literary.setChild(childBeans);
                            // The page receives the category after its child list has been
                            // changed, and the tab title starts as the category name.
                            fragmentPagerModels.add(new FragmentPagerModel(literary.getName(), LiteraryTabSubFragment.newInstance(index, literary)));
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 设置子类别
     */
    private void notifyDataSetChanged() {
        // Maps a category code to the chosen child code for this index.
        HashMap<String, String> map = SPUtils.getLiteraryTypeData(index);
        for (int i = 0; i < data.size(); i++) {
            LiteraryType literaryType = data.get(i);
            String subType = map.get(literaryType.getCode());
            FragmentPagerModel model = fragmentPagerModels.get(i);
            LiteraryTabSubFragment fragment = (LiteraryTabSubFragment) model.getFragment();
            for (LiteraryType.ChildBean childBean : literaryType.getChild()) {
                // TextUtils.equals treats two nulls as equal. With nothing stored (subType null),
                // the child whose code is null is the one checked, and every other child is
                // unchecked.
                boolean checked = TextUtils.equals(subType, childBean.getCode());
                childBean.setChecked(checked);
                if (checked) {
                    // Example: if the stored code matches a child named Poetry, the tab reads
                    // Poetry. If subType is null or empty, the match keeps the category's own
                    // name.
                    model.setTitle(TextUtils.isEmpty(subType) ? literaryType.getName() : childBean.getName());
                    // The page reloads only if this code differs from the one it already has.
                    fragment.setSubCode(subType);
                }
            }
        }
        // Makes the new titles and selections reach the pager and tabs.
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_more)
    protected void more() {
        // Passes the aligned list so the position returned in the result indexes both data and the
        // pages.
        LiteraryTypeActivity.open(activity, data, REQUEST_DATA_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map is read on every result, but it is written back only for this request code with
        // RESULT_OK.
        HashMap<String, String> map = SPUtils.getLiteraryTypeData(index);
        if (requestCode == REQUEST_DATA_CHOOSE && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            int childPosition = data.getIntExtra("childPosition", -1);
            // childPosition indexes the child list including the local first child, so the stored
            // code is that child's code.
            map.put(this.data.get(position).getCode(), this.data.get(position).getChild().get(childPosition).getCode());
            SPUtils.setLiteraryTypeData(index, map);
            // Moves to the chosen category's page before the selections are reapplied.
            viewPager.setCurrentItem(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
        GSYVideoManager.releaseAllVideos();
    }
}
