package com.selvovel.interest.entity;

/**
 * The extras of a push message: what to open and its ids.
 */
public class PushEntity {

    /**
     * id is 0 when absent. roomId and userId are text, and type says which of them applies.
     */
    private int id;
    private String roomId;
    private String title;
    private String type;
    private String userId;

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
