/*
 * Backs a grid of image paths chosen for upload. Each image is drawn rounded with an optional
 * delete button, and while there are fewer images than limit, one trailing add cell follows them.
 * The data size, limit and delAdble together decide which cells appear. setLimit and setDelAdble
 * both refresh the whole grid.
 */
package com.selvovel.interest.module.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class RoomWorkUploadImageAdapter extends BaseRecycleAdapter<String> {

    /**
     * This is the most cells the grid shows, the add cell included. It defaults to nine.
     */
    private int limit = 9;
    private boolean delAdble = true;
    public RoomWorkUploadImageAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.item_image_square);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Context context = baseViewHolder.itemView.getContext();
        //绑定UI元素及事件
        ImageView img = baseViewHolder.getView(R.id.img_iv);
        ImageView del_iv = baseViewHolder.getView(R.id.del_iv);
        //用glide加载图片
        if (position < mDatas.size()) {
            GlideUtils.loadRoundedPic(context, mDatas.get(position), img, 0, 4);
        } else {
            // A cell past the data is the add cell. It shows the cover icon when there are no
            // images yet (position 0) and the plain add icon otherwise.
            baseViewHolder.setImageResource(R.id.img_iv,position == 0 ? R.mipmap.ic_publish_add_cover : R.mipmap.ic_publish_add);
        }
        del_iv.setVisibility(delAdble && position < mDatas.size() ? View.VISIBLE : View.GONE);
        del_iv.setOnClickListener(v -> {
            // Removes the item at the position captured when this cell was bound. The full refresh
            // then rebinds every cell, so each listener gets its current position and the add cell
            // can return.
            mDatas.remove(position);
            notifyDataSetChanged();
        });
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    public void setDelAdble(boolean delAdble) {
        this.delAdble = delAdble;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With limit 9, three images give four cells, and the last one is the add cell. Nine or
        // more images give exactly nine cells and no add cell.
        return count < limit ? count + 1 : limit;
    }
}
