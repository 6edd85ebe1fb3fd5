/*
 * Shows complaint image URLs in a list with one trailing "add" cell while fewer than limit images
 * exist. The delete icon shows on image cells only when delAdble is true. Tapping it removes that
 * image and redraws every cell.
 */
package com.selvovel.interest.module.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class UserOrderSaveComplainAdapter extends BaseRecycleAdapter<String> {

    /**
     * The maximum number of cells. While the images number fewer than this, one extra cell is the
     * add tile.
     */
    private int limit = 6;
    private boolean delAdble = true;

    public UserOrderSaveComplainAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas, R.layout.user_order_save_complain_adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void initData(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.pic_iv);
        ImageView delIv = (ImageView) baseViewHolder.getView(R.id.del_iv);

        // Positions past the data are the add tile, which shows the add icon and never a delete
        // icon.
        if (position < mDatas.size()) {
            GlideUtils.loadRoundedPic(context, mDatas.get(position), imageView, 0, 4);
        } else {
            imageView.setImageResource(R.mipmap.room_publish_add);
        }
        delIv.setVisibility(delAdble && position < mDatas.size() ? View.VISIBLE : View.GONE);
        delIv.setOnClickListener(v -> {
            mDatas.remove(position);
            // A full redraw rebinds every cell, so the positions captured by later delete
            // listeners match the shortened list.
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
        // With limit 6, three images give four cells, the last one being the add tile. Six or more
        // images give exactly six cells with no add tile.
        return count < limit ? count + 1 : limit;
    }
}
