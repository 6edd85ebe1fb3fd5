/*
 * Holds one featured activity card as read from JSON. The counts of likes, comments, collections
 * and shares are strings, while the viewer's like and collection flags are booleans. Only like,
 * collection and the collections count have setters, so these three can change on a held card
 * after parsing; every other field is read-only.
 */
package com.selvovel.interest.entity;

import java.util.List;

/**
 * A featured activity card; like and collection are the viewer's flags, the counts are text.
 */
public class PlayGroundActList {

    /**
     * Held as text, so updating it means parsing a number and writing it back, e.g. "12" becomes
     * "13", and a value that is not a number must be handled.
     */
    private String collections;
    private String comments;
    private String fullVideo;
    private int id;
    private String likes;
    /**
     * Each entry is a ParticipantsBean; an entry without a user id counts as an empty slot through
     * its hasMember.
     */
    private List<ParticipantsBean> participants;
    private String picture;
    private String shareLink;
    private String shares;
    private String thirdpart;
    private String title;
    /**
     * Missing keys leave both flags false.
     */
    private boolean collection;
    private boolean like;

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public String getComments() {
        return comments;
    }

    public String getFullVideo() {
        return fullVideo;
    }

    public int getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public List<ParticipantsBean> getParticipants() {
        return participants;
    }

    public String getPicture() {
        return picture;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShares() {
        return shares;
    }

    public String getThirdpart() {
        return thirdpart;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
