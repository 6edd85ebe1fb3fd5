/*
 * Shows one label's literary posts in a two-column staggered grid, paged by the inherited list
 * logic. newInstance stores the label and an optional location. Without a location, the fragment
 * also loads a row of sub-labels that open a search result screen, and it queries the plain
 * article feed. With a location, it queries the location feed filtered by province. loadData picks
 * a random sort column at the start of each refresh, and getObservable sends it with the page
 * number and the label id.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleSearchResultActivity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleBoadAdapter;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleLabelAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;
import java.util.Random;

public class LiteraryCircleTabSubFragment extends BaseListFragment<Result<List<Literary>>> {
    @BindView(R.id.label_view)
    protected View label_view;
    @BindView(R.id.label_rcv)
    protected RecyclerView label_rcv;
    /**
     * Tab label. Its id is the parentId of every article query, and its code selects the
     * sub-labels.
     */
    private LiteraryCircleLabel label;
    /**
     * Sort column for the current refresh; loadData sets it on the first page, and the pages after
     * that reuse it.
     */
    private String orderColumn;
    private static final String[] orderColumns = new String[]{"recent", "playCountDay", "playCountWeek", "playCountMonth", "playCount"};
    private AMapLocation location;
    /**
     * Adapter for the sub-label row, created up front so initLabelLayout can wire it before any
     * data arrives.
     */
    private LiteraryCircleLabelAdapter labelAdapter = new LiteraryCircleLabelAdapter();

    public static LiteraryCircleTabSubFragment newInstance(LiteraryCircleLabel label, AMapLocation location) {
        LiteraryCircleTabSubFragment fragment = new LiteraryCircleTabSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("label", label);
        bundle.putParcelable("location", location);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        location = arguments.getParcelable("location");
        label = (LiteraryCircleLabel) arguments.getSerializable("label");
        if (location == null) {
            // The sub-label row is only set up for the feed without location. label_rcv is used
            // here, so the views must already be bound when initData runs.
            initLabelLayout();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_tab_sub_fragment;
    }

    private void initLabelLayout() {
        SpaceItemDecoration decoration = new SpaceItemDecoration(activity);
        decoration.setEdgeSpace(10);
        decoration.setSpace(10);
        decoration.setSpaceColor(Color.TRANSPARENT);
        decoration.setGridFirstTopGapShow(true);
        label_rcv.addItemDecoration(decoration);
        // Tapping a sub-label opens the search result screen for that label bean.
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiteraryCircleLabelListBean item = labelAdapter.getItem(position);
            LiteraryCircleSearchResultActivity.start(activity, item);
        });
        label_rcv.setAdapter(labelAdapter);
        // Requests the labels under this label's code; the reply fills the row asynchronously.
        LiteraryCircleApiService.instance.listLabelGet(label.getCode()).subscribe(new HttpObserver<Result<List<LiteraryCircleLabel>>>() {
            @Override
            protected void success(Result<List<LiteraryCircleLabel>> result) {
                super.success(result);
                // Takes only the first returned label; an empty result list hides the row.
                if (result.getData().isEmpty()) {
                    label_view.setVisibility(View.GONE);
                    return;
                }
                LiteraryCircleLabel label = result.getData().get(0);
                labelAdapter.replaceData(label.getLiteraryCircleLabelList());
                // After the replace, the row also hides when the first label has no sub-labels.
                label_view.setVisibility(labelAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        itemDecoration.setEdgeSpace(10);
        itemDecoration.setGridFirstTopGapShow(true);
        recyclerView.addItemDecoration(itemDecoration);
        // The grid adapter receives the same location, which may be null.
        return new LiteraryCircleBoadAdapter().setLocation(location);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on child views open the detail screen, the same as taps on the item.
        onItemClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Literary literary = (Literary) adapter.getItem(position);
        LiteraryCircleDetailActity.open(activity, literary.getId());
    }

    @Override
    protected void loadData() {
        // Only the first page rolls a new order, so later pages keep it and appended results
        // follow the same sort. nextInt(4) gives 0 to 3, so only the first four entries can be
        // chosen; for example, 2 selects playCountWeek.
        if (pageNo == 1) {
            //每次刷新，排序随机
            orderColumn = orderColumns[new Random().nextInt(4)];
        }
        super.loadData();
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        // The label id goes in as parentId; no labelId is sent in this query.
        jsonObject.addProperty("parentId", label.getId());
        jsonObject.addProperty("orderColumn", orderColumn);
        if (location == null) {
            return LiteraryCircleApiService.instance.articleGet(jsonObject);
        } else {
            // A null or empty province falls back to 上海, so a location without a province still
            // sends a province value.
            jsonObject.addProperty("province", TextUtils.isEmpty(location.getProvince()) ? "上海" : location.getProvince());
            return LiteraryCircleApiService.instance.articleByLocationGet(jsonObject);
        }

    }

    @Override
    protected Collection getData(Result<List<Literary>> result) {
        // The list inside the result becomes the rows of the loaded page.
        return result.getData();
    }
}
