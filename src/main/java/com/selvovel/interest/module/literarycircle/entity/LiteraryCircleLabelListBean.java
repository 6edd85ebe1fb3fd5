/*
 * Serializable data holder for one child label: its numeric id, the parent label's String id, a
 * picture, a title, and play and work counts, all read through getters only.
 */
package com.selvovel.interest.module.literarycircle.entity;

import java.io.Serializable;

/**
 * A child label; parentId is the id of its top-level label.
 */
public class LiteraryCircleLabelListBean implements Serializable {

    private long id;
    /**
     * A String, while this class's own id is a long, so a child is matched to its parent through
     * LiteraryCircleLabel's String id.
     */
    private String parentId;
    private String pic;
    private int playCount;
    private String title;
    private int workCount;

    public long getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPic() {
        return pic;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getTitle() {
        return title;
    }

    public int getWorkCount() {
        return workCount;
    }
}
