package com.selvovel.interest.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or clears the device's JPush alias. Actions: ACTION_SET (2) sets bean.alias,
 * ACTION_DELETE (3) clears it; only alias actions are handled.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Sequence number handed to JPush with each action.
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {}

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // Null beans and non-alias beans are dropped without calling JPush.
        if (bean == null || !bean.isAliasAction) return;
        // Any action other than SET or DELETE matches no case and does nothing.
        switch (bean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, bean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
