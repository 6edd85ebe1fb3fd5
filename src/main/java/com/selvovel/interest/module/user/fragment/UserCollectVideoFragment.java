/*
 * Lists the user's collected videos in a two-column staggered grid with spacing between cells, and
 * opens the video detail screen when an item is tapped. It supplies the paged collection request,
 * the adapter, the step that takes the list out of each result and the layout manager. Unlike the
 * other collection lists, its click handler runs the inherited handling before opening the detail
 * screen.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.room.activity.RoomVideoDetailActivity;
import com.selvovel.interest.module.user.adapter.UserVideoAdapter;
import com.selvovel.interest.module.user.entity.UserVideo;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 收藏视频
 */
public class UserCollectVideoFragment extends BaseListFragment<Result<List<UserVideo>>> {

    public static UserCollectVideoFragment newInstance() {
        return new UserCollectVideoFragment();
    }

    @Override
    protected Observable<Result<List<UserVideo>>> getObservable() {
        // Fetches one page of collected videos using the inherited pageNo and pageSize.
        return UserApiService.instance.userCollectionVideo(pageNo, pageSize);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserVideoAdapter();
    }

    @Override
    protected Collection getData(Result<List<UserVideo>> result) {
        // Returns the result's data list unchanged, with no null check.
        return result.getData();
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // As a side effect this adds a spacing decoration to recyclerView, so recyclerView must
        // already be set when this runs, and each call adds one more decoration.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity());
        itemDecoration.setEdgeSpace(10);
        recyclerView.addItemDecoration(itemDecoration);
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapterl, View view, int i) {
        // The inherited click handling runs first, then the tapped item is cast to UserVideo and
        // its id opens the detail screen.
        super.onItemClick(adapterl, view, i);
        UserVideo infoVideo = (UserVideo) adapterl.getItem(i);
        RoomVideoDetailActivity.open(activity, infoVideo.getId());
    }
}
