/*
 * Shows team works with a rounded picture and the author's nickname. When a work has no picture,
 * the first resource entry is used instead.
 */
package com.selvovel.interest.module.room.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;

public class RoomTeamWorkAdapter extends BaseQuickAdapter<RoomWork, BaseViewHolder> {

    public RoomTeamWorkAdapter() {
        super(R.layout.room_team_work_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomWork item) {
        try {
            if (TextUtils.isEmpty(item.getPic())){
                // fall back to the first resource entry, which is "|"-separated
                item.setPic(item.getFullResource().get(0).split("\\|")[0]);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        GlideUtils.loadRoundedPic(helper.itemView.getContext(),item.getPic(),helper.getView(R.id.pic_iv),0,5);
        helper.setText(R.id.name_tv,item.getNickname());
    }
}
