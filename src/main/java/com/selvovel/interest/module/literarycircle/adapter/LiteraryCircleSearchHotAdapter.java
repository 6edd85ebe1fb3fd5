/*
 * Shows a ranked hot search list. Each row gets its text, a rank number counted from 1 by layout
 * position, a hot icon on the first three rows, and a rank badge background chosen by position.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

public class LiteraryCircleSearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiteraryCircleSearchHotAdapter() {
        super(R.layout.literary_circle_search_hot_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text_tv, item);

        int position = holder.getLayoutPosition();

        holder.setVisible(R.id.hot_iv, position < 3);

        TextView indexTv = holder.getView(R.id.index_tv);
        indexTv.setText(String.valueOf(position + 1));

        // There are three tiers: row 0 alone, then rows 1 and 2, then every later row, so ranks 4
        // and up share one background.
        if (position == 0) {
            indexTv.setBackgroundResource(R.drawable.shape_d80101_4);
        } else if (position < 3) {
            indexTv.setBackgroundResource(R.drawable.shape_f39800_4);
        } else {
            indexTv.setBackgroundResource(R.drawable.shape_d1d1d1_4);
        }
    }
}
