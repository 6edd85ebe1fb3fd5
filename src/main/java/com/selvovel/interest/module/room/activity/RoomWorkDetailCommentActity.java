/*
 * Shows one comment as a header above a list of its replies, and lets the user post a new reply.
 * open() passes the comment in the intent, and initData reads it back into the comment field.
 * initView then draws the header from that field, so it relies on initData having run first.
 * getObservable fetches the full detail by that comment's id, and getData swaps the field for the
 * fetched comment, redraws the header and returns its replies. send posts a reply and then
 * triggers a refresh, which runs the fetch again.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryCommentResponseAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.TimeUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;

public class RoomWorkDetailCommentActity extends BaseListActivity<Result<LiteraryComment>> implements InputEditLayout
        .SendCallback{

    /**
     * Starts as the comment from the intent and is replaced by each fetched result, so later
     * requests use the fetched id.
     */
    private LiteraryComment comment;
    private static final String PARAM_DATA = "data";
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.comment_layout)
    protected View comment_layout;
    @BindView(R.id.inputEditLayout)
    protected InputEditLayout inputEditLayout;

    /**
     * The comment travels as a Serializable extra under PARAM_DATA, and initData reads it back
     * with getSerializableExtra under the same key.
     */
    public static void open(Activity activity, LiteraryComment comment) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_DATA, comment);
        intent.setClass(activity, RoomWorkDetailCommentActity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_work_detail_comment_activtiy;
    }

    @Override
    public void initData() {
        super.initData();
        comment = (LiteraryComment) getIntent().getSerializableExtra(PARAM_DATA);
        // Shows the reply count in the title before the first fetch, and getData later rewrites it
        // with the fetched count.
        top_title_tv.setText(String.format("共 %d 条回复", comment.getOpdsCount()));
    }

    @Override
    public void initView() {
        super.initView();
        inputEditLayout.initView(this);
        // The detail request takes only the comment id and no page, so paging is turned off and
        // one fetch fills the whole list.
        refreshview.setEnableLoadMore(false);
        // Wraps the static header view in a BaseViewHolder so convert can reuse the holder setters
        // outside any adapter.
        convert(new BaseViewHolder(comment_layout), comment);
    }

    public void convert(BaseViewHolder holder, LiteraryComment comment) {
        holder.setText(R.id.name_tv, comment.getNickname());
        holder.setText(R.id.content_tv, comment.getContent());
        // The hot icon shows only when the comment's type is empty.
        holder.setVisible(R.id.hot_iv,TextUtils.isEmpty(comment.getType()));
        holder.setText(R.id.date_tv, TimeUtils.getShortTime(comment.getDateUpdate()));
        GlideUtils.loadCircularPic(mContext, comment.getAvatar(), (ImageView) holder.getView(R.id.avatar_iv));
        // The lambda captures the comment parameter rather than the field, so each redraw attaches
        // a listener for the comment drawn at that time.
        holder.getView(R.id.avatar_iv).setOnClickListener(v -> UserActivity.start(mContext, comment.getUserId()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is acted on, and that press is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In GSYVideoPlayer, backFromWindowFull leaves full-screen playback and returns true if a
        // player was full screen, so that back press only exits full screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCommentResponseAdapter();
    }


    @Override
    protected Observable<Result<LiteraryComment>> getObservable() {
        return httpService.getLiteraryCommentDetail(comment.getId());
    }

    @Override
    protected Collection getData(Result<LiteraryComment> result) {
        // Reassigning the field here makes the next send and the next refresh use the fetched
        // comment's id.
        comment = result.getData();
        top_title_tv.setText(String.format("共 %d 条回复", comment.getOpdsCount()));
        convert(new BaseViewHolder(comment_layout), comment);
        // The current user's own reply is shown as the only entry in the list
        if (!TextUtils.isEmpty(comment.getResponse())) {
            // Any replies the server returned in opds are dropped, and a single entry is built
            // from the response text and the stored user's nickname.
            ArrayList<LiteraryComment.OpdsBean> tempList = new ArrayList<>();
            LiteraryComment.OpdsBean opdsBean = new LiteraryComment.OpdsBean();
            opdsBean.setNickName(SPUtils.getUserInfo().getNickname());
            opdsBean.setCurrentUser(true);
            opdsBean.setContent(comment.getResponse());
            tempList.add(opdsBean);
            comment.setOpds(tempList);
        }
        return comment.getOpds();
    }

    @Override
    public void send(String words) {
        // showLoading runs in start and dismissLoading in complete. On success the input is
        // cleared and autoRefresh fetches again, so the new reply reaches the list through
        // getData.
        RoomApiService.instance.postRoomCommentResponse(comment.getId(), words).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                ToastUtil.showToast("发表成功");
                refreshview.autoRefresh();
                inputEditLayout.setText("");
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }
}
