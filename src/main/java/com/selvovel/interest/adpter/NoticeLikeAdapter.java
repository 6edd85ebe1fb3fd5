/*
 * Binds like notifications into item_msg_like rows: the read marker, the liked picture, the
 * sender's avatar, a title and the display time. Tapping the avatar opens the sender's profile.
 * Every listener is set again on each bind, so a recycled row always acts on its current item.
 */
package com.selvovel.interest.adpter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

/**
 * description：点赞适配器
 */

public class NoticeLikeAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {


    public NoticeLikeAdapter() {
        super(R.layout.item_msg_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {
        helper.setGone(R.id.readed, item.getReaded() > 0);
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPic())
                , helper.<ImageView>getView(R.id.ivPic));
        // Stores the attention id under the notice_readed key, so a click handler can find which
        // notice the row belongs to.
        helper.setTag(R.id.rlComment, R.id.notice_readed, item.getAttentionId());
        helper.setText(R.id.tvTitle, Html.fromHtml(String.format("%s&nbsp;&nbsp;" +
                                "<font color=#999999><small>%s你的</small></font>" +
                                "<small>%s</small>"
                        , item.getFromUserName(),item.getTypeName(), item.getTargetTypeName())));
        // Html.fromHtml turns markup in the attention message into styled text. What tvTitle shows
        // is the result of this call.
        helper.setText(R.id.tvTitle, Html.fromHtml(item.getAttentionMessage()));
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getFromUserIcon())
                , helper.<ImageView>getView(R.id.img_iv));
        helper.setText(R.id.tvDesc, item.getTimeShow());
        helper.getView(R.id.img_iv).setOnClickListener(view->{
            UserActivity.start(mContext, item.getFromUser());
        });
    }
}
