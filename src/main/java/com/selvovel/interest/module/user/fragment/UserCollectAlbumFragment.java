/*
 * Lists the user's collected albums in a two-column staggered grid with spacing between cells, and
 * opens an album's detail screen when an item is tapped. It fits into the paged list base by
 * supplying the adapter, the paged collection request, the step that takes the list out of each
 * result, the layout manager and the click handling.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.activity.LiteraryAlbumDetailActity;
import com.selvovel.interest.adpter.MyCollectAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 收藏的专辑
 */
public class UserCollectAlbumFragment extends BaseListFragment<Result<List<UserActData>>> {
    public static UserCollectAlbumFragment newInstance() {
        return new UserCollectAlbumFragment();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyCollectAdapter();
    }

    @Override
    protected Observable<Result<List<UserActData>>> getObservable() {
        // Fetches one page of collected albums using the inherited pageNo and pageSize.
        return UserApiService.instance.userCollectionGetAlbum(pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<UserActData>> result) {
        // Returns the result's data list unchanged.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped item to UserActData; its id picks which album the detail screen opens.
        UserActData userAct = (UserActData) adapter.getItem(position);
        LiteraryAlbumDetailActity.open(activity, userAct.getId());
    }
}
