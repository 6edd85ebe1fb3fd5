/*
 * Binds highlighted comments on a literary post, showing each one's round avatar, nickname, text
 * and comment count. The count is turned into a string so that setText does not read it as a
 * resource id.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryGoodCommentAdapter extends BaseQuickAdapter<Literary.GodCommentBean, BaseViewHolder> {

    public LiteraryGoodCommentAdapter(List<Literary.GodCommentBean> list) {
        super(R.layout.item_literary_good_comment, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Literary.GodCommentBean item) {
        GlideUtils.loadCircularPic(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar), 0);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_comments, String.valueOf(item.getComments()));
    }
}
