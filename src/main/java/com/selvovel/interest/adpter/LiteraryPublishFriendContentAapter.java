/*
 * Binds selectable friends, each with a round avatar, nickname and checkbox. The checkbox is set
 * from the friend's checked flag on each bind, so it follows the model after a refresh. Its clicks
 * are reported to the host's child click listener, which keeps the flag up to date.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Friend;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryPublishFriendContentAapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public LiteraryPublishFriendContentAapter(List<Friend> list) {
        super(R.layout.item_literary_publish_friend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        helper.addOnClickListener(R.id.checkbox);
        GlideUtils.loadCircularPic(mContext,item.getPic(),helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setChecked(R.id.checkbox,item.isChecked());
    }
}
