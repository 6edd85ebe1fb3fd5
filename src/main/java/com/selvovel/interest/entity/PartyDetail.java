/*
 * Holds a party order as read from JSON: order number, name, price and creation time, with the
 * booked activity nested as ActivityBean. Every value is read-only through getters, and the times
 * are kept as strings that are never parsed here.
 */
package com.selvovel.interest.entity;

/**
 * A party order with the activity it books.
 */
public class PartyDetail {

    private ActivityBean activity;
    private String createTimeShow;
    private String name;
    private String orderNo;
    /**
     * A double, so printing it directly gives forms such as 12.0 for a whole price; format it
     * before showing it.
     */
    private double price;

    public ActivityBean getActivity() {
        return activity;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Static, so it can be created without an enclosing PartyDetail; picture and fullPicture are
     * separate image fields, and every date here is a string.
     */
    public static class ActivityBean {

        private String address;
        private String beginDateShow;
        private String date;
        private String descr;
        private String endDateShow;
        private String fullPicture;
        private String phone;
        private String picture;
        private String shareLink;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getBeginDateShow() {
            return beginDateShow;
        }

        public String getDate() {
            return date;
        }

        public String getDescr() {
            return descr;
        }

        public String getEndDateShow() {
            return endDateShow;
        }

        public String getFullPicture() {
            return fullPicture;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicture() {
            return picture;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getTitle() {
            return title;
        }
    }
}
