package com.selvovel.interest.module.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.activity.RoomTeamActivity;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.recycle.SwipeMenuLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 房间团队列表适配器
 */
public class RoomTeamsAdapter extends BaseQuickAdapter<EMConversation, RoomTeamsAdapter.ViewHolder> {
    /**
     * Owner avatars cached by phone number, so each owner is fetched from the server at most once
     * per successful lookup.
     */
    private Map<String, UserInfo> userInfoMap;

    /**
     * Seeds the cache with the signed-in user so groups this user owns never trigger a network
     * lookup.
     */
    public RoomTeamsAdapter() {
        super(R.layout.room_teams_item);
        userInfoMap = new HashMap<>();
        UserInfo userInfo = SPUtils.getUserInfo();
        userInfoMap.put(userInfo.getPhone(),userInfo);
    }

    @Override
    protected void convert(ViewHolder holder, EMConversation conversation) {
        // Registering clicks on the row and both swipe buttons lets the list's child-click
        // listener tell them apart by view id.
        holder.addOnClickListener(R.id.main_layout);
        holder.addOnClickListener(R.id.del_tv);
        holder.addOnClickListener(R.id.exit_tv);
        String conversationId = conversation.conversationId();
        if (EaseAtMessageHelper.get().hasAtMeMsg(conversationId)) {
            holder.mentioned.setVisibility(View.VISIBLE);
        } else {
            holder.mentioned.setVisibility(View.GONE);
        }
        //获取群群信息
        EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);

        //获取群主信息
        String owner = group != null ? group.getOwner() : null;

        // Reset first because views are recycled; without it a row keeps the previous group's
        // avatar until the new one loads.
        holder.avatar.setImageResource(R.mipmap.ic_launcher);
        holder.name.setText(group != null ? group.getGroupName() : conversationId);
        holder.exit.setVisibility(group != null ? View.VISIBLE :View.GONE);
        // The exit button is shown only for a known group that the current user does not own.
        holder.setGone(R.id.exit_tv, group != null && !TextUtils.equals(EMClient.getInstance().getCurrentUser(), owner));
        // Cache hit: avatar and click target are set synchronously, with no request.
        if (group != null && userInfoMap.containsKey(owner)) {
            UserInfo userInfo = userInfoMap.get(owner);
            GlideUtils.loadCircularPic(holder.itemView.getContext(),
                    userInfo.getAvatar(), holder.avatar);
            holder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomTeamActivity.open(mContext, group.getGroupId(),userInfo.getUserId());
                }
            });
            userInfoMap.put(owner,userInfo);
        } else if (group != null) {
            // Cache miss: the avatar and row click are applied when the response arrives, to
            // whatever row this holder is bound to by then.
            UserApiService.instance.getUserInfoByPhone(owner).subscribe(new HttpObserver<Result<UserInfo>>() {
                @Override
                protected void success(Result<UserInfo> result) {
                    super.success(result);
                    UserInfo userInfo = result.getData();
                    GlideUtils.loadCircularPic(holder.itemView.getContext(),
                            userInfo.getAvatar(), holder.avatar);
                    // Until this runs, the row has no click target for opening the team screen
                    // beyond the registered child click.
                    holder.getView(R.id.main_layout).setOnClickListener(v -> {
                        RoomTeamActivity.open(mContext, group.getGroupId(),userInfo.getUserId());
                    });
                    userInfoMap.put(owner,userInfo);
                }
            });
        }

        // Zero means "not configured" for each option, so only non-zero values override the image
        // view's defaults.
        EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
        if (avatarOptions != null && holder.avatar instanceof EaseImageView) {
            EaseImageView avatarView = ((EaseImageView) holder.avatar);
            if (avatarOptions.getAvatarShape() != 0) avatarView.setShapeType(avatarOptions.getAvatarShape());
            if (avatarOptions.getAvatarBorderWidth() != 0)
                avatarView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
            if (avatarOptions.getAvatarBorderColor() != 0)
                avatarView.setBorderColor(avatarOptions.getAvatarBorderColor());
            if (avatarOptions.getAvatarRadius() != 0)
                avatarView.setRadius(avatarOptions.getAvatarRadius());
        }

        // INVISIBLE rather than GONE keeps the row layout steady whether or not a count is shown.
        if (conversation.getUnreadMsgCount() > 0) {
            holder.unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadLabel.setVisibility(View.VISIBLE);
        } else {
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }

        // With no messages the text, time and failure marker are not touched, so a recycled row
        // can keep stale values.
        if (conversation.getAllMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();
            holder.message.setText(EaseSmileUtils.getSmiledText(holder.itemView.getContext(), EaseCommonUtils.getMessageDigest(lastMessage, holder.itemView.getContext())), TextView.BufferType.SPANNABLE);
            // Location messages override the digest set just above with a fixed label.
            if (lastMessage.getType() == EMMessage.Type.LOCATION) {
                holder.message.setText("[位置]");
            }
            holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // The failure marker applies only to outgoing messages whose send failed.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                holder.msgState.setVisibility(View.VISIBLE);
            } else {
                holder.msgState.setVisibility(View.GONE);
            }
        }
    }


    protected static class ViewHolder extends BaseViewHolder {
        private ImageView avatar;
        private TextView unreadLabel;
        private TextView name;
        private TextView mentioned;
        private TextView message;
        private TextView time;
        private View msgState;
        private TextView exit;
        private TextView del;
        private SwipeMenuLayout swipe_menu_layout;
        private View list_itease_layout;

        public ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar_iv);
            name = view.findViewById(R.id.name_tv);
            mentioned = view.findViewById(R.id.mentioned_tv);
            message = view.findViewById(R.id.message_tv);
            time = view.findViewById(R.id.time_tv);
            unreadLabel = view.findViewById(R.id.unread_tv);
            msgState = view.findViewById(R.id.state_tv);
            list_itease_layout = view.findViewById(R.id.main_layout);
            swipe_menu_layout = view.findViewById(R.id.swipe_menu_layout);
            del = view.findViewById(R.id.del_tv);
            exit = view.findViewById(R.id.exit_tv);
        }

    }
}
