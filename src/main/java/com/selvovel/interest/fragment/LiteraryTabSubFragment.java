/*
 * One page of the literary pager: a two-column staggered list loaded page by page through
 * BaseListFragment, with getObservable choosing the request by index. The category code is fixed
 * from the arguments in initData. The subcategory code is pushed in later by the parent through
 * setSubCode, which triggers a reload. Tapping a row or its child views opens article or album
 * detail, depending on index.
 */
package com.selvovel.interest.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.activity.LiteraryAlbumDetailActity;
import com.selvovel.interest.activity.LiteraryDetailActity;
import com.selvovel.interest.adpter.LiteraryAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryTabSubFragment extends BaseListFragment<Result<List<Literary>>> {

    public static final String PARAM_TYPE_INDEX = "index";
    public static final String PARAM_TYPE_TYPE = "type";


    private int index = 0;
    /**
     * Taken from the category in the arguments. It is sent with every list request.
     */
    private String code = null;
    /**
     * Starts null and changes only through setSubCode.
     */
    private String subCode = null;
    private LiteraryType type;

    public static LiteraryTabSubFragment newInstance(int index, LiteraryType type) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE_INDEX, index);
        args.putParcelable(PARAM_TYPE_TYPE, type);
        LiteraryTabSubFragment fragment = new LiteraryTabSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        index = arguments.getInt(PARAM_TYPE_INDEX);
        type = arguments.getParcelable(PARAM_TYPE_TYPE);
        code = type.getCode();
    }

    @Override
    public void initView() {
        super.initView();
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        itemDecoration.setSpace(10);
        itemDecoration.setEdgeSpace(16);
        itemDecoration.setGridFirstTopGapShow(true);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setSubCode(String subCode) {
        // TextUtils.equals treats two nulls as equal, so setting the same code again, or null over
        // null, does nothing.
        if (!TextUtils.equals(subCode, this.subCode)) {
            this.subCode = subCode;
            try {
                // Any exception from the refresh, such as one raised before the view exists, is
                // ignored. subCode is already stored, so the next load still uses it.
                refreshview.autoRefresh();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new LiteraryAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Literary item = (Literary) adapter.getItem(position);
        // Index 1 opens article detail and 2 opens album detail. Any other index does nothing.
        if (index == 1) {
            LiteraryDetailActity.open(activity, item.getId());
        } else if (index == 2) {
            LiteraryAlbumDetailActity.open(activity, item.getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views lead to the same detail screen as tapping the row.
        onItemClick(adapter, view, position);
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, stacked vertically.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        if (index == 1) {
            // pageNo and pageSize come from the base list fragment, so paging goes through it.
            return httpService.getLiteraryArticle(code, subCode, pageNo, pageSize);
        } else if (index == 2) {
            return httpService.getLiteraryAlbumList(code, subCode, pageNo, pageSize);
        } else {
            // For any other index, an empty Result is emitted and no network request is made.
            return Observable.just(new Result<>());
        }
    }

    @Override
    protected Collection getData(Result<List<Literary>> data) {
        return data.getData();
    }

}
