package com.selvovel.interest.entity;

import java.util.List;

/**
 * A review tag (code and name, check is the local selection) or, for a submitted review, its
 * tags, text and score.
 */
public class Evaluate {

    /**
     * A tag uses code, name and check. A submitted review uses codes, codeNames, content and
     * score, so the other group stays null or 0.
     */
    private String code;
    private List<String> codeNames;
    private List<String> codes;
    private String content;
    private String name;
    private float score;
    /**
     * Local only; starts false on every new object.
     */
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getCodeNames() {
        return codeNames;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
