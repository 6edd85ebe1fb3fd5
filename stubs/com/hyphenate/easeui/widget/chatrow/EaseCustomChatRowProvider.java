/* Stand-in for the old EaseUI 3.x EaseCustomChatRowProvider, the hook for rows of the app's own message kinds.
 * The app has no such kinds and passes none, so it declares nothing. */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
