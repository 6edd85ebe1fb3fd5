/*
 * Shows publish labels as tabs, each with a name and a rounded image. At most one tab is marked
 * selected, found by comparing each row's layout position with a stored offset.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.utils.GlideUtils;

public class LiteraryCirclePublishLabelTabAdapter extends BaseQuickAdapter<LiteraryCircleLabel, BaseViewHolder> {

    /**
     * -1 matches no position, so nothing is marked until setOffset is called.
     */
    private int offset = -1;

    public LiteraryCirclePublishLabelTabAdapter() {
        super(R.layout.literary_circle_publish_label_tab_adapter);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, LiteraryCircleLabel item) {
        holder.setText(R.id.text_tv, item.getName());
        holder.setVisible(R.id.select_iv, holder.getLayoutPosition() == offset);
        // The image URL is read from the label's description field.
        GlideUtils.loadRoundedPic(mContext, item.getDescription(), (ImageView) holder.getView(R.id.img_iv), 0, 4);
    }
}
