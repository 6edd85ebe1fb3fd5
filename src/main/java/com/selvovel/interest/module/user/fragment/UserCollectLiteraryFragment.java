/*
 * Lists the user's collected literary circle posts in a two-column staggered grid with spacing
 * between cells, and opens a post's detail screen when an item is tapped. It shares its adapter
 * and item type with the album collection list and differs mainly in the request it sends and the
 * screen it opens.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.adpter.MyCollectAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 收藏文圈
 */
public class UserCollectLiteraryFragment extends BaseListFragment<Result<List<UserActData>>> {

    public static UserCollectLiteraryFragment newInstance(){
        return new UserCollectLiteraryFragment();
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyCollectAdapter();
    }

    @Override
    protected Observable<Result<List<UserActData>>> getObservable() {
        // Fetches one page of collected literary circle posts using the inherited pageNo and
        // pageSize.
        return UserApiService.instance.userCollectionGetLiterarycircle(pageNo, pageSize);
    }


    @Override
    protected Collection getData(Result<List<UserActData>> result) {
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
        // Two columns laid out vertically, with cell heights free to differ.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped item to UserActData; its id picks which post the detail screen opens.
        UserActData userAct = (UserActData) adapter.getItem(position);
        LiteraryCircleDetailActity.open(activity, userAct.getId());
    }
}
