/*
 * Lists Literary entries for choosing, each row showing a rounded cover picture, title,
 * description, and like and comment counts. The edit, delete and whole-row areas are registered as
 * child click targets, so the hosting screen decides what each tap does.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;

public class LiteraryCirclePublishAlbumChooseAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    public LiteraryCirclePublishAlbumChooseAdapter() {
        super(R.layout.literary_circle_publish_album_choose_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Literary literary) {

        ImageView imageView = holder.getView(R.id.img_iv);
        GlideUtils.loadRoundedPic(mContext, literary.getPic(), imageView, 0, 4);

        holder.setText(R.id.title_tv, literary.getTitle());
        holder.setText(R.id.content_tv, literary.getDescr());
        // The counts go through String.valueOf because passing a bare int to setText would be read
        // as a string resource id.
        holder.setText(R.id.like_tv, String.valueOf(literary.getLikes()));
        holder.setText(R.id.comment_tv, String.valueOf(literary.getComments()));

        holder.addOnClickListener(R.id.edit_tv);
        holder.addOnClickListener(R.id.del_tv);
        holder.addOnClickListener(R.id.main_layout);
    }
}
