/*
 * Single-tab screen for one notice kind. open() puts a Type in the intent, initData reads it back
 * and hands it to a UserMsgFragment through the fragment's arguments, and the Type's title labels
 * both the tab and the top bar.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.user.fragment.UserMsgFragment;

/**
 * One kind of notice (Type) listed by UserMsgFragment, which reads the kind from its "type"
 * argument.
 */
public class UserNoticeActivity extends BaseTabActivity {

    /**
     * Notice kinds; getName() is the server's name for the kind.
     */
    public enum Type {
        /**
         * Enums are Serializable, which lets a Type travel in both the Intent and the fragment's
         * Bundle.
         */
        MSG("message", "私信"),
        LIKE("be_good", "赞"),
        COLLECT("be_collection", "收藏"),
        COMMENT("be_comment", "评论"),
        FOLLOW("be_focus", "关注"),
        VOTE("be_vote", "投票"),
        AT("be_at", "@我的"),
        OFFICIAL("be_publiclist", "官方通知");

        /**
         * title is private, but the outer class reads it for the tab and top-bar labels, which
         * Java allows for a nested type.
         */
        private final String name;
        private final String title;

        Type(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }
    }

    private Type type;

    public static void open(Activity activity, Type type) {
        Intent intent = new Intent(activity, UserNoticeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // If the activity is started without a "type" extra, type stays null and the title lookup
        // below throws.
        type = (Type) getIntent().getSerializableExtra("type");
        UserMsgFragment fragment = new UserMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        fragmentPagerModels.add(new FragmentPagerModel(type.title, fragment));
    }

    /**
     * This relies on initData having set type first.
     */
    @Override
    protected String getTopTitle() {
        return type.title;
    }
}
