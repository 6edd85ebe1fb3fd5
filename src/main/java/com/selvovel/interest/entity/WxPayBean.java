/*
 * Holds a WeChat Pay order from the server, mapped from JSON by field name, so the snake_case
 * names mirror the JSON keys and must not be renamed. All nine values are read-only through
 * getters.
 */
package com.selvovel.interest.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order created by the server, with the fields PayReq needs.
 */
public class WxPayBean {

    private String appid;
    private String mch_id;
    private String nonce_str;
    private String orderNo;
    private String outTradeNo;
    /**
     * package is a Java keyword, so the field is named packageX and this annotation makes Gson map
     * the JSON key "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String prepay_id;
    private String sign;
    /**
     * A string, not a number, so it can be passed on as text without conversion.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
