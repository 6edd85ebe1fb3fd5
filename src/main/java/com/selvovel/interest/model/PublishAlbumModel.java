/*
 * Builds an album request body by copying six fields of a Literary draft in parseBean; the model
 * has no getters or setters, so parseBean is the only place its fields are set.
 */
package com.selvovel.interest.model;

import com.selvovel.interest.entity.Literary;

/**
 * Request body that creates or updates an album, taken from the album draft.
 */
public class PublishAlbumModel {

    private int id;
    private String title;
    private String descr;
    private String pic;
    private String code;
    private String subCode;

    /**
     * Reads each value once at call time, so later edits to the draft do not reach this model; a
     * null literary throws NullPointerException at the first getter.
     */
    public static PublishAlbumModel parseBean(Literary literary) {
        PublishAlbumModel model = new PublishAlbumModel();
        model.id = literary.getId();
        model.title = literary.getTitle();
        model.descr = literary.getDescr();
        model.pic = literary.getPic();
        model.code = literary.getCode();
        model.subCode = literary.getSubCode();
        return model;
    }
}
