/*
 * Shows chosen friends as a strip of round avatars. Each image view's width is set to 36dp before
 * loading, whatever the shared image layout declares.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Friend;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.UiUtils;

import java.util.List;

public class LiteraryPublishFriendTabAapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public LiteraryPublishFriendTabAapter(List<Friend> list) {
        super(R.layout.layout_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        ImageView view = helper.getView(R.id.iv_image);
        view.getLayoutParams().width = UiUtils.dip2px(36);
        GlideUtils.loadCircularPic(mContext, item.getPic(),view);
    }
}
