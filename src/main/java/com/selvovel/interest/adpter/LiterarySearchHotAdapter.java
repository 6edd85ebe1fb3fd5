/*
 * Shows trending search terms with a rank number, a hot icon on the top three and a badge color
 * chosen by rank.
 */
package com.selvovel.interest.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class LiterarySearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiterarySearchHotAdapter(List<String> list) {
        super(R.layout.item_literary_search_hot, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        int position = helper.getLayoutPosition();
        helper.setVisible(R.id.iv_hot, position < 3);
        TextView tvIndex = helper.getView(R.id.tv_index);
        // The rank starts at 1, so layout position 0 shows "1".
        tvIndex.setText(String.valueOf(position + 1));
        // Position 0 gets the first badge, positions 1 and 2 the second, and every later position
        // the third. The background is set on every bind, so a recycled view does not keep an old
        // color.
        if (position == 0) {
            tvIndex.setBackgroundResource(R.drawable.shape_d80101_4);
        } else if (position < 3) {
            tvIndex.setBackgroundResource(R.drawable.shape_f39800_4);
        } else {
            tvIndex.setBackgroundResource(R.drawable.shape_d1d1d1_4);
        }
    }
}
