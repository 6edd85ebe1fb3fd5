package com.selvovel.interest.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A paged list: getObservable() requests page pageNo (from 1) of pageSize rows, getData() takes
 * the rows out of the response and showData() hands them to the adapter. Pull-to-refresh goes
 * back to page 1, load-more asks for the next page. The first page is loaded by initView().
 * The default layout is R.layout.base_list_fragment.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.refreshview)
    protected ZSmartRefreshLayout refreshview;

    protected BaseQuickAdapter adapter;

    protected int pageNo = 1;
    protected int pageSize = 10;

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract Observable<T> getObservable();

    protected abstract Collection getData(T data);

    @Override
    public int getLayoutId() {
        return R.layout.base_list_fragment;
    }

    @Override
    public void autoRefresh() {
        refreshview.autoRefresh();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = getAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.base_list_empty);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        refreshview.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Requests page pageNo and shows it; the refresh layout is released when the request ends.
     */
    protected void loadData() {
        final int requestedPage = pageNo;
        getObservable().subscribe(new HttpObserver<T>() {
            private boolean loaded;

            @Override
            protected void success(T data) {
                super.success(data);
                loaded = true;
                showData(getData(data));
            }

            @Override
            protected void complete() {
                super.complete();
                if (!loaded && requestedPage > 1 && pageNo == requestedPage) {
                    pageNo--;
                }
                refreshview.finishRefresh();
                refreshview.finishLoadMore();
            }
        });
    }

    /**
     * Page 1 replaces the rows, later pages are appended. Only a full page leaves load-more on.
     */
    protected void showData(Collection data) {
        if (pageNo == 1) {
            adapter.setNewData(data == null ? new ArrayList() : new ArrayList(data));
        } else if (data != null) {
            adapter.addData(data);
        }
        refreshview.setEnableLoadMore(data != null && data.size() == pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
