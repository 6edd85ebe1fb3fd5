package com.selvovel.interest.entity;

import android.text.TextUtils;

import com.selvovel.interest.widget.JoinPlayBean;

/**
 * One position slot of a recruitment; an empty userId is a free slot. The slot is labelled with
 * its position.
 */
public class RecruitmentPosition implements JoinPlayBean {

    private String position;
    private String userId;
    private String avatar;
    /**
     * leader is false when absent.
     */
    private boolean leader;

    public String getPosition() {
        return position;
    }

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
        // Unlike ParticipantsBean, name() returns the position, so a free slot still has a label.
        return position;
    }

    /**
     * A slot is taken when it carries a user id.
     */
    @Override
    public boolean hasMember() {
        // A null or an empty userId both mean a free slot.
        return !TextUtils.isEmpty(userId);
    }

    @Override
    public boolean isLeader() {
        return leader;
    }
}
