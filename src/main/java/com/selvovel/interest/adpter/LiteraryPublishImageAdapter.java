/*
 * Shows the image grid on the publish screen, with an add tile after the chosen images until a
 * limit is reached. A row index below the list size shows an image with a delete button; the extra
 * index shows the add icon. getItemCount decides whether that add tile exists. Deleting removes
 * the path from the backing list and refreshes all rows.
 */
package com.selvovel.interest.adpter;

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

public class LiteraryPublishImageAdapter extends BaseRecycleAdapter<String> {

    private int limit = 6;
    private boolean delAdble = true;

    public LiteraryPublishImageAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_image_square);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses BaseViewHolder so initData can look up child views by id.
        return new BaseViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        ImageView ivImage = viewHolder.getView(R.id.img_iv);
        ImageView delImage = viewHolder.getView(R.id.del_iv);

        if (position < mDatas.size()) {
            GlideUtils.loadRoundedPic(context, mDatas.get(position), ivImage, 0, 4);
        } else {
            // Index 0 with an empty list shows the cover-style add icon; any later add tile shows
            // the plain add icon.
            viewHolder.setImageResource(R.id.img_iv,position == 0 ?
                    R.mipmap.ic_publish_add_cover :
                    R.mipmap.ic_publish_add
            );
        }

        // The delete button is hidden on the add tile and on every tile when deletion is turned
        // off.
        delImage.setVisibility(!delAdble || position >= mDatas.size() ? View.GONE : View.VISIBLE);

        delImage.setOnClickListener(v -> {
            // Removes the index captured at bind time. The full refresh that follows rebinds every
            // row, so the other tiles get their new indexes.
            mDatas.remove(position);
            notifyDataSetChanged();
        });
    }

    public int getLimit() {
        return limit;
    }

    /**
     * The grid is refreshed because the row count depends on the limit.
     */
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
        int itemCount = super.getItemCount();
        return itemCount < limit ? itemCount + 1 : limit;
    }
}
