/*
 * Shows one room's page from a RoomBean passed in the fragment's arguments. It covers the header,
 * the leader, members, works, notices and an optional banner. newInstance serializes the bean into
 * the arguments and initData reads it back, so data must be set before initView fills the views.
 * Clicks open the detail, member, notice, video and web screens, building titles from the room's
 * type and level names and adding the user token to in-app web URLs.
 */
package com.selvovel.interest.module.room.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.CheckInActivity;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.activity.RoomDetailActivity;
import com.selvovel.interest.module.room.activity.RoomDetailMemberActivity;
import com.selvovel.interest.module.room.activity.RoomHomeNoticeActivity;
import com.selvovel.interest.module.room.activity.RoomVideoListActivity;
import com.selvovel.interest.module.room.adapter.RoomHomeMembersAdapter;
import com.selvovel.interest.module.room.adapter.RoomHomeNoticeAdapter;
import com.selvovel.interest.module.room.adapter.RoomHomeWorkAdapter;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;

import java.util.List;

public class RoomHomeSubFragment extends BaseFragment {

    /**
     * Bundle key used for the RoomBean by both newInstance and initData.
     */
    public static final String PARAM_TAG = "room";
    @BindView(R.id.ad_iv)
    protected ImageView ad_iv;
    @BindView(R.id.notice_rcv)
    protected RecyclerView notice_rcv;

    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.level_tv)
    protected TextView level_tv;
    @BindView(R.id.check_tv)
    protected TextView check_tv;
    @BindView(R.id.test_tv)
    protected TextView test_tv;

    @BindView(R.id.leader_tv)
    protected TextView leader_tv;
    @BindView(R.id.school_tv)
    protected TextView school_tv;
    @BindView(R.id.honor_tv)
    protected TextView honor_tv;

    @BindView(R.id.member_layout)
    protected View member_layout;
    @BindView(R.id.member_tv)
    protected TextView member_tv;
    @BindView(R.id.member_rcv)
    protected RecyclerView member_rcv;
    @BindView(R.id.works_rcv)
    protected RecyclerView works_rcv;
    /**
     * Placeholder until initData replaces it with the bean from the arguments.
     */
    private RoomBean data = new RoomBean();


    public static RoomHomeSubFragment newInstance(RoomBean data) {
        Bundle args = new Bundle();
        // The RoomBean must be Serializable; it is written into the arguments Bundle, which
        // survives when the fragment is recreated.
        args.putSerializable(PARAM_TAG, data);
        RoomHomeSubFragment fragment = new RoomHomeSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // arguments is provided by BaseFragment; the cast assumes that newInstance created this
        // fragment.
        data = (RoomBean) arguments.getSerializable(PARAM_TAG);

    }

    @Override
    public void initView() {
        title_tv.setText(data.getTypeName());
        level_tv.setText(data.getLevelName());
        check_tv.setText(data.isCheckIn() ? "已签到" : "未签到");
        // Room type/level/check-in header; test_tv gets a grey background when upgrade is not
        // available, matching test(), which then ignores taps.
        test_tv.setBackground(data.isUpgrade() ? getResources().getDrawable(R.drawable.bg_room_test) : getResources().getDrawable(R.drawable.shape_round_fill_rect_b5b5b5));


        initLeader(data.getLeader());

        //学社小组成员
        initParticipant(data.getParticipant());
        //学社大匠之作
        initMasterPieces(data.getMasterPieces());
        initNotice(data.getGrawUps());

        initAdData();
    }

    private void initParticipant(List<UserInfo> list) {

        // Any non-null list, even an empty one, shows the section with its count, such as 0. Only
        // null hides it, with INVISIBLE, so it still takes up its space.
        if (null != list && list.size() >= 0) {
            member_layout.setVisibility(View.VISIBLE);
            member_tv.setText(String.valueOf(list.size()));
            RoomHomeMembersAdapter roomHomeMembersAdapter = new RoomHomeMembersAdapter(list);
            // Tapping any member opens the full member list rather than that member's page.
            roomHomeMembersAdapter.setOnItemClickListener((adapter, view, position) -> participants());
            member_rcv.setAdapter(roomHomeMembersAdapter);
        } else {
            member_layout.setVisibility(View.INVISIBLE);
        }

    }

    private void initLeader(UserInfo leader) {
        leader_tv.setText(leader.getNickname());
        school_tv.setText(leader.getSchool());
        // Each honor is followed by CRLF; for example ["A","B"] gives "A\r\nB\r\n". If getHonor
        // throws, or returns null so the loop throws, the exception is caught and the text keeps
        // what was built before it.
        StringBuilder honorStr = new StringBuilder();
        try {
            String[] honor = leader.getHonor();
            for (String s : honor) {
                honorStr.append(s);
                honorStr.append("\r\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        honor_tv.setText(honorStr.toString());
    }

    private void initMasterPieces(List<RoomBean.MasterPiecesBean> masterPieces) {

        RoomHomeWorkAdapter adapter = new RoomHomeWorkAdapter(masterPieces);
        // Items tagged "付费视频" open the video list and all other items open the detail page. Both
        // titles are the type name and level name joined by two spaces.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            RoomBean.MasterPiecesBean bean = adapter.getData().get(position);
            if (TextUtils.equals(bean.getWeekTag(), "付费视频")) {
                RoomVideoListActivity.open(activity, String.format("%s  %s", data.getTypeName(), data.getLevelName()), data.getId(), bean.getUserId());
            } else {
                RoomDetailActivity.open(activity, String.format("%s  %s", data.getTypeName(), data.getLevelName()), bean.getWeekTag(), String.valueOf(bean.getId()), bean.getUserId(), data.getId());
            }
        });

        works_rcv.setAdapter(adapter);
        // Scroll to the latest work, skipping a trailing paid-video entry
        try {
            // For 5 works, the list scrolls to index 4, or to index 3 if the last one is tagged
            // paid video. With an empty list, get(-1) throws, the exception is caught and no
            // scroll happens.
            int item = masterPieces.size() - 1;
            String weekTag = masterPieces.get(item).getWeekTag();
            if (!TextUtils.isEmpty(weekTag))
                if (TextUtils.equals(weekTag, "付费视频")) {
                    item = masterPieces.size() - 2;
                }
            works_rcv.getLayoutManager().scrollToPosition(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initNotice(List<RoomBean.GrawUpsBean> grawUps) {

        // Notices stack vertically; only the notice list's layout manager is set here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        notice_rcv.setLayoutManager(layoutManager);
        RoomHomeNoticeAdapter roomHomeNoticeAdapter = new RoomHomeNoticeAdapter(grawUps);
        notice_rcv.setAdapter(roomHomeNoticeAdapter);
    }


    private void initAdData() {
        // The banner is shown only when throughH5 has a link; its picture comes from throughPic
        // with rounded corners.
        if (!data.getThroughH5().isEmpty()) {
            ad_iv.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundedPic(activity, data.getThroughPic(), ad_iv, R.mipmap.ic_launcher, 6);
        } else {
            ad_iv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_sub;
    }

    @OnClick(R.id.check_tv)
    protected void check() {

        openActivity(CheckInActivity.class);
    }

    @OnClick(R.id.test_tv)
    protected void test() {
        if (!data.isUpgrade())
            return;
        // Opens the timed quiz page, passing the room id and the user token as query parameters.
        WebviewActivity.open(activity, "限时答题", String.format("%s/questions?roomId=%s&token=%s", Constant.BaseH5Url, data.getId(), SPUtils.getUserToken()));
    }

    @OnClick({R.id.member_tv, R.id.member_layout, R.id.member_ll, R.id.member_rcv})
    protected void participants() {
        // Opens the member list for this room, titled with its type and level names.
        RoomDetailMemberActivity.open(activity, String.format("%s  %s", data.getTypeName(), data.getLevelName()), data.getId());
    }

    @OnClick(R.id.notice_rcv)
    protected void notice() {
        // Passes the whole notice list to the notice screen instead of fetching it again.
        RoomHomeNoticeActivity.open(activity, data.getGrawUps());
    }

    @OnClick(R.id.ad_iv)
    protected void ad() {
        String url = data.getThroughH5();
        if (isH5Url(url)) {
            url = String.format("%s?token=%s", url, SPUtils.getUserToken());
        }
        WebviewActivity.open(activity, data.getThroughTitle(), url);
    }

    /**
     * Matches when host and scheme both equal those of BaseH5Url, ignoring case. Relative links
     * have no host or scheme and give false.
     */
    private static boolean isH5Url(String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(String.valueOf(Constant.BaseH5Url));
        return uri.getHost() != null
                && uri.getHost().equalsIgnoreCase(base.getHost())
                && uri.getScheme() != null
                && uri.getScheme().equalsIgnoreCase(base.getScheme());
    }

}
