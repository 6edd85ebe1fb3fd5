/* Stand-in for the old EaseUI 3.x EaseMessageListItemStyle: what a chat row shows besides the message. */
package com.hyphenate.easeui.model.styles;

public class EaseMessageListItemStyle {
    public boolean showAvatar = true;
    public boolean showUserNick = true;
}
