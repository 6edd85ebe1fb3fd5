/*
 * Shows picked images for a post in a grid, with an add cell after them, a cap from the limit, and
 * an optional delete icon on each image. getItemCount adds the add cell, and convert tells image
 * cells from the add cell by comparing the layout position with the data size.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryCirclePublishImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 最大张数
    private int limit = 6;
    // 是否可以删除图片
    private boolean delAdble = true;

    public LiteraryCirclePublishImageAdapter(List<String> data) {
        super(R.layout.literary_circle_publish_image_item, data);
    }

    /**
     * Refreshes the whole list because the limit changes how many cells exist and whether the add
     * cell appears.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    /**
     * Refreshes every cell, since each image's delete icon depends on this flag.
     */
    public void setDelAdble(boolean delAdble) {
        this.delAdble = delAdble;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // 2 images with limit 6 give 3 cells. 6 or more give exactly 6, so extra images are never
        // shown. An empty list yields the single add cell.
        count = count < limit ? count + 1 : limit;

        return count;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {

        int position = holder.getLayoutPosition();

        Context context = holder.itemView.getContext();

        ImageView imageView = holder.getView(R.id.img_iv);
        ImageView delIv = holder.getView(R.id.del_iv);

        if (position < mData.size()) {
            GlideUtils.loadRoundedPic(context, url, imageView, 0, 4);
        } else {
            holder.setImageResource(R.id.img_iv, R.mipmap.literary_circle_publish_image_add);
        }

        delIv.setVisibility(delAdble && position < mData.size() ? View.VISIBLE : View.GONE);

        // The delete click is registered on every cell. The icon is gone on the add cell and when
        // deleting is off, so taps only arrive from real images while deleting is enabled.
        holder.addOnClickListener(R.id.del_iv);
    }
}
