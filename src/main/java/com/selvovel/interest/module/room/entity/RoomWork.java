/*
 * Describes one piece of work submitted for a room task, layered on the Literary base with task,
 * comment, response, review, PDF, tag and like data. Three getters change what they return:
 * getResourceType folds two server types into one display type, and getReviewType and
 * getResponseType turn a missing value into an empty string and store it in the field. All other
 * members plainly read and write fields.
 */
package com.selvovel.interest.module.room.entity;

import android.text.TextUtils;

import com.selvovel.interest.entity.Literary;

import java.util.ArrayList;
import java.util.List;

public class RoomWork extends Literary {

    /**
     * Numeric task id; unlike roomId, which is kept as a String.
     */
    private int taskId;
    private String headerPic;
    private String taskTitle;
    private String upload;
    private String comment;
    private String commentType;
    private String response;
    private String responseType;
    /**
     * Resource locations for the work; the list is stored as given, neither copied nor checked for
     * null.
     */
    private List<String> resourceArray;
    private List<String> tags;
    private String review;
    private String pdf;
    private String reviewType;

    public boolean isStudentResponse() {
        return studentResponse;
    }

    public void setStudentResponse(boolean studentResponse) {
        this.studentResponse = studentResponse;
    }

    /**
     * Declared after its accessors; field order does not affect behaviour here.
     */
    private boolean studentResponse;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    private String reviewContent;
    private int likeCount;
    private int commentCount;
    private boolean myLike;
    private String leaderUserId;
    private String leaderAvatar;
    private boolean hasFocus;
    private String roomId;
    private String audioDuration;

    /**
     * "reurl" and "choice" resources are shown as text with pictures.
     */
    @Override
    public String getResourceType() {
        // Maps both "reurl" and "choice" to "word_and_pic" and returns any other type unchanged;
        // for example "choice" becomes "word_and_pic" and "audio" stays "audio".
        String resourceType = super.getResourceType();
        if (resourceType.equals("reurl"))
            resourceType = "word_and_pic";
        if (resourceType.equals("choice"))
            resourceType = "word_and_pic";
        return resourceType;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    /**
     * Declared as ArrayList rather than List, so callers can pass it straight to APIs that require
     * an ArrayList.
     */
    public ArrayList<String> getFullPdfs() {
        return fullPdfs;
    }

    public void setFullPdfs(ArrayList<String> fullPdfs) {
        this.fullPdfs = fullPdfs;
    }

    private ArrayList<String> fullPdfs;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getReviewType() {
        // A null review type is replaced with "" and that "" is written back to the field, so
        // later reads see the empty string without a null check.
        if (reviewType == null)
            reviewType = "";
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public String getLeaderUserId() {
        return leaderUserId;
    }

    public void setLeaderUserId(String leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public void setLeaderAvatar(String leaderAvatar) {
        this.leaderAvatar = leaderAvatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseType() {
        // TextUtils.isEmpty is true for both null and "", so only null really changes, being
        // stored as ""; callers can then compare the result without a null check.
        if (TextUtils.isEmpty(responseType)) {
            responseType = "";
        }
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public List<String> getResourceArray() {
        return resourceArray;
    }

    public void setResourceArray(List<String> resourceArray) {
        this.resourceArray = resourceArray;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
