/*
 * Binds each RoomVideo to a row inflated from room_video_list_item, filling its content, price and
 * play-count text and its picture, and makes a tap on the row open that video's detail screen by
 * id.
 */
package com.selvovel.interest.module.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.activity.RoomVideoDetailActivity;
import com.selvovel.interest.module.room.entity.RoomVideo;
import com.selvovel.interest.utils.GlideUtils;

public class RoomVideoAdapter extends BaseQuickAdapter<RoomVideo, BaseViewHolder> {
    public RoomVideoAdapter() {
        super(R.layout.room_video_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomVideo room) {
        helper.setText(R.id.content_tv ,room.getContent());
        helper.setText(R.id.price_tv,room.getPrice());
        // The play count is turned into a String first, so setText shows it as text rather than
        // reading the int as a string resource id.
        helper.setText(R.id.count_tv,String.valueOf(room.getPlayCount()));
        GlideUtils.loadPic(helper.itemView.getContext(), room.getPic(), (ImageView) helper.getView(R.id.pic_iv));

        // The listener is set again on every bind, so a recycled row always opens the id of the
        // item it now shows.
        helper.itemView.setOnClickListener(v -> RoomVideoDetailActivity.open(mContext, room.getId()));
    }
}
