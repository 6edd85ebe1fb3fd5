/*
 * Carries the fields of one payment request: what is being paid for, how, a quCoin amount, an out
 * trade number, buyer contact text, and ids of the item bought. It is a serializable value holder
 * with no logic, and the two nested enums give the choices for shopPayType and payType.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

public class PayEntity implements Serializable {

    /**
     * Eight constants in two parallel groups: each of the four first kinds has a counterpart with
     * the repay_ prefix. name() returns these exact lowercase texts.
     */
    public enum ShopPayType {
        space, party, video, literary,
        repay_space, repay_party, repay_video, repay_literary
    }

    /**
     * Lowercase and uppercase spellings are distinct constants, so alipay and ALIPAY are unequal,
     * and valueOf only matches the exact case.
     */
    public enum PayType {
        alipay, ALIPAY ,wx, WECHAT, QB
    }

    /**
     * type is a free string kept apart from the shopPayType and payType enums; nothing here keeps
     * the three consistent.
     */
    private String type;
    private String literaryCircleId;
    private String outTradeNo;
    private int quCoin;
    private String partyId; // 活动
    private String remark;
    private String number;
    private String videoId;
    private String name;
    private String phone;
    private String address;
    private ShopPayType shopPayType;
    private PayType payType;
    private String amount;

    /**
     * subRoomId is a single id while timeIds can hold several. The list is kept by reference and
     * is null until set.
     */
    private String subRoomId;
    private List<String> timeIds;

    public int getQuCoin() {
        return quCoin;
    }

    public void setQuCoin(int quCoin) {
        this.quCoin = quCoin;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getLiteraryCircleId() {
        return literaryCircleId;
    }

    public void setLiteraryCircleId(String literaryCircleId) {
        this.literaryCircleId = literaryCircleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ShopPayType getShopPayType() {
        return shopPayType;
    }

    public void setShopPayType(ShopPayType shopPayType) {
        this.shopPayType = shopPayType;
    }

    public String getSubRoomId() {
        return subRoomId;
    }

    public void setSubRoomId(String subRoomId) {
        this.subRoomId = subRoomId;
    }

    public List<String> getTimeIds() {
        return timeIds;
    }

    /**
     * Stores the caller's list itself, so edits the caller makes afterwards are visible through
     * getTimeIds.
     */
    public void setTimeIds(List<String> timeIds) {
        this.timeIds = timeIds;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
