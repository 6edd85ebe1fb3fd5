/*
 * Serializable comment holder with an inline list of OpdsBean replies. Text, author and counts are
 * read-only, while likes, the like/unlike flags and the reply list can be changed in place.
 * Nothing ties the stored counts to the flags or to the list, so any local change must update each
 * value it touches.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post or homework with its replies (opds); type "" marks a hot comment.
 * like/unlike are the viewer's flags.
 */
public class LiteraryComment implements Serializable {

    private String avatar;
    private String content;
    private long dateUpdate;
    private int id;
    private int likes;
    private String nickname;
    /**
     * opdsCount has no setter, so replacing the reply list, e.g. growing it from 3 to 4 entries,
     * leaves the count unchanged.
     */
    private List<OpdsBean> opds;
    private int opdsCount;
    private String response;
    private String type;
    private String userId;
    private boolean like;
    private boolean unlike;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getDateUpdate() {
        return dateUpdate;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Changing like or unlike does not touch likes, so a tap that turns like on also needs
     * setLikes(likes + 1) to keep the count shown in step.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getNickname() {
        return nickname;
    }

    public List<OpdsBean> getOpds() {
        return opds;
    }

    public void setOpds(List<OpdsBean> opds) {
        this.opds = opds;
    }

    public int getOpdsCount() {
        return opdsCount;
    }

    public String getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isUnlike() {
        return unlike;
    }

    public void setUnlike(boolean unlike) {
        this.unlike = unlike;
    }

    /**
     * A reply to a comment; currentUser marks a reply the viewer just added.
     */
    public static class OpdsBean implements Serializable {

        private String avator;
        private String content;
        private String nickName;
        private String time;
        private String userId;
        /**
         * currentUser defaults to false. nickName, content and currentUser are settable, so a
         * reply can be built locally, while avator, time and userId stay null for such a reply.
         */
        private boolean currentUser;

        public String getAvator() {
            return avator;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(boolean currentUser) {
            this.currentUser = currentUser;
        }
    }
}
