package com.selvovel.interest.entity;

import android.text.TextUtils;

import com.selvovel.interest.widget.JoinPlayBean;

/**
 * A user who joined an offline activity, shown in a JoinPlayView.
 */
public class ParticipantsBean implements JoinPlayBean {

    private String userId;
    private String avatar;
    private String nickname;
    private boolean leader;

    public String getUserId() {
        return userId;
    }

    @Override
    public String icon() {
        return avatar;
    }

    @Override
    public String id() {
        return userId;
    }

    @Override
    public String name() {
        // JoinPlayView labels the slot with the nickname; RecruitmentPosition uses its position
        // instead.
        return nickname;
    }

    /**
     * A slot is taken when it carries a user id.
     */
    @Override
    public boolean hasMember() {
        // A null or an empty userId both count as a free slot.
        return !TextUtils.isEmpty(userId);
    }

    @Override
    public boolean isLeader() {
        return leader;
    }
}
