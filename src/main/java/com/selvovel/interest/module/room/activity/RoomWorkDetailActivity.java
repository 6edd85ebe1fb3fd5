/*
 * Shows one homework item with its comments. loadData fetches the work detail for the id passed to
 * open and renders it in the content layout, while the base list class pages comments through
 * getObservable and getData. A comment's response text becomes a single reply credited to the
 * work's author, using the loaded detail. Because the detail and comment requests finish
 * independently, the detail callback renames any replies that arrived first. New comments go out
 * through send, and backing out first leaves a full-screen video through GSYVideoManager.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryCommentAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.module.room.layout.RoomWorkContentLayout;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RoomWorkDetailActivity extends BaseListActivity<Result<List<LiteraryComment>>> implements InputEditLayout.SendCallback {
    /**
     * Extra key for the work id; open writes it and initData reads it.
     */
    private static final String PARAM_ID = "id";
    /**
     * Used as the type for the comment list, for posting comments and for sharing, so all three
     * refer to the same kind of item.
     */
    private static final String PARAM_TYPE = "student_homework";

    public static void open(Activity activity, int paraId) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_ID, paraId);
        intent.setClass(activity, RoomWorkDetailActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.work_content_layout)
    protected RoomWorkContentLayout work_content_layout;
    @BindView(R.id.inputEditLayout)
    protected InputEditLayout inputEditLayout;
    @BindView(R.id.right_iv)
    protected ImageView right_iv;

    /**
     * Work detail from the last successful detail request. It is null until then, so share and
     * nameResponse do nothing before it arrives.
     */
    private RoomWork data;
    private int id;

    @Override
    protected void initData() {
        super.initData();
        Tag = "作业详情页";
        // A missing extra yields -1, which is then sent unchanged in every request below.
        id = getIntent().getIntExtra(PARAM_ID, -1);
        // When the content layout reports success, the whole page reloads through autoRefresh. Any
        // exception there is printed and swallowed.
        work_content_layout.setCallBackSuccess(new RoomWorkContentLayout.CallBackSuccess() {
            @Override
            public void onCallBackListener() {
                try {
                    refreshview.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The activity itself is the SendCallback, so submitted text comes back through send.
        inputEditLayout.initView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Reloading in onStart fetches again each time the screen comes back into view, for
            // example after returning from a comment's own page.
            refreshview.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @OnClick(R.id.right_iv)
    protected void share() {
        if (data == null) return;
        String userId = SPUtils.getUserInfo().getUserId();
        // Only the author of the work can share it; for anyone else the tap does nothing, which
        // matches right_iv being shown only to the author.
        if (TextUtils.equals(userId, data.getUserId())) {
            String content = data.getContent();
            String shareLink = data.getShareLink();
            String realImgPath = StringUtils.getRealImgPath(data.getPic());
            ShareUtil.share(getActivity(), PARAM_TYPE, data.getTaskId(), "我的作业", content, shareLink, StringUtils.getRealImgPath(realImgPath));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down event of a press triggers back, so holding the key does not
            // repeat it. The event is still passed on to the base class.
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has brought a full-screen player back. In that
        // case the press only leaves full-screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the shared video manager so playback follows the
        // activity's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, releases every player and stops the voice playback service.
        GSYVideoManager.releaseAllVideos();
        MyApplication.getPlayVoiceService().stop();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCommentAdapter().setType("literary_circle_comment");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes the list uses the adapter created in getAdapter.
        LiteraryCommentAdapter adapter1 = (LiteraryCommentAdapter) adapter;
        LiteraryComment bean = adapter1.getData().get(position);
        RoomWorkDetailCommentActity.open(activity, bean);
    }

    @Override
    protected void loadData() {
        // The detail request is subscribed before super.loadData runs, and its result is handled
        // apart from anything the base class loads.
        RoomApiService.instance
                .getRoomWorkDetail(id)
                .subscribe(new HttpObserver<Result<RoomWork>>() {
                    @Override
                    protected void success(Result<RoomWork> result) {
                        super.success(result);
                        data = result.getData();
                        // The title uses one fixed word when the signed-in user wrote the work,
                        // and the author's nickname otherwise.
                        top_title_tv.setText(String.format("%s的作业", TextUtils.equals(SPUtils.getUserInfo().getUserId(), data.getUserId()) ? "我" : data.getNickname()));
                        right_iv.setVisibility(TextUtils.equals(SPUtils.getUserInfo().getUserId(), data.getUserId()) ? View.VISIBLE : View.GONE);
                        // The requested id is copied onto the detail before it is shown.
                        data.setId(id);
                        work_content_layout.showData(data, true);
                        // Responses listed before the detail arrived get the author's name now.
                        for (Object item : adapter.getData()) {
                            // This assumes getData already gave each comment with a response a
                            // one-element opds list, so get(0) is that reply.
                            LiteraryComment comment = (LiteraryComment) item;
                            if (!TextUtils.isEmpty(comment.getResponse())) {
                                nameResponse(comment.getOpds().get(0));
                            }
                        }
                        // A single notify redraws all the replies renamed above.
                        adapter.notifyDataSetChanged();
                    }
                });
        super.loadData();
    }

    /**
     * A response is written by the work's author, whose name is known once the detail has loaded.
     */
    private void nameResponse(LiteraryComment.OpdsBean reply) {
        // getData also calls this, possibly before the detail has arrived. In that case the reply
        // stays unnamed until the detail callback in loadData renames it.
        if (data == null) return;
        reply.setNickName(data.getNickname());
        // Marks the reply as the viewer's own when the signed-in user is the work's author.
        reply.setCurrentUser(TextUtils.equals(SPUtils.getUserInfo().getUserId(), data.getUserId()));
    }

    @Override
    protected Observable<Result<List<LiteraryComment>>> getObservable() {
        // pageNo and pageSize come from the base list class.
        return RoomApiService.instance.getRoomCommentList(PARAM_TYPE, id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<LiteraryComment>> result) {
        // This local list shadows the data field, but nameResponse still reads the field, which
        // holds the work detail.
        List<LiteraryComment> data = result.getData();
        // A null list becomes an empty one, so both the loop and the caller get a collection.
        if (data == null) {
            data = new ArrayList<>();
        }
        List<LiteraryComment.OpdsBean> opdsBeanList;
        LiteraryComment.OpdsBean opdsBean;
        for (LiteraryComment comment : data) {
            String response = comment.getResponse();
            // A comment with a response gets a single reply shown as coming from the work's author;
            // any earlier replies on it are replaced.
            if (TextUtils.isEmpty(response)) continue;
            // show the response as a reply from the work's author
            opdsBeanList = new ArrayList<>();
            opdsBean = new LiteraryComment.OpdsBean();
            nameResponse(opdsBean);
            // Example: a comment with response "ok" and two earlier replies ends up with one reply
            // whose content is "ok".
            opdsBean.setContent(response);
            opdsBeanList.add(opdsBean);
            comment.setOpds(opdsBeanList);
        }
        // The rewritten list is stored back into result, so the returned collection and
        // result.getData() are the same list.
        result.setData(data);
        return result.getData();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // back key-up is consumed here; onKeyDown already handled it
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void send(String text) {
        // Posts the text as a comment on this work, with the loading indicator shown from start to
        // complete.
        RoomApiService.instance
                .postRoomComment(PARAM_TYPE, id, text)
                .subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        // On success the list reloads and the input is cleared. On failure only a
                        // toast appears, so the typed text stays in the input.
                        ToastUtil.showToast("发表成功");
                        refreshview.autoRefresh();
                        inputEditLayout.setText("");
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
    public int getLayoutId() {
        return R.layout.room_work_detail_activity;
    }

}
