/*
 * Pairs a suggestion text with an image string so both can travel together as one serializable
 * value.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;

public class UploadSuggest implements Serializable {

    private String suggestion;
    private String img;

    /**
     * The only constructor takes both values, so the class has no no-argument constructor.
     */
    public UploadSuggest(String suggestion, String img) {
        this.suggestion = suggestion;
        this.img = img;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
