/*
 * Binds chat messages into a row that holds mirrored left and right layouts: messages from the
 * logged-in user use the right side, all others the left. Each bind first hides every content view
 * on both sides. The message type then reveals text, voice or image on the matching side. Avatar
 * taps open the sender's user page, while voice and image taps go to the adapter's child-click
 * listener.
 */
package com.selvovel.interest.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.ChatMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class ChatAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

    public ChatAdapter() {
        super(R.layout.item_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg item) {
        // Registered on both sides at every bind so the child-click listener can tell voice and
        // image taps apart by view id.
        helper.addOnClickListener(R.id.rlLeftVoice);
        helper.addOnClickListener(R.id.rlLeftImage);
        helper.addOnClickListener(R.id.rlRightVoice);
        helper.addOnClickListener(R.id.rlRightImage);

        // Rows are recycled, so every content view is hidden first; otherwise a text row could
        // keep a previous message's image or voice view.
        helper.setGone(R.id.ivLeftVideoBg, false);
        helper.setText(R.id.tvLeftTxt,StringUtils.getStrNoNull(item.getContent()));
        helper.setGone(R.id.tvLeftTxt,false);
        helper.setGone(R.id.rlLeftVoice,false);
        helper.setGone(R.id.rlLeftImage,false);

        ImageView ivLeftPic = helper.getView(R.id.ivLeftPic);
        ImageView ivLeftImg = helper.getView(R.id.ivLeftImg);
        ImageView ivLeftGt = helper.getView(R.id.ivLeftGt);

        helper.setGone(R.id.ivLeftImg,!item.isBelongLoginUser());
        helper.setGone(R.id.ivLeftGt,!item.isBelongLoginUser());

        helper.setText(R.id.tvRightTxt,StringUtils.getStrNoNull(item.getContent()));
        helper.setGone(R.id.ivRightVideoBg, false);
        helper.setGone(R.id.tvRightTxt,false);
        helper.setGone(R.id.rlRightVoice,false);
        helper.setGone(R.id.rlRightImage,false);

        ImageView ivRightPic = helper.getView(R.id.ivRightPic);
        ImageView ivRightImg = helper.getView(R.id.ivRightImg);
        ImageView ivRightGt = helper.getView(R.id.ivRightGt);

        helper.setGone(R.id.ivRightImg,item.isBelongLoginUser());

        switch (ChatMsg.MsgType.getType(item.getType())) {
            // VIDEO has no break: it shows the play overlay on its side and then falls into IMAGE,
            // which loads the cover from getUrl and shows the image box.
            case VIDEO:
                helper.setGone(R.id.ivRightVideoBg,item.isBelongLoginUser());
                helper.setGone(R.id.ivLeftVideoBg,!item.isBelongLoginUser());
            case IMAGE:
                GlideUtils.loadPic(helper.itemView.getContext(),item.getUrl(),item.isBelongLoginUser()?ivRightPic:ivLeftPic);
                helper.setGone(R.id.rlRightImage,item.isBelongLoginUser());
                helper.setGone(R.id.rlLeftImage,!item.isBelongLoginUser());
                break;
            case VOICE:
                helper.setGone(R.id.rlRightVoice,item.isBelongLoginUser());
                helper.setGone(R.id.rlLeftVoice,!item.isBelongLoginUser());
                break;
            case TEXT:
                helper.setGone(R.id.tvRightTxt,item.isBelongLoginUser());
                helper.setGone(R.id.tvLeftTxt,!item.isBelongLoginUser());
                break;
            default:
                break;
        }
        // The friend flag is set true right before the check, so every message hides both arrow
        // icons and tvDesc.
        item.setFriend(true);
        if (item.isFriend()) {
            ivLeftGt.setVisibility(View.GONE);
            ivRightGt.setVisibility(View.GONE);
        }
        helper.setGone(R.id.tvDesc,!item.isFriend());
        GlideUtils.loadPic(mContext, item.getIcon(), ivLeftImg);
        GlideUtils.loadPic(mContext, item.getIcon(), ivRightImg);
        // Both voice labels get the duration followed by a double-prime mark, e.g. 12 becomes 12″;
        // only the side shown for a voice message is visible.
        helper.setText(R.id.tv_LeftVoice,String.format("%d″",item.getDuration()));
        helper.setText(R.id.tv_rightVoice,String.format("%d″",item.getDuration()));

        ivLeftImg.setOnClickListener((view)->UserActivity.start(mContext, item.getSendUser()));
        ivRightImg.setOnClickListener((view)->UserActivity.start(mContext, item.getSendUser()));

    }

}
