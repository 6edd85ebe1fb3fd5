/*
 * Binds official notices into item_msg_offical rows: the read marker, title, picture and display
 * time. Taps on rlOffical go to the child click listener, and tapping the picture opens the
 * profile for the notice's userId.
 */
package com.selvovel.interest.adpter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

/**
 * description：官方适配器
 */

public class NoticeOfficalAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {


    public NoticeOfficalAdapter() {
        super(R.layout.item_msg_offical);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {
        helper.setGone(R.id.readed, item.getReaded() > 0);
        helper.addOnClickListener(R.id.rlOffical);
        helper.setText(R.id.tvTitle, item.getTitle());
        // The picture is not handled as a String. null becomes "" and anything else uses its
        // toString() before the path is resolved.
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPicture() == null ? "" : item.getPicture().toString())
                , helper.<ImageView>getView(R.id.img_iv));
        helper.setText(R.id.tvDesc, item.getDtimeShow());
        helper.getView(R.id.img_iv).setOnClickListener(view -> {
            // The cast needs the adapter's context to be an Activity. Any other context throws
            // ClassCastException on click.
            UserActivity.start((Activity) mContext, item.getUserId());
        });
    }
}
