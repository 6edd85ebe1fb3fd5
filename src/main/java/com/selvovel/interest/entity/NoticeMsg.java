/*
 * Holds one row of the notice and private-message lists, filled from JSON and read through
 * getters. hasFocus is the only field with a setter, so the follow state is the only value that
 * can change on a held row after parsing. targetObject stays a Gson JsonElement because its JSON
 * shape changes with the notice kind. TargetObjectBean and its CommentBean give typed fields for
 * the comment cases: a single comment, a list of comments and a name.
 */
package com.selvovel.interest.entity;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * One notice or private-message row. targetType routes a tap; targetObject is an object for
 * comment notices and an array for follows, so it is kept raw.
 */
public class NoticeMsg {

    private int attentionId;
    private String attentionMessage;
    private String content;
    private String dtimeShow;
    private String fromUser;
    private String fromUserIcon;
    private String fromUserName;
    private String icon;
    private int id;
    private String name;
    private String pic;
    private String picture;
    private int readed;
    private String receiveUser;
    private String sendUser;
    private int target;
    /**
     * A JsonElement takes an object, an array or a primitive alike, so any shape parses; a reader
     * must check isJsonObject or isJsonArray before reading it, or the getAsJsonObject or
     * getAsJsonArray call throws on the other shape.
     */
    private JsonElement targetObject;
    private int targetObjectId;
    private String targetType;
    private String targetTypeName;
    private String timeShow;
    private String title;
    private String type;
    private String typeName;
    /**
     * An int, so a missing key leaves it 0 rather than null.
     */
    private int unreadCount;
    private String userId;
    private boolean hasFocus;

    public int getAttentionId() {
        return attentionId;
    }

    public String getAttentionMessage() {
        return attentionMessage;
    }

    public String getContent() {
        return content;
    }

    public String getDtimeShow() {
        return dtimeShow;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getFromUserIcon() {
        return fromUserIcon;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPicture() {
        return picture;
    }

    public int getReaded() {
        return readed;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getSendUser() {
        return sendUser;
    }

    public int getTarget() {
        return target;
    }

    public JsonElement getTargetObject() {
        return targetObject;
    }

    public int getTargetObjectId() {
        return targetObjectId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    /**
     * The only setter here, so the follow flag can be flipped on the row already held by the list
     * without parsing it again.
     */
    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    /**
     * What a comment or follow notice points at.
     */
    public static class TargetObjectBean {

        /**
         * comment holds one comment and comments holds a list; Gson leaves whichever key the JSON
         * lacks as null, so check both before reading.
         */
        private CommentBean comment;
        private List<CommentBean> comments;
        private String name;

        public CommentBean getComment() {
            return comment;
        }

        public List<CommentBean> getComments() {
            return comments;
        }

        public String getName() {
            return name;
        }

        /**
         * Static, so it can be created without an enclosing TargetObjectBean instance; its three
         * fields are read-only after parsing.
         */
        public static class CommentBean {

            private String content;
            private String nickName;
            private boolean currentUser;

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public boolean isCurrentUser() {
                return currentUser;
            }
        }
    }
}
