/*
 * Binds video items with their text, price, play count and cover image. Tapping a row opens the
 * video detail screen for that item's id.
 */
package com.selvovel.interest.module.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.activity.RoomVideoDetailActivity;
import com.selvovel.interest.module.user.entity.UserVideo;
import com.selvovel.interest.utils.GlideUtils;

public class UserVideoAdapter extends BaseQuickAdapter<UserVideo, BaseViewHolder> {

    public UserVideoAdapter() {
        super(R.layout.user_video_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserVideo item) {
        holder.setText(R.id.content_tv, item.getContent());
        holder.setText(R.id.price_tv, item.getPrice());
        // Converted to a String so that setText does not read the count as a string resource id.
        holder.setText(R.id.count_tv, String.valueOf(item.getPlayCount()));
        GlideUtils.loadPic(holder.itemView.getContext(), item.getPic(), (ImageView) holder.getView(R.id.pic_iv));
        holder.itemView.setOnClickListener(v -> {
            RoomVideoDetailActivity.open(mContext, item.getId());
        });
    }
}
