/*
 * Shows each string as the tvDevice text of an item_select_item row, with no click handling of its
 * own.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

public class SelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SelectItemAdapter() {
        super(R.layout.item_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvDevice,item);
    }
}
