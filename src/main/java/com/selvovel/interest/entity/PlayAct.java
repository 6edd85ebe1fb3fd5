package com.selvovel.interest.entity;

/**
 * A category cover of the playground page.
 */
public class PlayAct {

    /**
     * All three are display text, and any of them may be null when absent.
     */
    private String desc;
    private String pic;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
