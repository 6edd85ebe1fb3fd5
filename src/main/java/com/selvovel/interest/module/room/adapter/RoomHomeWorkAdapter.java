/*
 * Shows room works with their weekly tag, a line of upload and leader-comment counts, and a
 * rounded cover image whose address goes through Constant.checkResoureUrl.
 */
package com.selvovel.interest.module.room.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class RoomHomeWorkAdapter extends BaseQuickAdapter<RoomBean.MasterPiecesBean, BaseViewHolder> {

    public RoomHomeWorkAdapter(List<RoomBean.MasterPiecesBean> works) {
        super(R.layout.room_home_work_item, works);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean.MasterPiecesBean item) {
        helper.setText(R.id.tag_tv, item.getWeekTag());
        // When the tag equals the paid-video text, the count line is made invisible but keeps its
        // space.
        helper.setVisible(R.id.count_tv, !TextUtils.equals(item.getWeekTag(), "付费视频"));
        // The text is still set when hidden. Counts 3 and 1 read as 3 uploads and 1 leader
        // comment.
        helper.setText(R.id.count_tv, String.format("同学上传：%d    队长点评：%d", item.getUploadCount(), item.getCommentCount()));
        GlideUtils.loadRoundedPic(mContext, Constant.checkResoureUrl(item.getPic()), helper.getView(R.id.pic_iv),
                R.mipmap.ic_launcher, 6);
    }
}
