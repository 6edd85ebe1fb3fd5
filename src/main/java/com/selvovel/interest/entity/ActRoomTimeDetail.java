package com.selvovel.interest.entity;

import android.text.TextUtils;

import com.selvovel.interest.widget.JoinPlayBean;

import java.util.List;

/**
 * One bookable time slot of an activity room; check is the local selection, never sent.
 */
public class ActRoomTimeDetail {

    /**
     * amount and available have no setters; only check changes locally.
     */
    private float amount;
    private int available;
    private String beginTime;
    private String endTime;
    private int id;
    /**
     * Null, not empty, when the slot comes without teachers.
     */
    private List<TeachersBean> teachers;
    private boolean check;

    public float getAmount() {
        return amount;
    }

    public int getAvailable() {
        return available;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A teacher of the slot, shown in a JoinPlayView.
     */
    public static class TeachersBean implements JoinPlayBean {

        private String userId;
        private String avatar;
        private String nickname;

        @Override
        public String icon() {
            // May be null; nothing here supplies a default avatar.
            return avatar;
        }

        @Override
        public String id() {
            return userId;
        }

        @Override
        public String name() {
            return nickname;
        }

        /**
         * A slot is taken when it carries a user id.
         */
        @Override
        public boolean hasMember() {
            // TextUtils.isEmpty treats null and "" alike, so either counts as a free slot.
            return !TextUtils.isEmpty(userId);
        }

        @Override
        public boolean isLeader() {
            // Teachers are never marked as leaders.
            return false;
        }
    }
}
