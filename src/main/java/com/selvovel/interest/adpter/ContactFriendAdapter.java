/*
 * Lists contacts with avatar, nickname, signature and a follow button whose text shows whether the
 * user is already followed; taps on the button go to the child-click listener.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class ContactFriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public ContactFriendAdapter() {
        super(R.layout.item_contact_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // Hides the divider only on the last position, e.g. with an item count of 3, rows 0 and 1
        // show it and row 2 does not.
        helper.setVisible(R.id.view_diver, helper.getLayoutPosition() < getItemCount() - 1);
        GlideUtils.loadPic(mContext, StringUtils.getRealImgPath(item.getAvatar()), helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_signature, item.getSignature());
        helper.setText(R.id.tv_like, item.isHasFocus() ? "已关注" : "关注");
        helper.addOnClickListener(R.id.tv_like);
    }
}
