package com.selvovel.interest.entity;

/**
 * An Alipay order created by the server: the signed order string and its numbers.
 */
public class PayBackAlipayEntity {

    private String orderNo;
    private String outTradeNo;
    /**
     * Signed by the server; any change to it invalidates the signature.
     */
    private String payData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayData() {
        return payData;
    }
}
