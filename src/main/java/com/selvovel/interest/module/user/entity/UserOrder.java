/*
 * Serializable record of one user order that covers several order kinds at once, so fields for
 * times, prices, status strings, a list of time slots and a linked post sit side by side. Only the
 * order status, the tracking number and the comment flag can be changed through setters; every
 * other field is read through getters after the object is filled.
 */
package com.selvovel.interest.module.user.entity;

import com.selvovel.interest.entity.Literary;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's orders (space, party, recruitment or goods); only the fields of its kind
 * are filled.
 */
public class UserOrder implements Serializable {

    private String address;
    private String allowance;
    private String beginTime;
    /**
     * charge and price are doubles, so sums of them carry binary rounding; format them before
     * showing.
     */
    private double charge;
    private String createTimeShow;
    private String date;
    private String dateCreate;
    private String dateRecruit;
    private String descr;
    /**
     * Each entry holds a date with display start and end times; the list may be null if it was
     * never filled.
     */
    private List<DetailsBean> details;
    private String endTime;
    private int id;
    /**
     * isAppraise is an int and hasComment a separate boolean; the two are stored and read
     * independently.
     */
    private int isAppraise;
    /**
     * Serializing an order whose post is non-null needs Literary to be serializable too, or
     * writing it throws NotSerializableException.
     */
    private Literary literaryCircleVO;
    private String myPosition;
    private String name;
    private int number;
    private String offlineActStatus;
    private String orderNo;
    /**
     * Status values are strings, so compare them with equals rather than ==.
     */
    private String orderStatus;
    private String outTradeNo;
    private String paryStatus;
    private String phone;
    private String picture;
    private double price;
    private String remark;
    private String roomStatus;
    private String shareLink;
    private String title;
    private String trackingNumber;
    /**
     * A primitive boolean, so it is false until setHasComment is called.
     */
    private boolean hasComment;

    public String getAddress() {
        return address;
    }

    public String getAllowance() {
        return allowance;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public double getCharge() {
        return charge;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public String getDate() {
        return date;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDateRecruit() {
        return dateRecruit;
    }

    public String getDescr() {
        return descr;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsAppraise() {
        return isAppraise;
    }

    public Literary getLiteraryCircleVO() {
        return literaryCircleVO;
    }

    public String getMyPosition() {
        return myPosition;
    }

    public String getName() {
        return name;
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

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getParyStatus() {
        return paryStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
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

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    /**
     * Implements Serializable because UserOrder holds a list of these; serializing an order with a
     * non-empty details list would otherwise throw NotSerializableException.
     */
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
