/*
 * Backs the image picker used while creating an album. It shows the chosen image paths followed by
 * one add tile while fewer images than the limit are chosen, six by default.
 */
package com.selvovel.interest.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryAlubmCreateImageAdapter extends BaseRecycleAdapter<String> {
    private int limit = 6;

    public LiteraryAlubmCreateImageAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_image_square);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps the view in BaseViewHolder so initData can cast back to it and use its helpers.
        return new BaseViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void initData(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        if (position < mDatas.size()) {
            GlideUtils.loadPic(context, mDatas.get(position), holder.getView(R.id.img_iv));
        } else {
            // Positions past the data are the add tile; with no images it sits at position 0 and
            // shows the cover icon, otherwise the plain add icon.
            holder.setImageResource(R.id.img_iv, position == 0 ?
                    R.mipmap.ic_publish_add_cover : R.mipmap.ic_publish_add);
        }


    }

    /**
     * getItemCount reads the limit, so a new value shows once the list is next refreshed.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        // E.g. with limit 6, two images give three tiles and six images give six tiles with no add
        // tile.
        return size < limit ? size + 1 : size;
    }
}
