/*
 * Read-only paid video entry. price is a String while id and playCount are ints, so any arithmetic
 * on the price needs parsing first.
 */
package com.selvovel.interest.module.room.entity;

/**
 * A paid video in a room's list.
 */
public class RoomVideo {

    private String content;
    private int id;
    private String pic;
    private int playCount;
    private String price;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPrice() {
        return price;
    }
}
