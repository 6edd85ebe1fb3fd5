/*
 * Binds the sub-rooms of an appointment room list: title, opening-time line, picture, and a
 * booking label whose text and enabled state follow the available flag.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.PlayGroundActAppointRoomList;
import com.selvovel.interest.utils.GlideUtils;

public class ActRoomDetailAdapter extends BaseQuickAdapter<PlayGroundActAppointRoomList.SubActRoomBean, BaseViewHolder> {
    public ActRoomDetailAdapter() {
        super(R.layout.act_room_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayGroundActAppointRoomList.SubActRoomBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvDesc,String.format("开放时间：%s",item.getSeTime()));
        GlideUtils.loadPic(helper.itemView.getContext(),item.getPicture(),helper.getView(R.id.ivBg));
        // Only available == 1 counts as bookable; any other value shows the fully booked text and
        // disables the label.
        helper.setText(R.id.tvYy,item.getAvailable()==1?"部分可约":"已约满");
        helper.getView(R.id.tvYy).setEnabled(item.getAvailable()==1);

    }
}
