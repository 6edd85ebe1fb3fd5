/*
 * Shows one room's weekly assignment screen: the leader's profile, the leader's assignment content
 * and a two-tab list of submitted work. open() packs five string extras, and initData reads them
 * back and decides whether the signed-in user is this room's leader. Each onStart stops media,
 * fires two independent requests and starts a study timer. The `data` field filled by the detail
 * request drives showData, which both the tabs and the refresh reuse. onStop adds the elapsed
 * seconds to the stored study total and posts the new total.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.adapter.RoomWorkAdapter;
import com.selvovel.interest.module.room.entity.RoomDetailLeader;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.module.room.entity.RoomWorks;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.EMClientUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomDetailActivity extends BaseActivity {

    /**
     * The keys written here must match the ones initData reads; `userId` is the room leader's id
     * and is compared with the signed-in user.
     */
    public static void open(Activity activity, String type, String title, String refId, String userId, String roomId) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("refId", refId);
        intent.putExtra("userId", userId);
        intent.putExtra("roomId", roomId);
        intent.setClass(activity, RoomDetailActivity.class);
        activity.startActivity(intent);
    }

    private String type;
    private String refId;
    private String title;
    private String userId;
    private String roomId;
    private String groupId;

    /**
     * Index of the selected tab: 0 is teammates' work (or reviewed work for the leader), and any
     * other index is the user's own task (or pending work for the leader).
     */
    private int position = 0;
    /**
     * Set in onStart and read in onStop to measure how long the screen was visible.
     */
    private long startTimeMillis = 0;

    /**
     * Decides both the tab labels and which list showData loads.
     */
    private boolean ownerLeader = false;//老师查看数据
    private RoomWorkAdapter adapter = new RoomWorkAdapter();
    /**
     * Stays null until getRoomDetail succeeds; showData and upload both read it.
     */
    private RoomWorks data;

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.refreshLayout)
    protected ZSmartRefreshLayout refreshLayout;

    @BindView(R.id.leader_content_layout)
    protected LiteraryContentLayout leader_content_layout;
    @BindView(R.id.leader_scan_tv)
    protected TextView leader_scan_tv;
    @BindView(R.id.leader_title_tv)
    protected TextView leader_title_tv;
    @BindView(R.id.leader_header_iv)
    protected ImageView leader_header_iv;
    @BindView(R.id.leader_name_tv)
    protected TextView leader_name_tv;
    @BindView(R.id.leader_signature_tv)
    protected TextView leader_signature_tv;
    @BindView(R.id.leader_school_tv)
    protected TextView leader_school_tv;
    @BindView(R.id.leader_honor_tv)
    protected TextView leader_honor_tv;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;

    @Override
    protected void initData() {
        super.initData();
        Tag = "本周作业";
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        refId = intent.getStringExtra("refId");
        title = intent.getStringExtra("title");
        userId = intent.getStringExtra("userId");
        roomId = intent.getStringExtra("roomId");

        // TextUtils.equals treats two nulls as equal, so a missing stored user id and a missing
        // extra also give true.
        ownerLeader = TextUtils.equals(SPUtils.getUserInfo().getUserId(), userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_detail_activity;
    }

    @Override
    public void initView() {
        top_title_tv.setText(title);

        recyclerview.setAdapter(adapter);
        // The adapter must be bound to the RecyclerView before setEmptyView(int), because the
        // empty layout is inflated against that RecyclerView.
        adapter.bindToRecyclerView(recyclerview);
        adapter.setEmptyView(R.layout.view_data_empty);

        refreshLayout.setEnableLoadMore(false);
        // showData dereferences `data`, which may still be null if a tab is picked before the
        // detail request returns, so the call is wrapped in try.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                try {
                    showData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        refreshLayout.setEnableLoadMore(false);
        // finishRefresh(200) hides the indicator after 200 ms whatever the outcome, while
        // loadData's requests finish on their own later.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            try {
                refreshlayout.finishRefresh(200);
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here, and not only once at creation, makes the list current again after the
        // user comes back from another screen such as the upload page.
        loadData();
        startTimeMillis = System.currentTimeMillis();
    }

    protected void loadData() {
        // Stops any video or voice clip before the content is rebound, so old media does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();
        MyApplication.getPlayVoiceService().stop();

        // The two requests run independently, and either may finish first; `groupId` is set only
        // by this one, so team() does nothing until it succeeds.
        RoomApiService.instance.roomDetailLeaderGet(roomId)
                .subscribe(new HttpObserver<Result<RoomDetailLeader>>() {
                    @Override
                    protected void success(Result<RoomDetailLeader> result) {
                        RoomDetailLeader roomDetailLeader = result.getData();
                        groupId = roomDetailLeader.getGroupId();
                        GlideUtils.loadCircularPic(activity, roomDetailLeader.getHeaderPic(), leader_header_iv);
                        leader_name_tv.setText(roomDetailLeader.getNickname());
                        leader_signature_tv.setText(roomDetailLeader.getSignature());
                        leader_school_tv.setText(roomDetailLeader.getSchool());

                        StringBuilder sb = new StringBuilder();
                        try {
                            // Each honor is followed by CRLF, e.g. ["A", "B"] gives "A\r\nB\r\n".
                            // If the honor list is null, the loop throws, the catch takes it, and
                            // the text is set to empty.
                            for (String honor : roomDetailLeader.getHonor()) {
                                sb.append(honor).append("\r\n");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        leader_honor_tv.setText(sb.toString());
                    }
                });

        RoomApiService.instance.getRoomDetail(refId).subscribe(new HttpObserver<Result<RoomWorks>>() {
            @Override
            protected void success(Result<RoomWorks> result) {
                data = result.getData();
                showLeaderWork(data.getDetail());

                // The first tab shows a teammate count only when there is one, e.g. 3 tasks give
                // "队友作业（3）".
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                List<RoomWork> participantsTask = data.getParticipantsTask();
                if (participantsTask == null || participantsTask.isEmpty()) {
                    tab.setText("队友作业");
                } else {
                    tab.setText(String.format("队友作业（%d）", participantsTask.size()));
                }

                //有无点评
                List<RoomWork> noComment = data.getNoComment();
                if (noComment == null) noComment = new ArrayList<>();
                // For the leader, both labels are replaced: tab 0 becomes reviewed work with no
                // count, and tab 1 shows the pending count.
                if (ownerLeader) {
                    TabLayout.Tab tab0 = tabLayout.getTabAt(0);
                    TabLayout.Tab tab1 = tabLayout.getTabAt(1);
                    tab0.setText("已批作业");
                    tab1.setText(noComment.isEmpty() ? "待批作业" : String.format("待批作业（%d）", noComment.size()));
                }
                // Uses the current `position`, so a pull-to-refresh keeps the selected tab.
                showData();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoManager.releaseAllVideos();
        MyApplication.getPlayVoiceService().stop();
        // Whole seconds by integer division, e.g. 125,400 ms gives 125.
        long studyLength = (System.currentTimeMillis() - startTimeMillis) / 1000;
        LogUtils.d("自习时间--->" + studyLength);

        UserInfo userInfo = SPUtils.getUserInfo();
        // The session's seconds are added to the stored total, so the value saved and posted is
        // cumulative, not just this visit.
        studyLength += userInfo.getStudyLength();
        userInfo.setStudyLength(studyLength);

        LogUtils.d("studyLength--->" + studyLength);
        SPUtils.setUserInfo(userInfo);

        JsonObject json = new JsonObject();
        json.addProperty("userId", userInfo.getUserId());
        json.addProperty("studyLength", studyLength);
        UserApiService.instance.userInfoUpdatePost(json)
                .subscribe(new HttpObserver<Result<String>>() {
                    @Override
                    protected void success(Result<String> result) {
                        super.success(result);
                        LogUtils.e("user/info/update success!");
                    }
                });
    }

    private void showLeaderWork(RoomWork work) {
        leader_title_tv.setText(work.getTitle());
        ArrayList<String> pictures = new ArrayList<>();

        // split takes a regex, so the pipe is escaped to split on a literal '|'; "a.jpg|b.jpg"
        // gives two pictures.
        pictures.addAll(Arrays.asList(work.getResource().split("\\|")));
        work.setPictures(pictures);

        leader_content_layout.showData(work);
        leader_content_layout.setViewClick();
        // This lambda's `position` is the index of the clicked picture and hides the tab
        // `position` field.
        leader_content_layout.setOnItemClickListener((adapter, view, position) -> {
            PicturesPreviewActivity.openPicturesPreviewActivity(activity, pictures, position, false, -1);
        });

        // The scan button shows only when the work has a pdf value, but its click opens
        // `getFullPdfs` and does nothing if that list is null or empty.
        leader_scan_tv.setVisibility(TextUtils.isEmpty(work.getPdf()) ? View.GONE : View.VISIBLE);
        leader_scan_tv.setOnClickListener(v -> {
            if (work.getFullPdfs() == null || work.getFullPdfs().size() <= 0) return;
            PicturesPreviewActivity.openPicturesPreviewActivity(this, work.getFullPdfs(), 0, false, 0);
        });
    }

    /**
     * Clears the adapter's own list and refills it in place, then notifies. The leader branch
     * discards the non-leader selection and uses reviewed work for tab 0 and pending work
     * otherwise.
     */
    private void showData() {
        List<RoomWork> datas = adapter.getData();
        datas.clear();

        if (position > 0) {
            RoomWork myTask = data.getMyTask();
            if (myTask != null) datas.add(myTask);
        } else {
            List<RoomWork> participantsTask = data.getParticipantsTask();
            if (participantsTask != null) datas.addAll(participantsTask);
        }

        if (ownerLeader) {
            datas.clear();
            if (position == 0) {
                if (data.getHasComment() != null) datas.addAll(data.getHasComment());
            } else {
                if (data.getNoComment() != null) datas.addAll(data.getNoComment());
            }
        }

        // Each shown item is given this room's id before the adapter draws it.
        for (RoomWork item : datas) {
            item.setRoomId(roomId);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.leader_video_tv)
    protected void video() {
        RoomVideoListActivity.open(activity, type, roomId, userId);
    }

    @OnClick(R.id.leader_info_layout)
    protected void roomleader() {
        RoomDetailLeaderActivity.open(activity, roomId);
    }

    //头像点击，班长主页
    @OnClick(R.id.leader_header_iv)
    protected void leaderInfo() {
        UserActivity.start(activity, userId);
    }

    @OnClick(R.id.team_tv)
    protected void team() {
        // Needs an IM login and a loaded group id. The group lookup is a blocking server call, so
        // it runs on a new thread. If the user is not yet in the group, it joins and then calls
        // team() again, which starts a fresh thread and fetches the groups again before opening
        // the team screen.
        if (EMClientUtil.isLogin() == false || TextUtils.isEmpty(groupId)) return;
        new Thread() {
            @Override
            public void run() {
                try {
                    List<EMGroup> groups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    for (EMGroup group : groups) {
                        if (TextUtils.equals(groupId, group.getGroupId())) {
                            RoomTeamActivity.open(activity, groupId, userId);
                            return;
                        }
                    }

                    EMClient.getInstance().groupManager().joinGroup(groupId);
                    team();
                } catch (Exception e) {
                    LogUtils.d(e);
                }
            }
        }.start();
    }

    @OnClick(R.id.upload_tv)
    protected void upload() {
        // Does nothing until the detail has loaded. With no own task it opens the upload screen;
        // otherwise it shows a dialog whose two buttons are bound with no action.
        if (data == null) return;
        if (data.getMyTask() == null) {
            RoomWorkUploadActity.open(activity, refId);
        } else {
            TipsDialog dialog = TipsDialog.createDialog(activity, R.layout.room_detail_work_dialog);
            dialog.setDimAplha(0.45f);
            dialog.bindClick(R.id.close_iv, null);
            dialog.bindClick(R.id.confirm_tv, null);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    //------------------------------视频相关代码----------------------------------

    @Override
    public void onBackPressed() {
        // Returns true when a full-screen video was exited, and in that case the back press is
        // used up there.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the video player along with the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases players and stops voice again on destroy, as well as in onStop.
        GSYVideoManager.releaseAllVideos();
        MyApplication.getPlayVoiceService().stop();
    }
}
