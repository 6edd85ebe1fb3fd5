/*
 * Binds a collection notification row: read marker, target picture, sender avatar, a message
 * rendered from HTML, and the time. The attention id is stored on the comment area under the
 * notice_readed key, so code holding that view can tell which notice it belongs to. Tapping the
 * avatar opens the sender's user page.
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

public class NoticeCollectAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {

    public NoticeCollectAdapter() {
        super(R.layout.item_msg_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {

        // The read marker shows when getReaded() is above zero.
        helper.setGone(R.id.readed, item.getReaded() > 0);

        GlideUtils.loadPic(helper.itemView.getContext(), item.getPic(), (ImageView) helper.getView(R.id.ivPic));
        helper.setTag(R.id.rlComment, R.id.notice_readed, item.getAttentionId());
        helper.setText(R.id.tvTitle, Html.fromHtml(String.format("%s&nbsp;&nbsp;<font color=#999999><small>%s</small></font><small>%s</small>",item.getFromUserName(),item.getTypeName(),item.getTargetTypeName())));
        // The title shown is the attention message parsed as HTML, so tags inside it render as
        // styling.
        helper.setText(R.id.tvTitle,Html.fromHtml(item.getAttentionMessage()));
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getFromUserIcon()), (ImageView) helper.getView(R.id.img_iv));
        helper.setText(R.id.tvDesc, item.getTimeShow());
        // The listener set on each bind replaces the one from the recycled row's previous item, so
        // it opens the current sender.
        helper.getView(R.id.img_iv).setOnClickListener(v -> UserActivity.start(mContext, item.getFromUser()));
    }
}
