package com.selvovel.interest.entity;

import java.util.List;

/**
 * The private-message page; only its rows are read.
 */
public class NoticeFriend {

    /**
     * Gson leaves this null when the response carries no items.
     */
    private List<NoticeMsg> items;

    public List<NoticeMsg> getItems() {
        return items;
    }
}
