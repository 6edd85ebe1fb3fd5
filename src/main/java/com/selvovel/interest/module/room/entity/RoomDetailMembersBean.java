/*
 * Holds a room's member roster as one leader plus a list of the other members, each a
 * RoomDetailMemberBean, and is Serializable so it can travel in a Bundle or Intent.
 */
package com.selvovel.interest.module.room.entity;

import java.io.Serializable;
import java.util.List;

public class RoomDetailMembersBean implements Serializable {

    private RoomDetailMemberBean leader;
    private List<RoomDetailMemberBean> members;

    public RoomDetailMemberBean getLeader() {
        return leader;
    }

    public void setLeader(RoomDetailMemberBean leader) {
        this.leader = leader;
    }

    public List<RoomDetailMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<RoomDetailMemberBean> members) {
        this.members = members;
    }
}
