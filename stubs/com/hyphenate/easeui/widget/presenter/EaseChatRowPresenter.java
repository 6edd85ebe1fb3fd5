/* Stand-in for the old EaseUI 3.x EaseChatRowPresenter: makes a message row and binds messages to it; the
 * adapter keeps it as the row's tag. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowPresenter {
    private EaseChatRow chatRow;

    public EaseChatRow createChatRow(Context context, EMMessage message, EaseMessageListItemStyle style) {
        chatRow = new EaseChatRow(context, message.direct(), style);
        chatRow.setTag(this);
        return chatRow;
    }

    public void setup(EMMessage message) {
        chatRow.setUpView(message);
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }
}
