/*
 * Binds album entries with title, like and comment counts, a short date and a rounded cover
 * picture.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.TimeUtils;

public class LiteraryAlbumAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {
    public LiteraryAlbumAdapter() {
        super(R.layout.item_literary_album);
    }

    @Override
    public void convert(BaseViewHolder helper, Literary item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_like,String.valueOf(item.getLikes()));
        helper.setText(R.id.tv_comment,String.valueOf(item.getComments()));
        // The update time is shown when positive, otherwise the creation time; e.g. a dateUpdate
        // of 0 falls back to dateCreate.
        helper.setText(R.id.tv_date, TimeUtils.getShortTime(item.getDateUpdate()>0?item.getDateUpdate():item.getDateCreate()));
        GlideUtils.loadRoundedPic(mContext, item.getPic(), helper.getView(R.id.iv_pic),0,5);
    }
}
