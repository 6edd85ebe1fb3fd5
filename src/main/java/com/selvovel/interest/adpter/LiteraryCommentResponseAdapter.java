/*
 * Binds replies to a literary comment, showing each one's avatar, text, nickname and time. Tapping
 * an avatar opens that user's profile.
 */
package com.selvovel.interest.adpter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;

/**
 * 文学评论的回复列表
 */
public class LiteraryCommentResponseAdapter extends BaseQuickAdapter<LiteraryComment.OpdsBean, BaseViewHolder> {

    public LiteraryCommentResponseAdapter() {
        super(R.layout.layout_literary_comment);
    }

    @Override
    public void convert(BaseViewHolder helper, LiteraryComment.OpdsBean item) {

        GlideUtils.loadCircularPic(mContext, item.getAvator(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_nickname, item.getNickName());
        helper.setText(R.id.tv_date, item.getTime());

        // mContext is cast to Activity, so the list must sit inside an Activity context.
        View ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setOnClickListener(v -> {
            UserActivity.start((Activity) mContext,item.getUserId());
        });
    }
}
