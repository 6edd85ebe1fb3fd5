/*
 * Binds conversation summaries into item_notice_msg rows: the unread marker, name, icon, last
 * content and time. For image, voice and video messages the preview is replaced by a bracketed
 * label. Taps on rlItem go to the child click listener, and tapping the icon opens the sending
 * user's profile.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.ChatMsg;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class NoticeMsgAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {

    public NoticeMsgAdapter() {
        super(R.layout.item_notice_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {
        // This adapter keys the marker on the unread count rather than on a readed value.
        helper.setGone(R.id.readed, item.getUnreadCount() > 0);
        helper.addOnClickListener(R.id.rlItem);
        helper.setText(R.id.tvTitle, item.getName());
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getIcon())
                , helper.<ImageView>getView(R.id.img_iv));
        helper.setText(R.id.tvDesc, StringUtils.getStrNoNull(item.getContent()));
        helper.setText(R.id.tvTime, StringUtils.getStrNoNull(item.getTimeShow()));

        // The content text is set first, so any type that falls to default keeps the real message
        // text. Only the three media types overwrite it.
        String type = item.getType();
        switch (ChatMsg.MsgType.getType(type)) {
            case IMAGE:
                helper.setText(R.id.tvDesc, "[图片]");
                break;
            case VOICE:
                helper.setText(R.id.tvDesc, "[语音]");
                break;
            case VIDEO:
                helper.setText(R.id.tvDesc, "[视频]");
                break;
            default:
                break;
        }
        helper.getView(R.id.img_iv).setOnClickListener(view->{
            UserActivity.start(mContext, item.getSendUser());
        });
    }
}
