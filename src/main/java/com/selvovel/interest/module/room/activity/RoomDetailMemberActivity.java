/*
 * Shows a room's leader summary above a paged list of the room's members, with the title and room
 * id passed in by open as extras. initData reads both extras, starts the leader request whose
 * callback fills the leader header views, and sets the title. The member pages are fetched
 * independently through getObservable with the base class's pageNo and pageSize. Tapping the
 * leader block opens RoomDetailLeaderActivity for the same room id.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.room.adapter.RoomDetailMemberAdapter;
import com.selvovel.interest.module.room.entity.RoomDetailLeader;
import com.selvovel.interest.module.room.entity.RoomDetailMemberBean;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class RoomDetailMemberActivity extends BaseListActivity<Result<List<RoomDetailMemberBean>>> {
    /**
     * Extra keys written by open and read back in initData.
     */
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_ID = "id";
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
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

    private String title;
    /**
     * Room id, used for both the leader request and the member list request.
     */
    private String id;

    public static void open(Activity activity, String title, String id) {
        Intent intent = new Intent(activity, RoomDetailMemberActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_ID, id);
        activity.startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.leader_layout)
    protected void leader() {
        // Passes the room id, not a user id, because the leader screen looks the leader up from
        // the room.
        RoomDetailLeaderActivity.open(activity, id);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        id = intent.getStringExtra(PARAM_ID);
        title = intent.getStringExtra(PARAM_TITLE);
        //房间队长接口
        RoomApiService.instance.roomDetailLeaderGet(String.valueOf(id)).subscribe(new HttpObserver<Result<RoomDetailLeader>>() {
            @Override
            protected void success(Result<RoomDetailLeader> roomDetailLeaderResult) {
                // The leader is used only to fill the header and is not kept; the member list does
                // not wait for this reply.
                RoomDetailLeader leader = roomDetailLeaderResult.getData();
                GlideUtils.loadCircularPic(activity, leader.getHeaderPic(), leader_header_iv);
                leader_name_tv.setText(leader.getNickname());
                leader_signature_tv.setText(leader.getSignature());
                leader_school_tv.setText(leader.getSchool());
                // Same honor formatting as the leader screen: one honor per line, each followed by
                // CRLF, and a null honor list leaves the text empty through the caught exception.
                StringBuilder sb = new StringBuilder();
                try {
                    for (String honor : leader.getHonor()) {
                        sb.append(honor).append("\r\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                leader_honor_tv.setText(sb.toString());
            }
        });
        // The title is set right after the request starts, without waiting for the reply.
        top_title_tv.setText(title);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new RoomDetailMemberAdapter();
    }

    @Override
    protected Observable<Result<List<RoomDetailMemberBean>>> getObservable() {
        // Fetches one page of this room's members; getData uses the reply's whole data list as
        // that page's items.
        return RoomApiService.instance.roomMembersPost(id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<RoomDetailMemberBean>> listResult) {
        return listResult.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_detail_member_activity;
    }
}
