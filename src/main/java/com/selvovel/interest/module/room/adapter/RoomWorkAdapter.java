/*
 * Shows RoomWork items in a list that starts empty. Its rows are RoomWorkContentLayout views built
 * in code instead of inflated from a layout. Each bind fills the row through showData and makes a
 * tap open the work's detail screen by task id.
 */
package com.selvovel.interest.module.room.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.module.room.activity.RoomWorkDetailActivity;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.module.room.layout.RoomWorkContentLayout;

import java.util.ArrayList;

public class RoomWorkAdapter extends BaseQuickAdapter<RoomWork, BaseViewHolder> {
    public RoomWorkAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layout id is ignored, and convert casts itemView to RoomWorkContentLayout, so these
        // two methods must change together.
        return super.createBaseViewHolder(new RoomWorkContentLayout(parent.getContext()));
    }
    @Override
    protected void convert(BaseViewHolder helper, RoomWork item) {
        RoomWorkContentLayout layout = (RoomWorkContentLayout) helper.itemView;
        // An item whose id is 0 takes its task id before showData runs, so the layout never
        // receives a zero id while a task id exists.
        if (item.getId() == 0) {
            item.setId(item.getTaskId());
        }
        layout.showData(item, false);
        layout.setOnClickListener(v -> RoomWorkDetailActivity.open((Activity) mContext, item.getTaskId()));
    }
}
