/*
 * Lists contacts inside a swipe menu row showing avatar, nickname and signature. One flag set
 * through setEnableSwipe turns swiping on or off for every row. The header, delete button, follow
 * button and whole row report taps to the host as child clicks.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.widget.recycle.SwipeMenuLayout;

public class MyFriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Read at bind time, so rows already bound keep their old setting until they bind again.
     */
    private boolean enableSwipe = false;
    public MyFriendAdapter() {
        super(R.layout.item_contact_friend);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {

        // A null entry is replaced by an empty UserInfo so the binding below does not throw.
        if (item == null) item = new UserInfo();

        helper.addOnClickListener(R.id.iv_header);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.rlItem);

        // The divider shows on every row but the last, e.g. with 5 items positions 0 to 3 show it;
        // setVisible keeps the space when it is hidden.
        helper.setVisible(R.id.view_diver, helper.getLayoutPosition() < getItemCount() - 1);

        GlideUtils.loadPic(mContext, StringUtils.getRealImgPath(item.getAvatar()), (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_signature, item.getSignature());
        UserInfo finalItem = item;
        helper.setText(R.id.tv_like, finalItem.isHasFocus()? "已关注" : "关注");
        // The follow text is set but the button is then hidden.
        helper.setGone(R.id.tv_like, false);

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.smMenu);
        swipeMenuLayout.setSwipeEnable(enableSwipe);
        swipeMenuLayout.setIos(true);
        swipeMenuLayout.setLeftSwipe(enableSwipe);
    }
}
