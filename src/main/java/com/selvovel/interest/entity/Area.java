package com.selvovel.interest.entity;

/**
 * A district of the area dictionary.
 */
public class Area {

    private String area;
    /**
     * Kept as text; compare codes with equals, not as numbers.
     */
    private String code;

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }
}
