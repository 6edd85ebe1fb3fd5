/*
 * Shows a two-column staggered grid of literary posts for one label chosen from a search, paged
 * through the inherited list logic. newInstance packs the label bean and a sort index into the
 * arguments, initData restores them, and getObservable turns them, together with the current page,
 * into the JSON query. When index is above zero a tab row is made visible, and each tab selection
 * rewrites index and triggers a reload, so the next request uses a different sort column.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleBoadAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryCircleSearchResultSubFragment extends BaseListFragment<Result<List<Literary>>> {

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.tab_layout)
    protected View tab_layout;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    /**
     * Label whose id and parent id go into every request; getObservable dereferences it, so it
     * must have been restored from the arguments first.
     */
    private LiteraryCircleLabelListBean bean;
    /**
     * Position into orderColumns for the sort column; 0 selects recent and leaves the tab row as
     * the layout defines it, while values above 0 also turn the tab row on.
     */
    private int index;
    /**
     * Sort keys sent as orderColumn and looked up by index; tab selections map onto them from the
     * second entry on.
     */
    private static final String[] orderColumns = new String[]{"recent", "playCountDay", "playCountWeek", "playCountMonth", "playCount"};

    public static LiteraryCircleSearchResultSubFragment newInstance(LiteraryCircleLabelListBean bean, int index) {
        LiteraryCircleSearchResultSubFragment fragment = new LiteraryCircleSearchResultSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        super.initData();
        // Restores the values that newInstance wrote under the same keys.
        index = arguments.getInt("index");
        bean = (LiteraryCircleLabelListBean) arguments.getSerializable("bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_search_result_sub_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        if (index > 0) {
            tab_layout.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab positions are shifted by one, so no tab selects recent. Position 0 gives
                    // index 1 (playCountDay), and position 2 gives index 3 (playCountMonth).
                    index = tab.getPosition() + 1;
                    // Triggers a reload, so getObservable runs again with the new index.
                    refreshview.autoRefresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // Besides building the adapter, this styles the list with a white refresh background and
        // attaches a grid gap decoration to recyclerView.
        refreshview.setBackgroundColor(Color.WHITE);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        itemDecoration.setEdgeSpace(10);
        itemDecoration.setGridFirstTopGapShow(true);
        recyclerView.addItemDecoration(itemDecoration);
        return new LiteraryCircleBoadAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on child views inside an item go to the same handler, so they also open the detail
        // screen.
        onItemClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to Literary, matching the rows that getData hands to the adapter; its
        // id selects the detail page to open.
        Literary literary = (Literary) adapter.getItem(position);
        LiteraryCircleDetailActity.open(activity, literary.getId());
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        JsonObject jsonObject = new JsonObject();
        // This index is the page number, not the sort index field; the sort goes into orderColumn
        // below.
        jsonObject.addProperty("index", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("labelId", bean.getId());
        jsonObject.addProperty("parentId", bean.getParentId());
        // Sort column for the current index: index 0 sends recent, and index 4 sends playCount.
        jsonObject.addProperty("orderColumn", orderColumns[index]);
        return LiteraryCircleApiService.instance.articleGet(jsonObject);
    }

    @Override
    protected Collection getData(Result<List<Literary>> result) {
        // The list inside the result is handed to the base class as the rows of this page.
        return result.getData();
    }
}
