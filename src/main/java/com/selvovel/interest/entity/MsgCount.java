package com.selvovel.interest.entity;

/**
 * Unread counts: attention and message for the badges, or one type with its countValue.
 */
public class MsgCount {

    private int attention;
    /**
     * countValue belongs with type. attention and message fill the badge form, so the other group
     * stays 0 or null.
     */
    private int countValue;
    private int message;
    private String type;

    public int getAttention() {
        return attention;
    }

    public int getCountValue() {
        return countValue;
    }

    public int getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
