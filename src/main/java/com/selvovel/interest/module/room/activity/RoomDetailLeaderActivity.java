/*
 * Shows a room leader's profile and, below it, a paged two-column grid of that leader's paid
 * videos. initData reads the room id from the intent extra. initView requests the leader for that
 * id, fills the header views from the reply, and only then calls loadData, because getObservable
 * needs the leader's id for the video request. The leader field is shared state: loadData, chat
 * and header all return without acting while it is still null. Paging and the list itself are
 * driven by BaseListActivity through the overridden getLayoutManager, getAdapter, getObservable
 * and getData.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.ChatActivity;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.room.adapter.RoomLeaderCertsAdapter;
import com.selvovel.interest.module.room.adapter.RoomVideoAdapter;
import com.selvovel.interest.module.room.entity.RoomDetailLeader;
import com.selvovel.interest.module.room.entity.RoomVideos;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RoomDetailLeaderActivity extends BaseListActivity<Result<List<RoomVideos>>> {
    /**
     * Intent extra key under which open stores the room id and initData reads it back.
     */
    private static final String PARAM_ID = "id";
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.header_iv)
    protected ImageView header_iv;
    @BindView(R.id.name_tv)
    protected TextView name_tv;
    @BindView(R.id.signature_tv)
    protected TextView signature_tv;
    @BindView(R.id.school_tv)
    protected TextView school_tv;
    @BindView(R.id.honor_tv)
    protected TextView honor_tv;
    @BindView(R.id.certs_rcv)
    protected RecyclerView certs_rcv;

    private String roomId;
    /**
     * Set in the leader request's success callback and null until then; loadData and both click
     * handlers check it before use.
     */
    private RoomDetailLeader leader;


    /**
     * Starts this screen from the given activity, passing the room id as the only extra.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_ID, id);
        intent.setClass(activity, RoomDetailLeaderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        roomId = getIntent().getStringExtra(PARAM_ID);
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText("队长");
        // Certificate images get 10 units of spacing at the edges and between items, drawn
        // transparent so only the gap shows.
        certs_rcv.addItemDecoration(new SpaceItemDecoration(activity).setEdgeSpace(10).setSpace(10).setSpaceColor(Color.TRANSPARENT));
        // All header filling and the first video load happen in this success callback, so none of
        // it runs unless the leader request succeeds.
        RoomApiService.instance.roomDetailLeaderGet(roomId).subscribe(new HttpObserver<Result<RoomDetailLeader>>() {
            @Override
            protected void success(Result<RoomDetailLeader> roomDetailLeaderResult) {
                leader = roomDetailLeaderResult.getData();
                GlideUtils.loadCircularPic(activity, leader.getHeaderPic(), header_iv);
                name_tv.setText(leader.getNickname());
                signature_tv.setText(leader.getSignature());
                school_tv.setText(leader.getSchool());
                // Joins honors one per line with a CRLF after each, e.g. ["A","B"] gives
                // "A\r\nB\r\n"; if getHonor returns null the loop throws at once, the exception is
                // caught and the text is set empty.
                StringBuilder sb = new StringBuilder();
                try {
                    for (String honor : leader.getHonor()) {
                        sb.append(honor).append("\r\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                honor_tv.setText(sb.toString());
                List<RoomDetailLeader.CertsBean> certs = leader.getCerts();
                // The certificate list is hidden when absent or empty; otherwise each cert URL is
                // copied in order into a string list for the adapter.
                if (certs == null || certs.size() == 0) {
                    certs_rcv.setVisibility(View.GONE);
                } else {
                    List<String> url = new ArrayList<>();
                    for (RoomDetailLeader.CertsBean certsBean : certs) {
                        url.add(certsBean.getCert());
                    }
                    certs_rcv.setVisibility(View.VISIBLE);
                    certs_rcv.setAdapter(new RoomLeaderCertsAdapter(url));
                }

                // Starts the video list only now that leader is set, since getObservable reads
                // leader.getId().
                loadData();
            }
        });
    }


    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.chat_tv)
    protected void chat() {
        // Ignored until the leader has loaded; afterwards opens a chat keyed by the leader's id.
        if (leader == null) {
            return;
        }
        ChatActivity.start(activity, leader.getId());
    }

    @OnClick(R.id.header_iv)
    protected void header() {
        if (leader == null) {
            return;
        }
        UserActivity.start(activity, leader.getId());
    }


    @Override
    public int getLayoutId() {
        return R.layout.room_detail_leader_activity;
    }

    /**
     * Besides choosing the layout, adds the same transparent 10-unit spacing to the base list's
     * recyclerView and lays videos out in two vertical staggered columns.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity());
        spaceItemDecoration.setEdgeSpace(10);
        spaceItemDecoration.setSpace(10);
        spaceItemDecoration.setSpaceColor(Color.TRANSPARENT);
        recyclerView.addItemDecoration(spaceItemDecoration);
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new RoomVideoAdapter();
    }


    @Override
    protected void loadData() {
        // Any load requested before the leader is known returns here without a request; the
        // success callback in initView triggers the first real load.
        if (leader == null) {
            return;
        }
        super.loadData();
    }

    @Override
    protected Observable<Result<List<RoomVideos>>> getObservable() {
        // Requests one page of paid videos for this room and leader, with the third filter
        // argument null and paging taken from the base pageNo and pageSize.
        return RoomApiService.instance.getPayVideos(roomId, leader.getId(), null, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<RoomVideos>> listResult) {
        // A page's items are the payWorkResps of the first element in the reply's data list; other
        // elements are not read.
        return listResult.getData().get(0).getPayWorkResps();
    }
}
