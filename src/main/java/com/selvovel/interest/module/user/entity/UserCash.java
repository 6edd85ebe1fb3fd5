/*
 * Read-only record of one withdrawal: every field has a getter and none has a setter, so the
 * values come only from however the object is filled.
 */
package com.selvovel.interest.module.user.entity;

/**
 * A withdrawal; accountType "1" is Alipay. Dates are epoch ms.
 */
public class UserCash {

    private String account;
    private String accountType;
    /**
     * The amount stays text; parse it before doing any arithmetic.
     */
    private String amount;
    private long dateCreate;
    private long dateUpdate;
    private String status;

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public long getDateUpdate() {
        return dateUpdate;
    }

    public String getStatus() {
        return status;
    }
}
