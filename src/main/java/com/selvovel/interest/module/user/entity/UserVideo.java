/*
 * Read-only summary of one video: id, content text, picture, play count and price, each reachable
 * only through a getter.
 */
package com.selvovel.interest.module.user.entity;

/**
 * A paid video the user bought or collected.
 */
public class UserVideo {

    private String content;
    private int id;
    private String pic;
    private int playCount;
    /**
     * Price is text, unlike the int play count.
     */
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
