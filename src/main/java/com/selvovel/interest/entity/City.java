package com.selvovel.interest.entity;

import java.util.List;

/**
 * A city of the area dictionary with its districts.
 */
public class City {

    /**
     * Null, not empty, when a city comes without districts.
     */
    private List<Area> areas;
    private String city;
    private String code;

    public List<Area> getAreas() {
        return areas;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
