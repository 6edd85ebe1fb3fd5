/*
 * Lists one category of the user's orders in a single-column list with paging handled by
 * BaseListFragment. The category is an index stored in the arguments by newInstance and read back
 * in initData. It then picks the adapter style, the API call used for each page and the screen
 * opened when an item is tapped. Valid values are 0 to 3; any other index has no request and opens
 * nothing on tap.
 */
package com.selvovel.interest.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.activity.ActRoomDetailActivity;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.user.activity.UserOrderDetailPartyActivity;
import com.selvovel.interest.module.user.activity.UserOrderDetailRecruitActivity;
import com.selvovel.interest.module.user.adapter.UserOrderAdapter;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class UserOrderFragment extends BaseListFragment<Result<List<UserOrder>>> {

    /**
     * Stays -1 until initData reads the argument; initData therefore has to run before getAdapter
     * or getObservable, or the adapter is built with -1 and no request is made.
     */
    private int index = -1;

    /**
     * Keeping the index in the arguments bundle, not just in the field, lets the fragment recover
     * it when the system recreates the fragment from its saved arguments.
     */
    public static UserOrderFragment newInstance(int index) {
        UserOrderFragment fragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        index = getArguments().getInt("index");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserOrderAdapter(index);
    }

    @Override
    protected Observable<Result<List<UserOrder>>> getObservable() {
        // Each index calls a different endpoint with the same pageNo and pageSize from the base
        // class. Any index outside 0 to 3 falls through and returns null, so no request is made.
        switch (index){
            case 0:
                return UserApiService.instance.userOrderSales(pageNo, pageSize);
            case 1:
                return UserApiService.instance.userOrderParty(pageNo, pageSize);
            case 2:
                return UserApiService.instance.userOrderRecruit(pageNo, pageSize);
            case 3:
                return UserApiService.instance.userOrderRoom(pageNo, pageSize);
        }
        return null;
    }

    @Override
    protected Collection getData(Result<List<UserOrder>> model) {
        return model.getData();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Besides returning the manager, this adds a spacing decoration to recyclerView, so
        // recyclerView must already exist when the base class asks for the layout manager.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity());
        decoration.setEdgeSpace(10);
        recyclerView.addItemDecoration(decoration);
        // A staggered grid with one span gives a plain vertical list.
        return new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        UserOrder userOrder = (UserOrder) adapter.getData().get(position);
        // Uses the same index as getObservable, so the tapped item always comes from that
        // category's endpoint. Index 0 opens the detail of the order's literary circle by that
        // circle's id, 1 and 2 pass the whole order to their detail screens, and 3 opens a room by
        // the order's own id with an empty second argument.
        switch (index){
            case 0: //文学圈
                LiteraryCircleDetailActity.open(activity, userOrder.getLiteraryCircleVO().getId());
                break;
            case 1: //派对
                UserOrderDetailPartyActivity.start(activity, userOrder);
                break;
            case 2: //招募
                UserOrderDetailRecruitActivity.start(activity, userOrder);
                break;
            case 3:
                ActRoomDetailActivity.start(getActivity(), userOrder.getId(), "");
                break;
        }
    }
}
