/*
 * Extends the chat message list for a group. For each row it prefixes the sender name with leader
 * and muted tags, then loads the sender's name and avatar. It also lets the group owner or an
 * admin mute or unmute a sender from a dialog opened on the avatar. The group, the role flags and
 * a per-sender user-info cache are held for the adapter's lifetime. Sender info is fetched through
 * the user API and reused by later rows and avatar taps. Mute changes run on a new thread, then
 * post a full list refresh that rebuilds the tags.
 */
package com.selvovel.interest.module.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.R;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomTeamAdapter extends EaseMessageAdapter {

    /**
     * Field initializers run after the superclass constructor, so this lookup reads toChatUsername
     * as set there and runs once. The role flags below come from this group at that moment and are
     * not recomputed.
     */
    EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
    private boolean isCurrentOwner = isCurrentOwner();
    /**
     * The owner counts as admin; when the owner flag is true, isAdmin() is not called.
     */
    private boolean isAdmin = isCurrentOwner || isAdmin();
    /**
     * Keyed by the sender id from message.getFrom(). It is filled from local user info or API
     * results, and nothing removes entries.
     */
    private Map<String,UserInfo> userInfoMap = new HashMap<>();
        
    public RoomTeamAdapter(Context context, String username, int chatType, ListView listView) {
        super(context, username, chatType, listView);
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        // The row's tag is cast to the chat row presenter, and the name and avatar views are
        // looked up inside its chat row.
        EaseChatRowPresenter chatRowPresenter = (EaseChatRowPresenter)view.getTag();
        EaseChatRow chatRow = chatRowPresenter.getChatRow();
        TextView userName = chatRow.findViewById(R.id.tv_userid);
        ImageView userhead = chatRow.findViewById(R.id.iv_userhead);
        EMMessage message = getItem(position);
        showData(userName,userhead,message);
        return view;
    }

    private void showData(final TextView userName, final ImageView userhead, EMMessage message) {
        try {
            final String userId = message.getFrom();
            // Rows without a tv_userid view take the avatar from the locally stored user info.
            // That info is cached under the sender id so an avatar tap can open that profile.
            if (userName == null){
                UserInfo userInfo = SPUtils.getUserInfo();
                GlideUtils.loadCircularPic(context,userInfo.getAvatar(),userhead);
                userInfoMap.put(userId,userInfo);
            }else {
                final String msgId = message.getMsgId();
                // Tags the name view with this message's id, so the async callback can tell
                // whether the view now shows another message.
                userName.setTag(R.id.tv_userid, msgId);
                String ownerId = group.getOwner();
                // setText resets the name first, then tags and the name are appended. A muted
                // leader shows the leader tag, the muted tag, then the name.
                userName.setText(TextUtils.equals(ownerId,userId) ? "【队长】" : "");
                boolean isMute = isMute(userId);
                userName.append(isMute ? "【已禁言】" : "");
                // A placeholder avatar is set first so a reused view does not keep another
                // sender's picture while loading.
                userhead.setImageResource(com.selvovel.interest.R.mipmap.ic_launcher);
                if (userInfoMap.containsKey(userId)){
                    UserInfo userInfo = userInfoMap.get(userId);
                    userName.append(userInfo.getName());
                    GlideUtils.loadCircularPic(context,userInfo.getAvatar(),userhead);
                }else {
                    // Until this request succeeds, the row shows only the tags and the placeholder
                    // avatar.
                    UserApiService.instance.getUserInfoByPhone(userId)
                            .subscribe(new HttpObserver<Result<UserInfo>>() {
                                @Override
                                protected void success(Result<UserInfo> result) {
                                    super.success(result);
                                    UserInfo userInfo = result.getData();
                                    // The callback only updates the captured views while the row
                                    // still shows the message it was requested for.
                                    userInfoMap.put(userId,userInfo);
                                    if (!TextUtils.equals(msgId, (String) userName.getTag(R.id.tv_userid))){
                                        return;
                                    }
                                    userName.append(userInfo.getName());
                                    GlideUtils.loadCircularPic(context,userInfo.getAvatar(),userhead);
                                }
                            });
                }
            }
            // Rows without a name view, and users who are not owner or admin, go straight to the
            // sender's profile; admins get the dialog instead. If the sender's info is not cached
            // yet, userInfo is null, and the exception is caught and logged.
            userhead.setOnClickListener(view -> {
                try {
                    UserInfo userInfo = userInfoMap.get(userId);
                    if (userName == null || !isAdmin){
                        UserActivity.start(context,userInfo.getUserId());
                        return;
                    }
                    TipsDialog dialog = TipsDialog.createDialog(context,com.selvovel.interest.R.layout.room_team_head_dialog);
                    dialog.setDimAplha(0.45f);
                    dialog.setText(com.selvovel.interest.R.id.name_tv,userInfo.getName());
                    dialog.bindClick(com.selvovel.interest.R.id.info_tv,(infoView, d) ->
                            UserActivity.start(context,userInfo.getUserId()));
                    // The mute state read when the dialog opens decides both the label and which
                    // call the tap makes.
                    boolean mute = isMute(userId);
                    dialog.setText(com.selvovel.interest.R.id.mute_tv,mute ? "解禁" : "禁言");
                    dialog.bindClick(com.selvovel.interest.R.id.mute_tv, (muteView, d) -> {
                        new Thread(){
                            @Override
                            public void run() {
                                try {
                                    List<String> members = new ArrayList<>();
                                    members.add(userId);
                                    if (mute){
                                        EMClient.getInstance().groupManager().unMuteGroupMembers(group.getGroupId(),members);
                                    }else {
                                        // The largest int value is passed as the mute duration.
                                        EMClient.getInstance().groupManager().muteGroupMembers(group.getGroupId(),members,Integer.MAX_VALUE);
                                    }
                                    // The group calls run off the UI thread. The refresh is posted
                                    // back through the view, so every row rebinds and re-reads the
                                    // group's mute list.
                                    userhead.post(() -> notifyDataSetChanged());
                                }catch (Exception e){
                                    LogUtils.e(e);
                                }
                            }
                        }.start();
                    });
                    dialog.show();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 判断当前账号是不是队长
     */
    private boolean isCurrentOwner(){
        // A missing or empty owner id means the current user is not the owner.
        String owner = group.getOwner();
        if (owner == null || owner.isEmpty()){
            return false;
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        return owner.equals(currentUser);
    }

    private boolean isAdmin(){
        try {
            // A null admin list throws inside the loop; the catch prints it and the method returns
            // false.
            List<String> admins = group.getAdminList();
            for (String admin : admins) {
                if (EMClient.getInstance().getCurrentUser().equals(admin)){
                    return true;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private boolean isMute(String userId){
        try {
            // As with admins, a null mute list is caught and the sender counts as not muted.
            List<String> mutes = group.getMuteList();
            for (String mute : mutes) {
                if (userId.equals(mute)){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
