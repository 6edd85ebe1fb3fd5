/*
 * Groups one author's paid videos under that author's nickname and user id; the list holds
 * RoomVideo entries and stays null if it is never filled.
 */
package com.selvovel.interest.module.room.entity;

import java.util.List;

/**
 * One author's paid videos.
 */
public class RoomVideos {

    private String nickname;
    private List<RoomVideo> payWorkResps;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public List<RoomVideo> getPayWorkResps() {
        return payWorkResps;
    }

    public String getUserId() {
        return userId;
    }
}
