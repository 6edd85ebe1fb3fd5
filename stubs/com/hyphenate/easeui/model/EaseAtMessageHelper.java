/* Stand-in for the old EaseUI 3.x EaseAtMessageHelper: tells whether a conversation holds an unread message
 * that mentions the current user ("@name" in its text). */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean hasAtMeMsg(String username) {
        String me = EMClient.getInstance().getCurrentUser();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        if (me == null || conversation == null) return false;
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.isUnread() && message.getBody() instanceof EMTextMessageBody
                    && String.valueOf(((EMTextMessageBody) message.getBody()).getMessage()).contains("@" + me)) {
                return true;
            }
        }
        return false;
    }
}
