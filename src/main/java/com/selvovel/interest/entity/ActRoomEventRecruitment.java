/*
 * Serializable data holder with an inner DetailsBean list of dates and shown start and end times.
 * Nearly all fields are read-only: only picture and hasComment have setters, so they are the only
 * values code outside can change once the object is filled.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An offline party or recruitment; list rows and "my activities" orders share this shape, so the
 * order fields stay null on plain list rows.
 */
public class ActRoomEventRecruitment implements Serializable {

    private String address;
    private double charge;
    private String date;
    private String descr;
    /**
     * DetailsBean also implements Serializable, so a filled details list can travel with the outer
     * object under Java serialization instead of failing on its elements.
     */
    private List<DetailsBean> details;
    /**
     * hasFriendJoin is read through getHasFriendJoin, while hasComment uses the isHasComment form;
     * keep each accessor's exact name when adding code that reads them.
     */
    private boolean hasFriendJoin;
    private int id;
    private List<String> images;
    private String level;
    private int number;
    private String offlineActStatus;
    private String orderNo;
    private String orderStatus;
    private String outTradeNo;
    private String participants;
    private String paryStatus;
    private String payWay;
    private String phone;
    private String picture;
    /**
     * price and charge are separate doubles with no link between them in this class.
     */
    private double price;
    private String require;
    private String roomStatus;
    private String shareLink;
    private String title;
    private String type;
    private boolean hasComment;

    public String getAddress() {
        return address;
    }

    public double getCharge() {
        return charge;
    }

    public String getDate() {
        return date;
    }

    public String getDescr() {
        return descr;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public boolean getHasFriendJoin() {
        return hasFriendJoin;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLevel() {
        return level;
    }

    public int getNumber() {
        return number;
    }

    public String getOfflineActStatus() {
        return offlineActStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getParticipants() {
        return participants;
    }

    public String getParyStatus() {
        return paryStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Replaces only the single picture; the images list is a separate field and stays as it was.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public String getRequire() {
        return require;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    /**
     * hasComment can be flipped in place, for example from false to true, without rebuilding the
     * object; none of the status fields changes with it.
     */
    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public static class DetailsBean implements Serializable {

        private String date;
        private String endTimeShow;
        private String startTimeShow;

        public String getDate() {
            return date;
        }

        public String getEndTimeShow() {
            return endTimeShow;
        }

        public String getStartTimeShow() {
            return startTimeShow;
        }
    }
}
