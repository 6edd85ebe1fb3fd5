/*
 * Binds a list of literary comments and lets the user like or unlike each one through the server.
 * Each row shows the author, the text and a relative time, plus a nested list of replies built by
 * LiteraryCommentSubAdapter. A click on any reply is passed on as a click on the parent row. Like
 * and unlike clicks call the server with the adapter's type string, change the comment object only
 * after success, and refresh the whole list when the call ends. That refresh rebinds every row and
 * turns its checkboxes back on.
 */
package com.selvovel.interest.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.TimeUtils;

import java.util.List;

/**
 * 文学评论列表
 */
public class LiteraryCommentAdapter extends BaseQuickAdapter<LiteraryComment, BaseViewHolder> {

    /**
     * Only a row whose comment id equals this value gets the highlighted look; -1 matches no row
     * while it stays unchanged.
     */
    private int currentId = -1;
    /**
     * Sent as the target-type argument of every like or unlike request.
     */
    private String type = "literary_circle_comment";
    private ApiServices httpService;

    public LiteraryCommentAdapter() {
        super(R.layout.item_literary_comment);
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
    }

    @Override
    public void convert(BaseViewHolder helper, LiteraryComment item) {

        int id = item.getId();
        // The highlighted row hides its divider and gets the white rounded background. Every other
        // row is reset, so a recycled view does not keep an old highlight.
        if (currentId == id) {
            helper.setVisible(R.id.view_diver, false);
            helper.itemView.setBackgroundResource(R.drawable.shape_white_5);
        } else {
            helper.setVisible(R.id.view_diver, true);
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        GlideUtils.loadCircularPic(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setVisible(R.id.iv_hot, TextUtils.isEmpty(item.getType()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, TimeUtils.getShortTime(item.getDateUpdate()));
        int opdsCount = item.getOpdsCount();
        // setGone shows the view when the flag is true. With 3 replies, both the reply block and
        // the "共3条回复 >" link show; with 1 reply, only the block shows.
        helper.setGone(R.id.ll_response, opdsCount > 0);
        helper.setGone(R.id.tv_response, opdsCount > 2);
        helper.setText(R.id.tv_response, String.format("共%d条回复 >", opdsCount));

        List<LiteraryComment.OpdsBean> opds = item.getOpds();
        RecyclerView rcvResponse = helper.getView(R.id.rcv_response);
        // A new sub-adapter is built on each bind, so the nested list always shows this comment's
        // replies.
        LiteraryCommentSubAdapter subAdapter = new LiteraryCommentSubAdapter(opds);
        // Tapping any reply reports the outer row's position and the reply list view to this
        // adapter's own item click listener.
        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            getOnItemClickListener().onItemClick(this, rcvResponse, helper.getLayoutPosition());
        });
        rcvResponse.setAdapter(subAdapter.setNickName(item.getNickname()));

        boolean like = item.isLike();
        boolean unlike = item.isUnlike();
        int likes = item.getLikes();
        CheckBox cbLike = helper.getView(R.id.cb_like);
        cbLike.setText(String.valueOf(likes));
        // Both boxes are enabled again on every bind, which undoes the disabling done at click
        // time once notifyDataSetChanged rebinds the row.
        cbLike.setEnabled(true);
        cbLike.setChecked(like);
        CheckBox cbUnlike = helper.getView(R.id.cb_unlike);
        cbUnlike.setEnabled(true);
        cbUnlike.setChecked(unlike);
        cbLike.setOnClickListener(v -> {
            // Both boxes stay disabled while a request is in flight, so a second tap cannot send a
            // clashing request.
            cbLike.setEnabled(false);
            cbUnlike.setEnabled(false);
            like(item);
        });
        cbUnlike.setOnClickListener(v -> {
            cbLike.setEnabled(false);
            cbUnlike.setEnabled(false);
            unlike(item);
        });

        View ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setOnClickListener(v -> {
            UserActivity.start((Activity) mContext, item.getUserId());
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LiteraryCommentAdapter setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Sends 1 to like or 0 to take a like back, based on the state before the request. For
     * example, with like false and 5 likes, it sends 1; on success the comment becomes liked with
     * 6 likes.
     */
    protected void like(LiteraryComment data) {
        int likes = data.getLikes();
        boolean like = data.isLike();
        httpService
                .postlikeAndCollection(data.getId(), type, "like", like ? 0 : 1)
                .subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void failed(Result<Object> result) {
                        LogUtils.e(result.getMessage());

                    }

                    // Set only by success, so complete can tell a successful call from a failed
                    // one.
                    private boolean done;

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        done = true;
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        super.complete();
                        // The state captured before the request is what gets flipped, so the local
                        // change follows the request that was sent, once the server accepted it.
                        if (done) {
                            data.setLike(!like);
                            data.setLikes(like ? likes - 1 : likes + 1);
                        }
                        // Liking a comment that is also unliked then sends an unlike request that
                        // clears the unlike. That call's own complete does the refresh, so this
                        // branch skips notifyDataSetChanged.
                        if (done && !like && data.isUnlike()) {
                            unlike(data);
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Flips only the unlike flag and does not touch the like count. Unlike like(), it does not
     * clear an existing like.
     */
    protected void unlike(LiteraryComment data) {
        boolean unlike = data.isUnlike();
        httpService
                .postlikeAndCollection(data.getId(), type, "unlike", unlike ? 0 : 1)
                .subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void failed(Result<Object> result) {
                        LogUtils.e(result.getMessage());
                    }

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        // Changed in success, not complete, so a failed request leaves the flag as
                        // it was.
                        data.setUnlike(!unlike);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        notifyDataSetChanged();
                    }
                });

    }
}
