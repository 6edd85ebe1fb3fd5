/*
 * Carries one album record: its ids, picture texts, title and description, counts, per-viewer
 * flags, and a list of LiteraryCirce entries. It only stores and returns values; no method derives
 * one field from another. Several fields are typed Object, so their content type is fixed by
 * whoever sets them and not by this class.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because of Serializable, every non-null field value, including anything in the Object fields and
 * each LiteraryCirce in the list, must itself be serializable, or Java serialization of the album
 * throws NotSerializableException.
 */
public class LiteraryAlbum implements Serializable{

    private int id;
    private String userId;
    private String pic;
    /**
     * Typed Object, as are several fields below, so any value can be stored and a reader must
     * check or cast it.
     */
    private Object code;
    private Object subCode;
    private String title;
    private String descr;
    private int total;
    private Object nickname;
    private Object avatar;
    private Object labels;
    private Object shares;
    private Object likes;
    private Object comments;
    /**
     * like and unlike are independent flags, and nothing stops both from being true at once.
     */
    private boolean like;
    private boolean focus;
    private boolean unlike;
    /**
     * collections is an int count and collection is a separate boolean; neither setter updates the
     * other.
     */
    private int collections;
    private boolean collection;
    private Object honerList;
    private int playCount;
    /**
     * dateCreate is a raw long and dateCreateShow a separate string. Neither is computed from the
     * other here, so setting one leaves the other unchanged.
     */
    private long dateCreate;
    private Object coins;
    private Object label;
    private String fullPic;
    private String listPic;
    private String dateCreateShow;
    private List<LiteraryCirce> literaryCircles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getSubCode() {
        return subCode;
    }

    public void setSubCode(Object subCode) {
        this.subCode = subCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public Object getLabels() {
        return labels;
    }

    public void setLabels(Object labels) {
        this.labels = labels;
    }

    public Object getShares() {
        return shares;
    }

    public void setShares(Object shares) {
        this.shares = shares;
    }

    public Object getLikes() {
        return likes;
    }

    public void setLikes(Object likes) {
        this.likes = likes;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isUnlike() {
        return unlike;
    }

    public void setUnlike(boolean unlike) {
        this.unlike = unlike;
    }

    public int getCollections() {
        return collections;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    /**
     * Uses the get prefix instead of is, which JavaBean rules still accept as the reader of a
     * primitive boolean property named collection.
     */
    public boolean getCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public Object getCoins() {
        return coins;
    }

    public void setCoins(Object coins) {
        this.coins = coins;
    }

    public Object getHonerList() {
        return honerList;
    }

    public void setHonerList(Object honerList) {
        this.honerList = honerList;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public String getFullPic() {
        return fullPic;
    }

    public void setFullPic(String fullPic) {
        this.fullPic = fullPic;
    }

    public String getListPic() {
        return listPic;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public String getDateCreateShow() {
        return dateCreateShow;
    }

    public void setDateCreateShow(String dateCreateShow) {
        this.dateCreateShow = dateCreateShow;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * album; it is null until set.
     */
    public List<LiteraryCirce> getLiteraryCircles() {
        return literaryCircles;
    }

    /**
     * Keeps the passed reference, so later changes the caller makes to that list are seen through
     * getLiteraryCircles.
     */
    public void setLiteraryCircles(List<LiteraryCirce> literaryCircles) {
        this.literaryCircles = literaryCircles;
    }
}
