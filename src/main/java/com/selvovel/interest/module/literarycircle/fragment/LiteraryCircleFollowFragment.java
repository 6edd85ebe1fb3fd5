/*
 * Shows a paged list of posts from followed accounts, with a strip of followed labels above it.
 * The base list fragment drives paging: it asks getObservable for a page using its pageNo and
 * pageSize, and getData unwraps the result for the adapter from getAdapter. The label strip is
 * reloaded on every onStart and hidden when empty. Shared video playback is paused, resumed and
 * released along with the fragment's lifecycle.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleSearchResultActivity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleFollowAdapter;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleLabelAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryCircleFollowFragment extends BaseListFragment<Result<List<Literary>>> {

    @BindView(R.id.label_view)
    protected View label_view;
    @BindView(R.id.label_rcv)
    protected RecyclerView label_rcv;
    /**
     * Label adapter created with the fragment and filled by the onStart request; tapping one of
     * its items opens that label's result screen.
     */
    protected LiteraryCircleLabelAdapter labelAdapter = new LiteraryCircleLabelAdapter();


    public static LiteraryCircleFollowFragment newInstance(){
        return new LiteraryCircleFollowFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // Tag is set after the base initData, so this value replaces anything the base assigned.
        Tag = "文艺圈-关注";
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_follow_fragment;
    }


    @Override
    public void initView() {
        super.initView();
        // Both steps use the bound list views, so they run after the base initView.
        inRecyclerView();
        initLabelLayout();
    }

    private void inRecyclerView(){
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        itemDecoration.setSpaceColor(Color.TRANSPARENT);
        // Transparent 10-unit gap between posts.
        itemDecoration.setSpace(10);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void initLabelLayout(){
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        // Labels get 10-unit gaps at the edges and between items, plus a top gap before the first
        // grid row.
        itemDecoration.setEdgeSpace(10);
        itemDecoration.setSpace(10);
        itemDecoration.setSpaceColor(Color.TRANSPARENT);
        itemDecoration.setGridFirstTopGapShow(true);
        label_rcv.addItemDecoration(itemDecoration);
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiteraryCircleLabelListBean bean = labelAdapter.getItem(position);
            LiteraryCircleSearchResultActivity.start(activity, bean);
        });
        label_rcv.setAdapter(labelAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, not once, so returning to the screen shows the current set of
        // followed labels for the stored user.
        LiteraryCircleApiService.instance
                .searchLabelFollowPost(SPUtils.getUserInfo().getUserId())
                .subscribe(new HttpObserver<Result<List<LiteraryCircleLabelListBean>>>(){
                    @Override
                    protected void success(Result<List<LiteraryCircleLabelListBean>> rs) {
                        super.success(rs);
                        labelAdapter.replaceData(rs.getData());
                        // The whole strip, not just the list, hides when no labels come back.
                        if (labelAdapter.getItemCount() > 0){
                            label_view.setVisibility(View.VISIBLE);
                        }else {
                            label_view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {

        return new LiteraryCircleFollowAdapter();
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        // pageNo and pageSize come from the base list fragment, which sets them for refresh and
        // load more.
        return LiteraryCircleApiService.instance.followPost(pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<Literary>> rs) {
        return rs.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped item is cast to Literary and its id opens the detail screen.
        Literary literary = (Literary) adapter.getItem(position);
        LiteraryCircleDetailActity.open(activity, literary.getId());
    }


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos on destroy; pause and resume above only suspend and restart
        // playback.
        GSYVideoManager.releaseAllVideos();
    }
}
