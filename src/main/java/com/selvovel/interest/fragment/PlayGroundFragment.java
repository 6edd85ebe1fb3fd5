/*
 * Playground home screen with a card pager of activities, three fixed cards whose cover, title and
 * description come from the server, and an unread-message badge. getActList and SQUARE_TYPEPIC run
 * together on first load, on each pull-to-refresh and each time the fragment is shown again. Both
 * end the refresh spinner on success and on error. Taps on the fixed cards open fixed screens.
 * Child clicks in the card pager either send a collect request through collectAct or share the
 * item. Video playback is paused, resumed or released along with the fragment and with pager page
 * changes.
 */
package com.selvovel.interest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.ActRoomActivity;
import com.selvovel.interest.activity.ActRoomEventRecruitmentActivity;
import com.selvovel.interest.activity.ActRoomOfflinePartyActivity;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.PlayAct;
import com.selvovel.interest.entity.PlayGroundActList;
import com.selvovel.interest.module.user.activity.UserMsgActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.DisplayUtils;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;
import com.selvovel.interest.widget.vpage.BezierViewPager;
import com.selvovel.interest.widget.vpage.CardPagerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * Registered as cardAdapter's click listener in initView.
 */
public class PlayGroundFragment extends BaseFragment implements CardPagerAdapter.OnCardItemClickListener {


    @BindView(R.id.iv_offline_party_bg)
    ImageView ivOfflinePartyBg;
    @BindView(R.id.iv_offline_recruitment_bg)
    ImageView ivOfflineRecruitmentBg;
    @BindView(R.id.iv_shared_space_bg)
    ImageView ivSharedSpaceBg;

    @BindView(R.id.rlRefresh)
    ZSmartRefreshLayout rlRefresh;

    @BindView(R.id.view_page)
    BezierViewPager viewPager;
    CardPagerAdapter cardAdapter;


    @BindView(R.id.cd_offline_party)
    CardView cdOfflineParty;
    @BindView(R.id.cd_offline_recruitment)
    CardView cdOfflineRecruitment;
    @BindView(R.id.cd_shared_space)
    CardView cdSharedSpace;

