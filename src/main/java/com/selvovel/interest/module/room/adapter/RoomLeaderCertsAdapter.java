/*
 * Shows certificate images from URL strings as full-height image views. Tapping one opens a
 * picture preview of the whole list, starting at the tapped position.
 */
package com.selvovel.interest.module.room.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomLeaderCertsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RoomLeaderCertsAdapter(List<String> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        // convert reads mContext both for loading and for the Activity cast. This override builds
        // the holder itself, so it assigns the field here.
        mContext = parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        // No layout resource is used: each item is a bare ImageView with wrapped width and parent
        // height.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadPic(mContext,item,(ImageView) helper.itemView);
        // The preview gets a copy of the list and the position as read at tap time.
        helper.itemView.setOnClickListener(view ->
                PicturesPreviewActivity.openPicturesPreviewActivity((Activity) mContext, new ArrayList<>(mData),
                        helper.getLayoutPosition(), false, -1));
    }
}
