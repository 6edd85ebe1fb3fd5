/*
 * Binds a user's own published literary items as cards with a rounded cover, title, description,
 * like count and comment count. Taps on the card body, the edit button and the delete button are
 * all reported to the host's item child click listener. The host tells them apart by view id.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryPublishAlbumAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    public LiteraryPublishAlbumAdapter(List<Literary> list) {
        super(R.layout.item_literary_publish_album, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Literary item) {
        GlideUtils.loadRoundedPic(mContext, item.getFullPic(),
                helper.getView(R.id.img_iv),
                0, 4);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getDescr());
        helper.setText(R.id.tv_like,String.valueOf(item.getLikes()));
        helper.setText(R.id.tv_comment,String.valueOf(item.getComments()));

        helper.addOnClickListener(R.id.main_layout);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
    }
}
