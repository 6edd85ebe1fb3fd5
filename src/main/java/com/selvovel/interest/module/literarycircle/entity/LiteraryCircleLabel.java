/*
 * Serializable data holder for one top-level label: its code, name, description and list of child
 * labels. Only the name has a setter; the other fields are read through getters.
 */
package com.selvovel.interest.module.literarycircle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level label (board) with its child labels.
 */
public class LiteraryCircleLabel implements Serializable {

    private String code;
    private String description;
    private String id;
    /**
     * Child labels of this label; the field has no initializer, so it stays null until it is
     * filled.
     */
    private List<LiteraryCircleLabelListBean> literaryCircleLabelList;
    private String name;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<LiteraryCircleLabelListBean> getLiteraryCircleLabelList() {
        return literaryCircleLabelList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
