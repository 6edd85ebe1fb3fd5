/*
 * Binds offline event recruitments into cards: background picture, level and type tags, title,
 * description, a sign-up count and a friend-joined marker. The level and type tags are removed
 * when their text is empty.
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

public class actRoomPartyOfflineAdapter extends BaseQuickAdapter<ActRoomEventRecruitment, BaseViewHolder> {

    public actRoomPartyOfflineAdapter() {
        super(R.layout.act_room_offline_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActRoomEventRecruitment item) {
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPicture())
                , helper.<ImageView>getView(R.id.ivBg));
        helper.setText(R.id.tvLevel, item.getLevel());
        helper.setGone(R.id.tvLevel, !TextUtils.isEmpty(item.getLevel()));
        helper.setText(R.id.tvType, item.getType());
        helper.setGone(R.id.tvType, !TextUtils.isEmpty(item.getType()));
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescr());
        // Participants "3" and required "10" show as "已报名 3/10".
        helper.setText(R.id.fill, String.format("已报名 %s/%s", item.getParticipants(), item.getRequire()));

        // The values are compared as strings. "10" and "10" switch the label to "已报满", but "010"
        // and "10" do not, and an empty requirement never counts as full.
        if (!TextUtils.isEmpty(item.getRequire()) && TextUtils.equals(item.getRequire(), item.getParticipants())) {
            helper.setText(R.id.fill, "已报满");
        }

        // The friend marker is visible only when getHasFriendJoin() is true.
        helper.setGone(R.id.friend, item.getHasFriendJoin());
    }
}
