/*
 * Shows the user's videos as a two-column list, building on BaseListActivity. The base class is
 * handed four things: an Observable for one page from userVideoList using its pageNo and pageSize,
 * an adapter, a layout manager, and a function that pulls the list out of each Result. The
 * activity itself only sets the header title and closes on back.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.adapter.UserVideoAdapter;
import com.selvovel.interest.module.user.entity.UserVideo;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 我的视频列表
 */
public class UserVideoActivity extends BaseListActivity<Result<List<UserVideo>>> {

  @BindView(R.id.top_title_tv)
  protected TextView top_title_tv;

  /**
   * Launches with an explicit intent carrying no extras, so the screen takes no input.
   */
  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, UserVideoActivity.class);
    context.startActivity(intent);
  }

  @OnClick(R.id.back_iv)
  protected void close() {
    finish();
  }

  @Override
  public void initView() {
    super.initView();
    top_title_tv.setText("我的视频");
  }

  @Override
  protected Observable<Result<List<UserVideo>>> getObservable() {
    // pageNo and pageSize are fields inherited from the base class; this method only builds the
    // request for the current values.
    return UserApiService.instance.userVideoList(pageNo, pageSize);
  }

  @Override
  protected BaseQuickAdapter getAdapter() {
    return new UserVideoAdapter();
  }

  @Override
  protected Collection getData(Result<List<UserVideo>> result) {
    // Returns the Result's data list unchanged for the base class to display.
    return result.getData();
  }

  @Override
  protected RecyclerView.LayoutManager getLayoutManager() {
    // Besides building the layout manager, this adds an item decoration with edge space 10 to
    // recyclerView, so the grid's spacing comes from here. The staggered grid with 2 vertical
    // spans lets cells of different heights share two columns.
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity());
    spaceItemDecoration.setEdgeSpace(10);
    recyclerView.addItemDecoration(spaceItemDecoration);
    return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  @Override
  public int getLayoutId() {
    return R.layout.user_video_activity;
  }
}
