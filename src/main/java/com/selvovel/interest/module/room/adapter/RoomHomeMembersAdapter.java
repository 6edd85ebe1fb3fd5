/*
 * Draws up to six member avatars in one overlapping row. Every avatar except the last gets a
 * negative 15dp right margin. The six-item cap lives in getItemCount, so the backing list may hold
 * more users than are drawn.
 */
package com.selvovel.interest.module.room.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.UiUtils;

import java.util.List;

public class RoomHomeMembersAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RoomHomeMembersAdapter(List<UserInfo> members) {
        super(R.layout.room_home_members_adapter, members);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        int position = helper.getLayoutPosition();
        ImageView avatar_iv = helper.getView(R.id.avatar_iv);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) avatar_iv.getLayoutParams();
        // The last drawn position is getItemCount()-1, which is at most index 5. It gets margin 0
        // so the row does not end with an overlap.
        layoutParams.rightMargin = position == getItemCount() - 1 ? 0 : -UiUtils.dip2px(15);
        GlideUtils.loadCircularPic(mContext, item.getAvatar(), avatar_iv, R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        int superCount = super.getItemCount();
        // Nine members report 6 rows, and four report 4.
        return superCount > 6 ? 6 : superCount;
    }
}
