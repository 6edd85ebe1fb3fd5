/* Stand-in for the old EaseUI 3.x (com.hyphenate.easeui, a source module, not the served ease-im-kit 3.9.2):
 * the kit's entry point. */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * The app sets no avatar options, so avatars keep their views' own look.
     */
    public EaseAvatarOptions getAvatarOptions() {
        return null;
    }
}
