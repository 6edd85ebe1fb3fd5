/*
 * Shows one literary-circle post with its comments: the post layout is the list header, comment
 * pages come through BaseListActivity, and the bottom input sends new comments. loadData fetches
 * the post and then calls the base class for comment pages, so one call refreshes both. showData
 * runs only once a detail request has succeeded and set data; the buy button passes that data to
 * the order screen. Video playback is paused, released and given the back key through
 * GSYVideoManager along the activity lifecycle.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryDetailCommentActity;
import com.selvovel.interest.adpter.LiteraryCommentAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleDetailChecksLayout;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleDetailContentLayout;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 文艺圈帖子详情: the post (LiteraryCircleDetailContentLayout) heads the comment list, the checks
 * bar reacts to it, and a post for sale can be bought.
 */
public class LiteraryCircleDetailActity extends BaseListActivity<Result<List<LiteraryComment>>> implements InputEditLayout.SendCallback {

    /**
     * Extra key shared by open, which writes the id, and initData, which reads it back.
     */
    private static final String PARAM_ID = "id";

    private LiteraryCircleDetailContentLayout content_layout;
    private LiteraryCircleDetailChecksLayout check_layout;
    private InputEditLayout input_edit_layout;
    private TextView buy_tv;

    /**
     * Null until the detail request succeeds, and replaced on every later reload.
     */
    private Literary data;
    private int id;

    public static void open(Activity activity, int id) {
        Intent intent = new Intent(activity, LiteraryCircleDetailActity.class);
        intent.putExtra(PARAM_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_detail_actity;
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when the extra is missing, and that 0 is then used for both the detail
        // and comment requests.
        id = getIntent().getIntExtra(PARAM_ID, 0);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("详情");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        check_layout = findViewById(R.id.check_layout);
        // Sharing is left to the checks layout, which receives the post in showData.
        findViewById(R.id.right_iv).setOnClickListener(v -> check_layout.share());
        buy_tv = findViewById(R.id.buy_tv);
        // The lambda reads data when tapped, not when set up, so it passes whatever the last
        // successful detail load stored, or null before any.
        buy_tv.setOnClickListener(v -> LiteraryCircleOrderActivity.start(activity, data));
        input_edit_layout = findViewById(R.id.input_edit_layout);
        // Registers this activity as the SendCallback, so text typed in the input arrives in send.
        input_edit_layout.initView(this);
        content_layout = new LiteraryCircleDetailContentLayout(this);
        super.initView();
        // The post layout becomes the header only after super.initView, the step after which this
        // method first uses adapter.
        adapter.addHeaderView(content_layout);
        // The post stays on screen while it has no comments.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCommentAdapter();
    }

    @Override
    protected void loadData() {
        LiteraryCircleApiService service = HttpClient.getSingleton().getService(LiteraryCircleApiService.class);
        // showData runs only on success, so a failed request leaves the header showing whatever it
        // had before.
        service.literaryDetailGet(id).subscribe(new HttpObserver<Result<Literary>>() {
            @Override
            protected void success(Result<Literary> result) {
                super.success(result);
                data = result.getData();
                showData();
            }
        });
        // Called right after the detail request is subscribed rather than from its success, so the
        // post and the comment page are requested without waiting on each other.
        super.loadData();
    }

    private void showData() {
        content_layout.showData(data);
        check_layout.showData(data, "literary_circle");
        // TextUtils.isEmpty covers null and empty: price "9.9" gives "¥9.9 购买", while no price
        // gives just "购买".
        buy_tv.setText(TextUtils.isEmpty(data.getPrice()) ? "购买" : "¥" + data.getPrice() + " 购买");
        // Only a canBuy value of exactly 1 shows the button; 0 or any other value hides it.
        buy_tv.setVisibility(data.getCanBuy() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Observable<Result<List<LiteraryComment>>> getObservable() {
        // pageNo and pageSize come from the base class; send resets pageNo to 1 before reloading.
        return httpService.getLiteraryCommentList(id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<LiteraryComment>> result) {
        // Passes the comment list through as is, with no filtering.
        return result.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The clicked row is cast to LiteraryComment, the type getData supplies for this list.
        LiteraryDetailCommentActity.open(activity, (LiteraryComment) adapter.getData().get(position));
    }

    /**
     * 发送评论
     */
    @Override
    public void send(String content) {
        // start shows the loading dialog and complete hides it, so it is dismissed whether the
        // post succeeds or fails.
        httpService.postLiteraryComment(id, content).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                ToastUtil.showToast("发表成功");
                // Cleared only on success, so after a failure the typed text stays for another
                // try.
                input_edit_layout.setText("");
                // Reloads the post with its counters and the first page of comments.
                pageNo = 1;
                loadData();
            }

            @Override
            protected void failed(Result<Object> result) {
                super.failed(result);
                ToastUtil.showToast("发表失败");
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // When a video is full screen, the back key only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Videos are released and the post layout destroyed before super.onDestroy, while both are
        // still in place.
        GSYVideoManager.releaseAllVideos();
        content_layout.destroy();
        super.onDestroy();
    }
}
