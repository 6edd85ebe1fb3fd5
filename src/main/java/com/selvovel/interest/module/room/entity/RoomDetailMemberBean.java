/*
 * Holds a room member's profile and is Serializable together with its nested RoomsBean, so the
 * whole object can travel as one value. Only focuesed has a setter, so it is the one field that
 * can change after the object is filled.
 */
package com.selvovel.interest.module.room.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A room member; id is the user id, focuesed whether the viewer follows them.
 */
public class RoomDetailMemberBean implements Serializable {

    /**
     * This is an int count, so it reads 0 rather than null when it is never set.
     */
    private int beLike;
    private String headerPic;
    private String id;
    private String nickname;
    /**
     * Each entry wraps a single string value.
     */
    private List<RoomsBean> rooms;
    private String signature;
    private boolean focuesed;

    public int getBeLike() {
        return beLike;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isFocuesed() {
        return focuesed;
    }

    public void setFocuesed(boolean focuesed) {
        this.focuesed = focuesed;
    }

    public static class RoomsBean implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
