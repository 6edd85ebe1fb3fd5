/*
 * Shows one literary comment together with its replies. open() starts the screen with either the
 * full LiteraryComment or just its id, and initData reads both extras. initView draws the header
 * right away when the object was passed, then calls loadData, which requests the detail through
 * getObservable. BaseListActivity hands the response to getData, which replaces the stored
 * comment, redraws the header and the reply count, and returns the replies to the list adapter.
 * send posts a new reply through InputEditLayout's callback and refreshes on success. Back, from
 * the key or the icon, first lets GSYVideoManager leave full-screen video.
 */
package com.selvovel.interest.activity;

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
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.TimeUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;

import java.util.Collection;

public class LiteraryDetailCommentActity extends BaseListActivity<Result<LiteraryComment>> implements InputEditLayout.SendCallback {

    /**
     * Intent keys for the two open() variants. Each variant sets only one of them.
     */
    private static final String PARAM_ID = "id";
    private static final String PARAM_DATA = "data";

    public static void open(Activity activity, LiteraryComment data) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_DATA, data);
        intent.setClass(activity, LiteraryDetailCommentActity.class);
        activity.startActivity(intent);
    }

    /**
     * With only an id, comment stays null until the first load, and the header is filled in by
     * getData.
     */
    public static void open(Activity activity, int commentId) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_ID, commentId);
        intent.setClass(activity, LiteraryDetailCommentActity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.layout_comment)
    protected View layout_comment;
    @BindView(R.id.inputEditLayout)
    protected InputEditLayout inputEditLayout;

    /**
     * Null when the screen was opened by id. After the first load it holds the server's copy.
     */
    private LiteraryComment comment;
    /**
     * Read by getObservable and send. When opened with an object, the intent has no id, so this is
     * -1 until initView copies comment.getId() into it.
     */
    private int commentId;

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        comment = (LiteraryComment) intent.getSerializableExtra(PARAM_DATA);
        commentId = intent.getIntExtra(PARAM_ID, -1);
    }

    @Override
    public void initView() {
        super.initView();
        inputEditLayout.initView(this);
        // Load-more is off because all replies arrive in the single detail response.
        refreshview.setEnableLoadMore(false);
        if (comment != null) {
            commentId = comment.getId();
            // Wraps layout_comment in a BaseViewHolder so the header can be drawn with the same
            // holder helpers that list rows use.
            convert(new BaseViewHolder(layout_comment), comment);
            // Title reads "共 N 条回复", where N is the reply count stored on the comment.
            top_title_tv.setText(String.format("共 %d 条回复", comment.getOpdsCount()));
        }

        // Must come after commentId is set above, because getObservable reads it.
        loadData();
    }

    public void convert(BaseViewHolder helper, LiteraryComment item) {
        GlideUtils.loadCircularPic(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getNickname());
        // The hot marker shows only when the comment's type is empty.
        helper.setVisible(R.id.iv_hot, TextUtils.isEmpty(item.getType()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, TimeUtils.getShortTime(item.getDateUpdate()));
        // The header hides its divider.
        helper.setGone(R.id.view_diver, false);
        // Tapping the avatar opens that user's profile. mContext is cast to Activity for the start
        // call.
        helper.getView(R.id.iv_avatar).setOnClickListener(view -> UserActivity.start((Activity) mContext, item.getUserId()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting only on the first key event means holding back does not fire onBackPressed
        // repeatedly. Returning true consumes the key.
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
        // backFromWindowFull returns true when it leaves full-screen video. In that case the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCommentResponseAdapter();
    }

    @Override
    protected Observable<Result<LiteraryComment>> getObservable() {
        return httpService.getLiteraryCommentDetail(commentId);
    }

    @Override
    protected Collection getData(Result<LiteraryComment> data) {
        // Replaces any comment passed in the intent, so the header and the count show the latest
        // data after each refresh.
        comment = data.getData();
        top_title_tv.setText(String.format("共 %d 条回复", comment.getOpdsCount()));
        convert(new BaseViewHolder(layout_comment), comment);
        // The returned replies become the list's items.
        return comment.getOpds();
    }

    @Override
    public void send(String content) {
        // Uses commentId, which is set from the intent whether or not the load has finished.
        httpService.postLiteraryCommentsComment(commentId, content).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void start() {
                super.start();
                // The loading indicator shown here is dismissed in complete().
                showLoading();
            }

            @Override
            protected void success(Result<Object> data) {
                super.success(data);
                ToastUtil.showToast("发表成功");
                // Reloads the detail so the new reply shows in the list and the count updates.
                refreshview.autoRefresh();
                // The input is cleared only on success, so the text stays after a failed post.
                inputEditLayout.setText("");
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
        return R.layout.activity_literary_detail_comment;
    }
}
