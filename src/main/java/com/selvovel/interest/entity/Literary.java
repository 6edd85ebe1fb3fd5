/*
 * Serializable holder for a post, an album or a publish draft, with nested types for featured
 * comments, picture or vote detail, and rooms. Most fields are plain values, and the pairs
 * at/atStr, code/codeStr and albumId/albumStr each keep a value next to its shown label; setting
 * one never updates the other. Two getters derive their result instead of returning the field:
 * getResourceType substitutes a default type, and getShowInStr turns showIn into a label. A new
 * instance starts with showIn set and two lists already created, so a draft can be read before
 * anything is set.
 */
package com.selvovel.interest.entity;

import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post or an album (albums use the same shape). Also the publish draft: the *Str fields
 * hold the labels shown for the picked topic, album and @ users.
 */
public class Literary implements Serializable {

    private String albumId;
    private String albumStr;
    private String area;
    /**
     * at holds the value for the mentioned users and atStr the text shown for them; a caller must
     * set both when the pick changes.
     */
    private String at;
    private String atStr;
    private String avatar;
    /**
     * canBuy, isActive, saleType and voted are ints rather than booleans; all but canBuy have
     * setters.
     */
    private int canBuy;
    private String city;
    /**
     * Changing code leaves codeStr and subCode as they were, so a new pick needs every related
     * setter called.
     */
    private String code;
    private String codeStr;
    private int coins;
    /**
     * Counters such as collections, likes and coins have setters, so a count can be changed in
     * place; comments, playCount and total have none.
     */
    private int collections;
    private int comments;
    private String content;
    /**
     * dateCreate and dateUpdate are longs with no setters, read only as given.
     */
    private long dateCreate;
    private long dateUpdate;
    private String descr;
    private int duration;
    private String fullPic;
    private List<String> fullResource;
    /**
     * godComments, resourceDetail and rooms have no initializer, so they are null on a new draft,
     * unlike pictures.
     */
    private List<GodCommentBean> godComments;
    private int id;
    private int isActive;
    private List<String> label;
    private int likes;
    /**
     * Starts empty (not null), like pictures, so a new draft can be read at once.
     */
    private ArrayList<LiteraryCircleLabelListBean> literaryCircleLabelRespList = new ArrayList<>();
    /**
     * price is a String here, unlike the double prices of the activity entities, so it is kept and
     * sent as text.
     */
    private String material;
    private String nickname;
    private String options;
    private String optionsType;
    private String pic;
    /**
     * Starts empty, and setPictures cannot make it null, so through this class's own methods
     * getPictures never yields null.
     */
    private ArrayList<String> pictures = new ArrayList<>();
    private int playCount;
    private String price;
    private String resource;
    private ResourceDetailBean resourceDetail;
    private String resourceType;
    private List<RoomsBean> rooms;
    private int saleType;
    private String shareLink;
    private String shipments;
    /**
     * Visibility; a new draft is visible to all.
     */
    private String showIn = "all";
    private String size;
    private String subCode;
    private String title;
    private int total;
    private String type;
    private String userId;
    private List<String> voteList;
    private int voted;
    /**
     * collection, focus, like and unlike are independent flags. Setting like does not clear unlike
     * or adjust likes, so callers must keep them consistent.
     */
    private boolean collection;
    private boolean focus;
    private boolean friend;
    private boolean like;
    private boolean unlike;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumStr() {
        return albumStr;
    }

    public void setAlbumStr(String albumStr) {
        this.albumStr = albumStr;
    }

