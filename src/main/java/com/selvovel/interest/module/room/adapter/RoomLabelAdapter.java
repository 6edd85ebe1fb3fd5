/*
 * Puts each string of the given list unchanged into label_tv, one row per string.
 */
package com.selvovel.interest.module.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class RoomLabelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RoomLabelAdapter(List<String> labels) {
        super(R.layout.room_label_item,labels);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.label_tv,s);
    }
}
