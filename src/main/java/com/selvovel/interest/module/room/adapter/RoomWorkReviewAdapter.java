/*
 * Lists plain strings, one per room_work_review_item row, writing each string into that row's text
 * view.
 */
package com.selvovel.interest.module.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class RoomWorkReviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoomWorkReviewAdapter(List<String> data) {
        super(R.layout.room_work_review_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The view id is read from the module package's R class, not from the app R class imported
        // above.
        helper.setText(com.selvovel.interest.module.room.R.id.text, item);
    }
}
