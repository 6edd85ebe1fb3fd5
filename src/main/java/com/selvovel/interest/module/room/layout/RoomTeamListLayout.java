/*
 * Chat message list that uses RoomTeamAdapter in place of EaseUI's default adapter, while keeping
 * the base class's conversation and item style.
 */
package com.selvovel.interest.module.room.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.selvovel.interest.module.room.adapter.RoomTeamAdapter;

public class RoomTeamListLayout extends EaseChatMessageList {

    public RoomTeamListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomTeamListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomTeamListLayout(Context context) {
        super(context);
    }

    @Override
    public void init(String toUserId, int chatType, EaseCustomChatRowProvider provider) {
        this.chatType = chatType;
        this.toChatUsername = toUserId;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        messageAdapter = new RoomTeamAdapter(context, toUserId, chatType, listView);
        messageAdapter.setItemStyle(itemStyle);

        messageAdapter.setCustomChatRowProvider(provider);

        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

}
