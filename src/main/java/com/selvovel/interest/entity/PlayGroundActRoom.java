/*
 * Holds one activity room of a list, read from JSON; the id, coordinates and distance are all
 * strings. distance alone has a setter, so it is the only value that can be replaced after
 * parsing.
 */
package com.selvovel.interest.entity;

/**
 * An activity room in the list; lat/lon and distance (km) are text.
 */
public class PlayGroundActRoom {

    private String address;
    private String distance;
    private String id;
    /**
     * lat and lon are text and must be parsed before any numeric use; Double.parseDouble throws on
     * an empty or null value.
     */
    private String lat;
    private String lon;
    private String picture;
    private String title;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }
}
