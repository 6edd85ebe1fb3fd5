/* Stand-in for the Hyphenate chat SDK's EMChatManager (served SDK needs a native library): conversations of
 * the in-memory chat service. Sending stores the message in its conversation at once. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();

    EMChatManager() {
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    /**
     * Conversations are all in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * Delivered at once, except that a member muted in the target group fails to send.
     */
    public void sendMessage(EMMessage message) {
        EMGroup group = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMClient.getInstance().groupManager().getGroup(message.getTo()) : null;
        boolean muted = group != null && group.getMuteList().contains(message.getFrom());
        message.setStatus(muted ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS);
        saveMessage(message);
    }

    public void saveMessage(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
        }
        getConversation(message.conversationId(), type, true).insertMessage(message);
    }

    /**
     * Only the sender can take a message back; it is removed from its conversation.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException(504, "only your own messages can be recalled");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) conversation.removeMessage(message.getMsgId());
    }
}
