/*
 * Shows search strings one per row as plain text in the search item layout. The adapter keeps no
 * other state.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

public class LiteraryCircleSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiteraryCircleSearchAdapter() {
        super(R.layout.literary_circle_search_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text_tv, item);
    }
}
