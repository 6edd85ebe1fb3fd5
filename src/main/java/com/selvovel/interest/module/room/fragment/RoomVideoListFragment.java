/*
 * Shows a room's paid videos in a two-column staggered grid, paging through them with
 * BaseListFragment. The room id, user id and search text are stored in the fragment arguments by
 * newInstance and read back in initData. getObservable sends them to the API together with the
 * base class's pageNo and pageSize, and each response is reduced to the list held by its first
 * data entry.
 */
package com.selvovel.interest.module.room.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.room.adapter.RoomVideoAdapter;
import com.selvovel.interest.module.room.entity.RoomVideos;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class RoomVideoListFragment extends BaseListFragment<Result<List<RoomVideos>>> {

    private String roomId;
    private String userId;
    private String searchText;

    /**
     * initData reads these three keys back. If the fragment was not created through this method,
     * getArguments() returns null there and initData throws.
     */
    public static RoomVideoListFragment newInstance(String roomId, String userId, String searchText) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("userId", userId);
        bundle.putString("searchText", searchText);
        RoomVideoListFragment roomMemberListFragment = new RoomVideoListFragment();
        roomMemberListFragment.setArguments(bundle);
        return roomMemberListFragment;
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        roomId = bundle.getString("roomId");
        userId = bundle.getString("userId");
        searchText = bundle.getString("searchText");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Besides returning the layout manager, this makes the refresh view transparent and adds a
        // spacing decoration with edge space 10, as side effects of the base class asking for the
        // manager.
        refreshview.setBackgroundColor(Color.TRANSPARENT);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity());
        spaceItemDecoration.setEdgeSpace(10);
        recyclerView.addItemDecoration(spaceItemDecoration);
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new RoomVideoAdapter();
    }

    @Override
    protected Observable<Result<List<RoomVideos>>> getObservable() {
        return RoomApiService.instance.getPayVideos(roomId, userId, searchText, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<RoomVideos>> roomMemberResult) {
        // Reads only the first element of the data list; a null data field or an empty list throws
        // here.
        return roomMemberResult.getData().get(0).getPayWorkResps();
    }
}
