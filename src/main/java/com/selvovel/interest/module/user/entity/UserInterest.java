/*
 * Read-only grouping of interests under one category name; each DetailsBean carries a code, a
 * display name and a disabled flag, and nothing here sets them.
 */
package com.selvovel.interest.module.user.entity;

import java.util.List;

/**
 * An interest category with the interests under it.
 */
public class UserInterest {

    private String categoryName;
    /**
     * Null until filled, since no constructor or setter creates the list.
     */
    private List<DetailsBean> details;

    public String getCategoryName() {
        return categoryName;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private String code;
        private String name;
        private boolean disabled;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isDisabled() {
            return disabled;
        }
    }
}
