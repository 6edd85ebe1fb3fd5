/*
 * Shows each stored search history string as one text row.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class LiterarySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiterarySearchAdapter(List<String> list) {
        super(R.layout.item_literary_search_history, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
