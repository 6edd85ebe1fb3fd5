/*
 * Binds recommended users into item_recommend_friend rows: avatar, nickname, signature, like
 * count, a joined label line and a follow button. Taps on tv_like go to the child click listener,
 * and tapping the avatar opens that user's profile. The divider under each row is hidden only on
 * the adapter's final position.
 */
package com.selvovel.interest.adpter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;

import java.util.List;

/**
 * description：推荐用户列表适配器
 */

public class RecommendFriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RecommendFriendAdapter() {
        super(R.layout.item_recommend_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        helper.addOnClickListener(R.id.tv_like);
        helper.setText(R.id.tv_like, item.isHasFocus() ? "已关注" : "关注");
        // The follow button turns INVISIBLE, not GONE, when the row is the logged-in user.
        helper.setVisible(R.id.tv_like, !android.text.TextUtils.equals(item.getUserId(), SPUtils.getUserInfo().getUserId()));
        int pos = helper.getLayoutPosition();
        // With 5 rows, positions 0 to 3 show the divider and position 4 hides it. getItemCount()
        // counts every adapter row, not only data items.
        helper.setVisible(R.id.view_diver, pos < getItemCount() - 1);

        GlideUtils.loadCircularPic(mContext, item.getPic(),
                helper.<ImageView>getView(R.id.iv_header), R.mipmap.ic_launcher);
        helper.getView(R.id.iv_header).setOnClickListener(view1 -> {
            UserActivity.start(mContext, item.getUserId());
        });

        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_signature, item.getSignature());
        helper.setText(R.id.tv_like_num, item.getLikes());
        // The like count is shown only when the text is non-empty, and removed from layout
        // otherwise.
        helper.setGone(R.id.tv_like_num, !TextUtils.isEmpty(item.getLikes()));

        TextView labelTv = helper.getView(R.id.labels_tv);
        List<String> labels = item.getLabels();
        // With no labels the text view is cleared, so a recycled row does not keep the labels of
        // an earlier item.
        if (labels != null && !labels.isEmpty()) {
            // A separator goes before every label except the first, so ["a","b","c"] gives "a   |
            // b   |   c".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < labels.size(); i++) {
                if (i > 0) {
                    stringBuffer.append("   |   ");
                }

                stringBuffer.append(labels.get(i));
            }
            labelTv.setText(stringBuffer.toString());
        } else {
            labelTv.setText("");
        }
    }
}
