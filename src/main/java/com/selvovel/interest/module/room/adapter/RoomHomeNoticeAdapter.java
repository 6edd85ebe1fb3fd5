/*
 * Lists room notices with title and display time. Tapping a row opens an in-app web page for that
 * notice. The page address is built at tap time from the H5 base URL, the notice id and the stored
 * user token.
 */
package com.selvovel.interest.module.room.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.SPUtils;

import java.util.List;

public class RoomHomeNoticeAdapter extends BaseQuickAdapter<RoomBean.GrawUpsBean, BaseViewHolder> {

    public RoomHomeNoticeAdapter(List<RoomBean.GrawUpsBean> notices) {
        super(R.layout.room_home_notice_adapter, notices);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean.GrawUpsBean item) {
        int position = helper.getLayoutPosition();
        // Shows top_tv on the first row only and sets it to GONE on every other row.
        helper.setGone(R.id.top_tv, position == 0);
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.time_tv, item.getDtimeShow());
        // The cast needs the adapter's context to be an Activity. Notice id 12 gives
        // "<base>/noticeDetail?id=12&token=<token>", and %d requires an integer id.
        helper.itemView.setOnClickListener(v -> WebviewActivity.open((Activity) mContext,
                item.getTitle(),
                String.format("%s/noticeDetail?id=%d&token=%s",
                        Constant.BaseH5Url,
                        item.getId(),
                        SPUtils.getUserToken())));
    }
}
