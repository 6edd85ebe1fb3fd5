/*
 * Image grid for publishing: one cell per stored path, plus a trailing add cell while fewer than
 * limit paths are held. Path cells can show a delete button that removes the path from the list
 * and redraws the grid. setLimit and setDelAdble each trigger a full refresh.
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

public class RoomPublishAdapter extends BaseRecycleAdapter<String> {

    public RoomPublishAdapter(Context context, List<String> data) {
        super(context, data,R.layout.room_publish_image_item);
    }

    /**
     * Maximum number of cells shown, including the add cell; defaults to 6.
     */
    private int limit = 6;
    private boolean delAdble = true;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // BaseViewHolder is used only for its getView lookup over the inflated layout.
        return new BaseViewHolder(mInflater.inflate(layoutId,parent,false));
    }

    @Override
    protected void initData(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        ImageView pic_iv = holder.getView(R.id.pic_iv);
        ImageView del_iv = holder.getView(R.id.del_iv);
        int size = mDatas.size();
        // The position equal to the list size is the add cell. With 3 paths, cells 0–2 show images
        // and cell 3 shows the add icon.
        if (i < size){
            String path = mDatas.get(i);
            GlideUtils.loadRoundedPic(context,path,pic_iv,0,4);
        }else {
            pic_iv.setImageResource(R.mipmap.room_publish_add);
        }
        // The add cell never shows delete, whatever delAdble says.
        del_iv.setVisibility(delAdble && i < mDatas.size() ? View.VISIBLE : View.GONE);
        del_iv.setOnClickListener(v -> {
            // Removes by the position captured at bind time. The full refresh then rebinds every
            // cell so positions match the list again.
            mDatas.remove(i);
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
        // With limit 6, 4 paths give 5 cells, 6 paths give 6 cells with no add cell, and 8 paths
        // give 6 cells.
        if (count < limit){
            count += 1;
        }else {
            count = limit;
        }
        return count;
    }
}
