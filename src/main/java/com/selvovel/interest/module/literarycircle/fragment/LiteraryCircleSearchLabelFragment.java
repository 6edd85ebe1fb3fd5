/*
 * Lists labels matching a search text in one unpaged request. newInstance stores the text in the
 * arguments, getObservable sends it to the label query, and getData keeps only the first group's
 * label list for the adapter. Tapping a label opens its result screen.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleSearchResultActivity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleSearchLabelAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LiteraryCircleSearchLabelFragment extends BaseListFragment<Result<List<LiteraryCircleLabel>>> {

    public static LiteraryCircleSearchLabelFragment newInstance(String searchText){
        LiteraryCircleSearchLabelFragment fragment = new LiteraryCircleSearchLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", searchText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh and load more are both off, so the list shows only the first response.
        refreshview.setEnableRefresh(false);
        refreshview.setEnableLoadMore(false);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Besides creating the adapter, this sets the list background to white.
        refreshview.setBackgroundColor(Color.WHITE);
        return new LiteraryCircleSearchLabelAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped item is cast to LiteraryCircleLabelListBean and handed to the result screen.
        LiteraryCircleLabelListBean bean = (LiteraryCircleLabelListBean) adapter.getItem(position);
        LiteraryCircleSearchResultActivity.start(activity, bean);
    }

    @Override
    protected Observable<Result<List<LiteraryCircleLabel>>> getObservable() {
        // The first argument is passed as null; the search text is the only filter sent.
        return LiteraryCircleApiService.instance.listLabelGet(null, getArguments().getString("searchText"));
    }

    @Override
    protected Collection getData(Result<List<LiteraryCircleLabel>> rs) {
        // Only the first group's label list is used. An empty data list gives an empty result.
        if (rs.getData().isEmpty()) {
            return Collections.emptyList();
        }
        return rs.getData().get(0).getLiteraryCircleLabelList();
    }
}
