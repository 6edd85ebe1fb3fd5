/*
 * Lists users whose details match a keyword and opens a user's profile when one is tapped.
 * newInstance stores the keyword in the arguments, and getObservable reads it back for the single
 * search request. Pull-to-refresh and load-more are both turned off, so the list shows only what
 * that one request returns.
 */
package com.selvovel.interest.module.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.module.user.adapter.UserSearchAdapter;
import com.selvovel.interest.module.user.net.UserApiService;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class UserSearchFragment extends BaseListFragment<Result<List<UserInfo>>> {

    public static UserSearchFragment newInstance(String keyWord){
        UserSearchFragment fragment = new UserSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        refreshview.setBackgroundColor(Color.WHITE);
        // With both gestures off, the user cannot repeat the search or page past the first result
        // set, so a new keyword needs a new fragment from newInstance.
        refreshview.setEnableRefresh(false);
        refreshview.setEnableLoadMore(false);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserSearchAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Reads the tapped item from this fragment's adapter rather than the adapter argument and
        // opens the profile by that user's id.
        UserInfo userInfo = (UserInfo) this.adapter.getItem(position);
        UserActivity.start(activity, userInfo.getUserId());
    }

    @Override
    protected Observable<Result<List<UserInfo>>> getObservable() {
        // The keyword is read from the arguments on each call, so it survives the fragment being
        // recreated. The search call takes no paging values.
        return UserApiService.instance.searchForAdd(getArguments().getString("keyWord"));
    }

    @Override
    protected Collection getData(Result<List<UserInfo>> model) {
        return model.getData();
    }
}
