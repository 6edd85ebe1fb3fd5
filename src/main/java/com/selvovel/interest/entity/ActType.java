package com.selvovel.interest.entity;

import java.util.List;

/**
 * An activity type with the levels that can be picked under it.
 */
public class ActType {

    /**
     * Null, not empty, when no levels come with the type.
     */
    private List<String> level;
    private String type;

    public List<String> getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }
}
