package com.selvovel.interest.entity;

/**
 * One chat message. For image, voice and video messages url holds the media; belongLoginUser
 * marks the viewer's own messages.
 */
public class ChatMsg {

    private String content;
    private int duration;
    private String icon;
    private String sendUser;
    /**
     * The raw type string; MsgType.getType turns it into a kind.
     */
    private String type;
    private String url;
    private boolean belongLoginUser;
    private boolean friend;

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBelongLoginUser() {
        return belongLoginUser;
    }

    public boolean isFriend() {
        return friend;
    }

    /**
     * friend is the only settable field, so it can be marked after the message is built.
     */
    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    /**
     * Message kinds and the type string each is sent and stored as.
     */
    public enum MsgType {

        TEXT("text"), IMAGE("image"), VIDEO("video"), VOICE("voice");

        private final String value;

        MsgType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps a stored type string onto its kind; null or an unknown string counts as TEXT.
         */
        public static MsgType getType(String value) {
            for (MsgType type : values()) {
                // Calling equals on the constant keeps a null argument from throwing; null simply
                // matches nothing.
                if (type.value.equals(value)) {
                    return type;
                }
            }
            // An unknown or missing kind falls back to TEXT, so any kind not listed here is
            // handled as text.
            return TEXT;
        }
    }
}
