/*
 * Shows a paged list of posts matching a keyword; the base list fragment requests each page
 * through getObservable and fills the adapter from getData. Tapping a post opens its detail screen
 * by id.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleSearchLiteraryAdapter;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryCircleSearchLiteraryFragment extends BaseListFragment<Result<List<Literary>>> {

    public static LiteraryCircleSearchLiteraryFragment newInstance(String keyword){
        LiteraryCircleSearchLiteraryFragment fragment = new LiteraryCircleSearchLiteraryFragment();
        Bundle bundle = new Bundle();
        // Stored under keyWord with a capital W; getObservable reads the same key, so the two must
        // change together.
        bundle.putString("keyWord", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Besides creating the adapter, this sets the list background to white.
        refreshview.setBackgroundColor(Color.WHITE);
        return new LiteraryCircleSearchLiteraryAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Literary literary = (Literary) adapter.getItem(position);
        LiteraryCircleDetailActity.open(activity, literary.getId());
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        // Keyword and page values are read on every call, so each refresh or load more sends the
        // current page.
        return LiteraryCircleApiService.instance.searchLiteraryGet(getArguments().getString("keyWord"), pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<Literary>> rs) {
        return rs.getData();
    }
}
