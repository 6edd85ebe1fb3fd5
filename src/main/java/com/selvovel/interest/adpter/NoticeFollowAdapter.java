/*
 * Binds follow notifications into item_msg_follow rows: the read marker, the sender's avatar and
 * name, a fixed description, a level line built from JSON in the target object, and a follow
 * button. The level text comes from parsing getTargetObject() with Gson and joining the names
 * through getLevelStr. Taps on rlComment and tvFollow go to the adapter's child click listener,
 * and a tap anywhere else on the row opens the sender's profile.
 */
package com.selvovel.interest.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;

import java.util.List;

/**
 * description：关注适配器
 */

public class NoticeFollowAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {


    public NoticeFollowAdapter() {
        super(R.layout.item_msg_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {
        // The readed view is visible only when getReaded() is above zero; at zero or below it is
        // GONE.
        helper.setGone(R.id.readed, item.getReaded() > 0);
        helper.addOnClickListener(R.id.rlComment);
        // Stores the attention id on rlComment under the notice_readed key, so a child click
        // handler can read it back from the clicked view.
        helper.setTag(R.id.rlComment, R.id.notice_readed, item.getAttentionId());
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getFromUserIcon())
                , helper.<ImageView>getView(R.id.img_iv));
        helper.setText(R.id.tvTitle, item.getFromUserName());
        helper.setText(R.id.tvDesc, "用户个人描述字段没有");

        // Gson returns null for a null or empty target object, and getLevelStr turns that into an
        // empty label.
        Gson gson = new Gson();
        List<NoticeMsg.TargetObjectBean> list = gson.fromJson(item.getTargetObject(),
                new TypeToken<List<NoticeMsg.TargetObjectBean>>() {
        }.getType());
        helper.setText(R.id.tvLevel, getLevelStr(list));

        helper.addOnClickListener(R.id.tvFollow);
        helper.setText(R.id.tvFollow,item.isHasFocus() ? "已关注" : "关注");
        // setVisible hides with INVISIBLE, so the button keeps its space when the notice's userId
        // matches the logged-in user.
        helper.setVisible(R.id.tvFollow, !android.text.TextUtils.equals(item.getUserId(), SPUtils.getUserInfo().getUserId()));
        helper.itemView.setOnClickListener(view -> {
            UserActivity.start(mContext, item.getFromUser());
        });
    }

    /**
     * Joins the entry names with "   |   " and puts no separator after the last one: ["A","B"]
     * gives "A   |   B". A null or empty list gives "".
     */
    private String getLevelStr(List<NoticeMsg.TargetObjectBean> list) {
        if (list == null) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).getName());
            if (i < list.size() - 1) {
                stringBuffer.append("   |   ");
            }
        }

        return stringBuffer.toString();
    }
}
