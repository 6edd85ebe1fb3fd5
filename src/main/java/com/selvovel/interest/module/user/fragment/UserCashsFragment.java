/*
 * Shows the wallet detail list as a paged list fragment. It supplies the adapter, the request for
 * one page of cash records and the step that takes the list out of each result, and it turns the
 * list background white.
 */
package com.selvovel.interest.module.user.fragment;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.adapter.UserCashsAdapter;
import com.selvovel.interest.module.user.entity.UserCash;
import com.selvovel.interest.module.user.net.UserApiService;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 钱包明细
 */
public class UserCashsFragment extends BaseListFragment<Result<List<UserCash>>> {
    public static UserCashsFragment newInstance(){
        return new UserCashsFragment();
    }


    @Override
    public void initView() {
        super.initView();
        // This runs after the inherited setup, which is the code that uses refreshview.
        refreshview.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserCashsAdapter();
    }

    @Override
    protected Observable getObservable() {
        // The page fetched depends on the inherited pageNo and pageSize values at the moment this
        // is called.
        return UserApiService.instance.userCashsGet(pageNo, pageSize);
    }


    @Override
    protected Collection getData(Result<List<UserCash>> result) {
        // The result's data list is returned as is, with no filtering or null check here.
        return result.getData();
    }
}