    public String getArea() {
        return area;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getAtStr() {
        return atStr;
    }

    public void setAtStr(String atStr) {
        this.atStr = atStr;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCanBuy() {
        return canBuy;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCollections() {
        return collections;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public long getDateUpdate() {
        return dateUpdate;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFullPic() {
        return fullPic;
    }

    public List<String> getFullResource() {
        return fullResource;
    }

    public List<GodCommentBean> getGodComments() {
        return godComments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public List<String> getLabel() {
        return label;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public ArrayList<LiteraryCircleLabelListBean> getLiteraryCircleLabelRespList() {
        return literaryCircleLabelRespList;
    }

    /**
     * Stores the passed list itself, so a null argument makes the getter return null, and the
     * caller's later changes show through.
     */
    public void setLiteraryCircleLabelRespList(ArrayList<LiteraryCircleLabelListBean> literaryCircleLabelRespList) {
        this.literaryCircleLabelRespList = literaryCircleLabelRespList;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOptionsType() {
        return optionsType;
    }

    public void setOptionsType(String optionsType) {
        this.optionsType = optionsType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    /**
     * Keeps a copy of the given list as an ArrayList; callers pass lists built for display.
     */
    public void setPictures(List<String> pictures) {
        // getPictures hands out this field itself, so edits through it change the object. A null
        // argument here throws NullPointerException from the ArrayList copy constructor.
        this.pictures = new ArrayList<>(pictures);
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public ResourceDetailBean getResourceDetail() {
        return resourceDetail;
    }

    /**
     * Text with pictures unless another type is set, so a new draft starts as one.
     */
    public String getResourceType() {
        // The field itself stays null or empty; only the getter substitutes. Example: null or ""
        // gives "word_and_pic", any other value such as "video" is returned as is, and
        // setResourceType(null) brings the default back.
        return resourceType == null || resourceType.isEmpty() ? "word_and_pic" : resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShipments() {
        return shipments;
    }

    public void setShipments(String shipments) {
        this.shipments = shipments;
    }

    public String getShowIn() {
        return showIn;
    }

    /**
     * Accepts any string, including null; getShowInStr then shows null as visible to all.
     */
    public void setShowIn(String showIn) {
        this.showIn = showIn;
    }

    /** The visibility's label, as LiteraryPublishVisibleActity lists it. */
    public String getShowInStr() {
        // Checks run in order. Null, empty or any value containing "all" gives the everyone label,
        // 所有人可见; otherwise a value containing "friend" gives the friends label, and anything else,
        // e.g. "self", gives the only-me label. So "all,friend" still reads as visible to all.
        if (showIn == null || showIn.isEmpty() || showIn.contains("all")) return "所有人可见";
        return showIn.contains("friend") ? "好友可见" : "仅自己可见";
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getVoteList() {
        return voteList;
    }

    /**
     * Stores the given list itself, not a copy, unlike setPictures.
     */
    public void setVoteList(List<String> voteList) {
        this.voteList = voteList;
    }

    public int getVoted() {
        return voted;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isUnlike() {
        return unlike;
    }

    public void setUnlike(boolean unlike) {
        this.unlike = unlike;
    }

    /**
     * A featured comment.
     */
    public static class GodCommentBean implements Serializable {

        /**
         * All four fields are read-only, and comments here is this entry's own field, separate
         * from the outer post's comments count.
         */
        private String avatar;
        private int comments;
        private String content;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * The images of a picture post, or the choices of a vote.
     */
    public static class ResourceDetailBean implements Serializable {

        /**
         * choiceItems and images are both present but read-only; this class does not decide which
         * one a post fills.
         */
        private List<ChoiceItemsBean> choiceItems;
        private List<String> images;

        public List<ChoiceItemsBean> getChoiceItems() {
            return choiceItems;
        }

        public List<String> getImages() {
            return images;
        }

        /**
         * A vote choice; index starts at 1, total is its vote count.
         */
        public static class ChoiceItemsBean implements Serializable {

            private String choiceItem;
            private int index;
            private int total;

            public String getChoiceItem() {
                return choiceItem;
            }

            public int getIndex() {
                return index;
            }

            public int getTotal() {
                return total;
            }

            /**
             * total is the only mutable field of a choice, so a count can be raised in place, e.g.
             * from 4 to 5, while text and index stay fixed.
             */
            public void setTotal(int total) {
                this.total = total;
            }
        }
    }

    /**
     * A room the author belongs to.
     */
    public static class RoomsBean implements Serializable {

        /**
         * The only field, read-only.
         */
        private String typeLevelName;

        public String getTypeLevelName() {
            return typeLevelName;
        }
    }
}
