/*
 * Builds a post request body by copying thirteen fields of a Literary draft in parseBean. The
 * model has no getters or setters, so parseBean is the only place its fields are set, and each
 * value is taken as the draft holds it, without checks or defaults.
 */
package com.selvovel.interest.model;

import com.selvovel.interest.entity.Literary;

/**
 * Request body that publishes a post, taken from the post draft. For a vote, optionsType holds the
 * media type and options the "|"-joined choices.
 */
public class PublishLiteraryModel {

    private String title;
    private String content;
    private String pic;
    private String resourceType;
    private String resource;
    private int duration;
    private String code;
    private String subCode;
    private String albumId;
    private String at;
    private String showIn;
    private String optionsType;
    private String options;

    /**
     * Takes a snapshot at call time: later edits to the draft do not reach this model, and a null
     * literary throws NullPointerException at the first getter.
     */
    public static PublishLiteraryModel parseBean(Literary literary) {
        PublishLiteraryModel model = new PublishLiteraryModel();
        model.title = literary.getTitle();
        model.content = literary.getContent();
        model.pic = literary.getPic();
        model.resourceType = literary.getResourceType();
        model.resource = literary.getResource();
        model.duration = literary.getDuration();
        model.code = literary.getCode();
        model.subCode = literary.getSubCode();
        model.albumId = literary.getAlbumId();
        model.at = literary.getAt();
        model.showIn = literary.getShowIn();
        // Copied for every post, not only votes, so a non-vote post carries whatever the draft
        // holds here, null included.
        model.optionsType = literary.getOptionsType();
        model.options = literary.getOptions();
        return model;
    }
}
