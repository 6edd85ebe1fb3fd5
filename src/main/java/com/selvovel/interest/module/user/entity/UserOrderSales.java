/*
 * Holds four order amount figures as strings, with plain getters and setters and no parsing,
 * checks or defaults.
 */
package com.selvovel.interest.module.user.entity;

public class UserOrderSales {
    /**
     * Amounts are kept as text, not numbers, so callers must parse them before any arithmetic;
     * each field stays null until its setter is called.
     */
    private String allAmount; // 总订单金额
    private String ongoingAmount;//进行中订单金额
    private String handledAmount; // 处理完订单金额
    private String ableAmount; // 可提现金额

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getOngoingAmount() {
        return ongoingAmount;
    }

    public void setOngoingAmount(String ongoingAmount) {
        this.ongoingAmount = ongoingAmount;
    }

    public String getHandledAmount() {
        return handledAmount;
    }

    public void setHandledAmount(String handledAmount) {
        this.handledAmount = handledAmount;
    }

    public String getAbleAmount() {
        return ableAmount;
    }

    public void setAbleAmount(String ableAmount) {
        this.ableAmount = ableAmount;
    }
}
