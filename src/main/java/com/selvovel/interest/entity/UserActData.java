/*
 * Adds a stored display text for the creation time to what Literary holds, and computes nothing
 * from Literary's fields.
 */
package com.selvovel.interest.entity;

public class UserActData extends Literary {

    private String dateCreateShow;

    public String getDateCreateShow() {
        return dateCreateShow;
    }

    public void setDateCreateShow(String dateCreateShow) {
        this.dateCreateShow = dateCreateShow;
    }
}
