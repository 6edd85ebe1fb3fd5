/* Stand-in for the old EaseUI 3.x EaseDingMessageHelper, which keeps the read receipts of group "ding"
 * messages. The in-memory chat service sends no receipts, so there is no record to keep or delete. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public void delete(EMMessage message) {
        // no receipts are recorded for any message here
    }
}
