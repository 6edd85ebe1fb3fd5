/* Stand-in for the old EaseUI 3.x EaseCommonUtils: conversation type of a chat type, and a message's one-line
 * digest. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

public class EaseCommonUtils {

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) return EMConversation.EMConversationType.Chat;
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        return EMConversation.EMConversationType.ChatRoom;
    }

    public static EMMessage.ChatType getChatType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) return EMMessage.ChatType.Chat;
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMMessage.ChatType.GroupChat;
        return EMMessage.ChatType.ChatRoom;
    }

    /**
     * The context is ignored and the labels are fixed Chinese strings, whereas the library reads
     * them from its string resources through the context.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            default:
                return "[文件]";
        }
    }
}