    @BindView(R.id.msgMarkLayout)
    MsgMarkLayout msgMarkLayout;
    @BindView(R.id.tv_offline_party_bg)
    TextView tvOfflinePartyBg;
    @BindView(R.id.tv_offline_recruitment_bg)
    TextView tvOfflineRecruitmentBg;
    @BindView(R.id.tv_shared_space_bg)
    TextView tvSharedSpaceBg;
    @BindView(R.id.tv_offline_party)
    TextView tvOfflineParty;
    @BindView(R.id.tv_offline_recruitment)
    TextView tvOfflineRecruitment;
    @BindView(R.id.tv_shared_space)
    TextView tvSharedSpace;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_ground;
    }

    @Override
    protected void initData() {
        super.initData();
        Tag = "操场首页";
    }

    @Override
    public void initView() {
        // Only getActList's callbacks hide this loading view. SQUARE_TYPEPIC does not.
        showLoading();
        cardAdapter = new CardPagerAdapter(getActivity());
        DisplayUtils.dp2px(10);
        // The same 22dp padding goes on both sides, and with clipToPadding false the neighbouring
        // cards show at the edges. The elevation factor is padding / 4 with integer division, so
        // 66px gives 16.
        int padding = DisplayUtils.dp2px(22);
        cardAdapter.setMaxElevationFactor(padding / 4);
        viewPager.setPadding(padding,0,padding,0);
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(cardAdapter);

        cardAdapter.setOnCardItemClickListener(this);

        getActList();
        SQUARE_TYPEPIC();

        // Pull-down refresh only, because getActList always asks for the first page.
        rlRefresh.setEnableLoadMore(false);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getActList();
                SQUARE_TYPEPIC();
            }
        });
    }

    @OnPageChange(R.id.view_page)
    void view_page() {
        // Any page change stops all videos, so one started on the previous card does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();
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

        // The badge is refreshed on every resume.
        getMsgCount();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, both sections and the badge reload. When hidden, video is paused.
        if (!hidden) {
            getActList();
            SQUARE_TYPEPIC();
            getMsgCount();
        } else {
            GSYVideoManager.onPause();
        }
    }

    private void getMsgCount() {
        // Reads the count from the host one second later. If the host is not MainActivity or the
        // call fails, the error is printed and the badge stays as it was.
        msgMarkLayout.postDelayed(() -> {
            try {
                msgMarkLayout.setUnReadNum(((MainActivity) getActivity()).getMsgCount());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 1000);

    }

    /**
     * 操场类型封面
     */
    private void SQUARE_TYPEPIC() {
        httpService.SQUARE_TYPEPIC()
                .subscribe(new HttpObserver<Result<List<PlayAct>>>() {
                    @Override
                    protected void success(Result<List<PlayAct>> data) {
                        super.success(data);
                        rlRefresh.finishRefresh();
                        List<PlayAct> list = data.getData();

                        // A card is filled only when the list has an entry for it. Entry 0 goes to
                        // the party card, 1 to recruitment and 2 to shared space. With two
                        // entries, the shared-space card keeps its old content.
                        if (list.size() > 0) {
                            GlideUtils.loadPic(getActivity(), list.get(0).getPic(), ivOfflinePartyBg);
                            tvOfflinePartyBg.setText(list.get(0).getTitle());
                            tvOfflineParty.setText(list.get(0).getDesc());
                        }
                        if (list.size() > 1) {
                            GlideUtils.loadPic(getActivity(), list.get(1).getPic(), ivOfflineRecruitmentBg);
                            tvOfflineRecruitmentBg.setText(list.get(1).getTitle());
                            tvOfflineRecruitment.setText(list.get(1).getDesc());
                        }
                        if (list.size() > 2) {
                            GlideUtils.loadPic(getActivity(), list.get(2).getPic(), ivSharedSpaceBg);
                            tvSharedSpaceBg.setText(list.get(2).getTitle());
                            tvSharedSpace.setText(list.get(2).getDesc());
                        }


                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        rlRefresh.finishRefresh();
                    }
                });
    }

    /**
     * 获取活动信息
     */
    private void getActList() {
        // Always page 1 with size 3.
        httpService.postPlayGroundActList(1, 3)
                .subscribe(new HttpObserver<Result<List<PlayGroundActList>>>() {
                    @Override
                    protected void success(Result<List<PlayGroundActList>> data) {
                        super.success(data);
                        rlRefresh.finishRefresh();
                        dismissLoading();
                        // Replaces the whole card list, so repeated refreshes do not append.
                        cardAdapter.replaceData(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure path also ends the refresh and hides loading, so neither
                        // stays on screen.
                        rlRefresh.finishRefresh();
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.cd_shared_space)
    void showSpace() {
        // Each fixed card opens its own screen, whatever server entry filled it.
        openActivity(ActRoomActivity.class);
    }

    @OnClick(R.id.msgMarkLayout)
    void msgMarkLayout() {
        UserMsgActivity.start(activity);
    }

    @OnClick(R.id.cd_offline_party)
    void offlineParty() {
        openActivity(ActRoomOfflinePartyActivity.class);
    }

    @OnClick(R.id.cd_offline_recruitment)
    void offlineRecruitment() {
        openActivity(ActRoomEventRecruitmentActivity.class);
    }

    /**
     * Card taps do nothing here. Only child views inside a card act.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Relies on the adapter having set the item as the view's tag. Any other tag makes the
        // cast throw.
        PlayGroundActList obj = (PlayGroundActList) view.getTag();
        switch (view.getId()) {
            case R.id.tv_collection:
                // The adapter has already flipped the item's state: flag 0 collects, 1 cancels.
                collectAct(obj.getId(), obj.isCollection() ? 0 : 1);
                break;
            // This id triggers sharing of the item's title, third-party text, link and resolved
            // picture path.
            case R.id.tv_unlike:
                ShareUtil.share(getActivity(), obj.getTitle(), obj.getThirdpart()
                        , obj.getShareLink(), StringUtils.getRealImgPath(obj.getPicture()));
                break;
            default:
                break;
        }
    }

    /**
     * 活动--收藏/取消收藏活动
     */
    private void collectAct(int targetId, int flag) {
        // The request body is a JSON object holding targetId and flag.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetId", targetId);
        jsonObject.addProperty("flag", flag);
        httpService.userCollection(jsonObject)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        // On success or error, this only hides loading. The card's displayed state
                        // is left as the adapter set it.
                        dismissLoading();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                    }
                });
    }


}
