/*
 * Builds the room home screen: it fetches the user's rooms and shows one tab per room, each backed
 * by a RoomHomeSubFragment. initMyRoom reloads both the room list and the unread-message badge. It
 * runs on onStart, whenever the fragment is shown again, and on pull-to-refresh. position records
 * the selected tab so that a rebuilt pager reopens on the same page.
 */
package com.selvovel.interest.module.room.fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.MsgCount;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.activity.UserInterestActivity;
import com.selvovel.interest.module.user.activity.UserMsgActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.widget.CustomViewPager;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomHomeFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    protected ZSmartRefreshLayout refreshLayout;
    @BindView(R.id.msgMarkLayout)
    protected MsgMarkLayout msgMarkLayout;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected CustomViewPager viewPager;
    /**
     * Index of the last selected tab. pageChange updates it, and it is restored after each reload.
     */
    private int position = 0;


    @Override
    protected void initData() {
        super.initData();
        // Sets the Tag field from BaseFragment.
        Tag = "首页";
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is used; the screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> initMyRoom());
        // Tab titles come from the pager adapter, so they follow each reload's FragmentPagerModel
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setPagingEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        initMyRoom();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment with hide/show does not run onStart again, so this reloads when the
        // fragment becomes visible.
        if (!hidden)
            initMyRoom();
    }

    /**
     * 初始化 我的学社
     */
    private void initMyRoom() {
        // The room request and the unread-count request run independently, so either one can
        // finish first.
        RoomApiService.instance
                .roomHomePost()
                .subscribe(new HttpObserver<Result<List<RoomBean>>>() {
                    @Override
                    protected void success(Result<List<RoomBean>> result) {
                        List<RoomBean> data = result.getData();
                        List<FragmentPagerModel> fragmentPagerModels = new ArrayList<>();
                        for (RoomBean roomBean : data) {
                            // One tab per room, titled with its type name, whose page receives the
                            // whole RoomBean through its arguments.
                            FragmentPagerModel fragmentPagerModel = new FragmentPagerModel(roomBean.getTypeName(), RoomHomeSubFragment.newInstance(roomBean));
                            fragmentPagerModels.add(fragmentPagerModel);
                        }
                        // A fresh adapter replaces every page on each reload;
                        // getChildFragmentManager is used because the pages are nested in this
                        // fragment.
                        MyFragmentStatePagerAdapter myFragmentPagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragmentPagerModels);
                        viewPager.setAdapter(myFragmentPagerAdapter);
                        // Brings back the previous tab, for example tab 2 after a refresh. An
                        // out-of-range index is clamped by ViewPager.
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the pull-to-refresh animation once the room request has completed.
                        refreshLayout.finishRefresh();
                    }
                });
        ApiServices.instance
                .attention_countalertandmessage()
                .subscribe(new HttpObserver<Result<MsgCount>>() {
                    @Override
                    protected void success(Result<MsgCount> result) {
                        super.success(result);
                        // The badge shows the sum of attention alerts and messages; for example 3
                        // and 4 show 7.
                        msgMarkLayout.setUnReadNum(result.getData().getAttention() + result.getData().getMessage());
                    }
                });
    }

    @OnPageChange(R.id.viewPager)
    protected void pageChange() {
        // Called on each page selection, so position always holds the tab the user was on last.
        position = viewPager.getCurrentItem();
    }

    @OnClick(R.id.msgMarkLayout)
    protected void readMsg() {
        //跳转到消息中心
        UserMsgActivity.start(activity);
    }

    @OnClick(R.id.more_iv)
    protected void more() {
        UserInterestActivity.start(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_fragment;
    }

}
