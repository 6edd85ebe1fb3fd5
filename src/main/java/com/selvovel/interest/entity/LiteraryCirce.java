/*
 * Serializable pair of a picture and a list of resource strings; neither has a setter.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A post inside an album list.
 */
public class LiteraryCirce implements Serializable {

    private String pic;
    private List<String> resourceArray;

    public String getPic() {
        return pic;
    }

    public List<String> getResourceArray() {
        return resourceArray;
    }
}
