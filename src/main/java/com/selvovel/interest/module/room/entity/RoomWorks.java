/*
 * Groups what the room-work screen shows for one task: the task detail, the current user's own
 * work, and the other participants' works. Those works are held both as one list and split into
 * commented and uncommented lists, all typed as RoomWork.
 */
package com.selvovel.interest.module.room.entity;

import java.util.List;

public class RoomWorks {

    /**
     * Task detail; it reuses RoomWork even though it describes the task itself rather than one
     * submission.
     */
    private RoomWork detail;
    private RoomWork myTask;
    private List<RoomWork> participantsTask;
    /**
     * Works that have a comment, held apart from noComment, which holds those without one.
     */
    private List<RoomWork> hasComment;
    private List<RoomWork> noComment;

    public RoomWork getDetail() {
        return detail;
    }

    public void setDetail(RoomWork detail) {
        this.detail = detail;
    }

    public RoomWork getMyTask() {
        return myTask;
    }

    public void setMyTask(RoomWork myTask) {
        this.myTask = myTask;
    }

    public List<RoomWork> getParticipantsTask() {
        return participantsTask;
    }

    public void setParticipantsTask(List<RoomWork> participantsTask) {
        this.participantsTask = participantsTask;
    }

    public List<RoomWork> getHasComment() {
        return hasComment;
    }

    public void setHasComment(List<RoomWork> hasComment) {
        this.hasComment = hasComment;
    }

    public List<RoomWork> getNoComment() {
        return noComment;
    }

    public void setNoComment(List<RoomWork> noComment) {
        this.noComment = noComment;
    }
}
