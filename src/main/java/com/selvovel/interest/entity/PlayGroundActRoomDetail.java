/*
 * Holds the detail page of one activity room as read from JSON: place, contact, images and
 * coordinates, all read-only through getters. Coordinates are strings as in the room list, and
 * equipments is the only numeric field.
 */
package com.selvovel.interest.entity;

/**
 * An activity room's detail page.
 */
public class PlayGroundActRoomDetail {

    private String address;
    private String area;
    private String avatar;
    /**
     * An int unlike every other field here, so a missing key leaves it 0.
     */
    private int equipments;
    private String guidePic;
    /**
     * Text, like the room list's coordinates; parse before use, since Double.parseDouble throws on
     * empty or null.
     */
    private String lat;
    private String lon;
    private String name;
    private String phone;
    private String picture;
    private String shareLink;
    private String title;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getEquipments() {
        return equipments;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }
}
