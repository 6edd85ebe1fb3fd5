/*
 * Shows a grid of image paths for publishing, with one trailing add cell while there are fewer
 * paths than the limit, using the project's base recycler adapter with the library view holder.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryCirclePublishAlbumPublishAdapter extends BaseRecycleAdapter<String> {

    private int limit = 9;

    public LiteraryCirclePublishAlbumPublishAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.item_image_square);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder baseHolder = (BaseViewHolder) holder;

        // Positions past the data are the add cell. Position 0 can only be the add cell when the
        // list is empty, so an empty grid shows the cover add icon and a partly filled one shows
        // the plain add icon.
        if (position < mDatas.size()) {
            GlideUtils.loadPic(context, mDatas.get(position), (ImageView) baseHolder.getView(R.id.img_iv));
        } else {
            baseHolder.setImageResource(R.id.img_iv, position == 0 ? R.mipmap.ic_publish_add_cover : R.mipmap.ic_publish_add);
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        // With the limit at 9, three paths give four cells and nine paths give nine.
        return count < limit ? ++count : count;
    }
}
