/*
 * Binds event-recruitment cards: background picture, level, type, title, description, and a
 * sign-up line that reads as full once the participant count equals the required count.
 */
package com.selvovel.interest.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class ActRoomCardAdapter extends BaseQuickAdapter<ActRoomEventRecruitment, BaseViewHolder> {
    public ActRoomCardAdapter() {
        super(R.layout.act_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActRoomEventRecruitment item) {
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPicture()), helper.getView(R.id.ivBg));

        helper.setText(R.id.tvLevel, item.getLevel());
        helper.setText(R.id.tvType, item.getType());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescr());

        // The counts are compared as text, so the full label needs an exact string match; e.g.
        // participants "3" and require "5" gives "已报名 3/5", and an empty require always takes the
        // else branch.
        if (!TextUtils.isEmpty(item.getRequire())
                && TextUtils.equals(item.getRequire(), item.getParticipants())) {
            helper.setText(R.id.people, "已报满");
        } else {
            helper.setText(R.id.people, String.format("已报名 %s/%s", item.getParticipants(),item.getRequire()));
        }
    }
}
