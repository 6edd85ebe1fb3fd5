/*
 * Holds a user's check-in state and progress on a set of tasks as plain fields with getters and
 * setters, and does no computing of its own. Most tasks are kept as a current count beside a
 * target count, and most also have a boolean whose name starts with coin. The class never compares
 * a count with its target and never sets a flag from one, so whoever fills the object decides how
 * they relate. A reader gets 0 or false for any value that was never set.
 */
package com.selvovel.interest.entity;

public class CheckIn {

    /**
     * The boolean getter uses the is prefix, so bean-style mappers name the property todayCheckIn.
     */
    public boolean isTodayCheckIn() {
        return todayCheckIn;
    }

    public void setTodayCheckIn(boolean todayCheckIn) {
        this.todayCheckIn = todayCheckIn;
    }

    /**
     * Returns the stored total as given; setting todayCheckIn to true does not add to it, so the
     * two agree only if the caller keeps them in step.
     */
    public int getTotalCheckInCount() {
        return totalCheckInCount;
    }

    public void setTotalCheckInCount(int totalCheckInCount) {
        this.totalCheckInCount = totalCheckInCount;
    }

    private boolean todayCheckIn;
    private int totalCheckInCount;
    /**
     * The pairs that follow share one shape: a current count, then a matching field prefixed
     * target. For example, weekHomeworkUploadCount 2 against targetWeekHomeworkUploadCount 5
     * leaves three to go, but nothing here keeps a count between 0 and its target.
     */
    private int weekHomeworkUploadCount;
    private int targetWeekHomeworkUploadCount;
    private int wenyiCircleUploadCount;
    private int targetWenyiCircleUploadCount;
    private int commentCount;
    private int targetCommentCount;
    private int beGoodCount;
    private int targetBeGoodCount;
    private int toGoodCount;
    private int targetToGoodCount;
    /**
     * shareHomework and targetShareHomework are int counts like the other pairs, even though their
     * names lack the Count suffix.
     */
    private int shareHomework;
    private int targetShareHomework;
    /**
     * signInScore, like totalCoin further down, is a standalone number with no target partner.
     */
    private int signInScore;
    /**
     * Each flag prefixed coin matches a count field by name. Its setter is the only way it
     * changes, so a count reaching its target leaves the flag as it was.
     */
    private boolean coinWeekHomeworkUploadCount;
    private boolean coinWenyiCircleUploadCount;
    private boolean coinCommentCount;
    private boolean coinBeGoodCount;
    private boolean coinToGoodCount;
    /**
     * The weekly check-in fields come after the other flags but follow the same pattern of count,
     * then target, then coin flag.
     */
    private int weekCheckInCount;
    private int targetWeekCheckInCount;
    private boolean coinWeekCheckInCount;
    /**
     * coinShareHomework pairs with the shareHomework counts declared higher up.
     */
    private boolean coinShareHomework;
    private int totalCoin;

    public int getWeekHomeworkUploadCount() {
        return weekHomeworkUploadCount;
    }

    /**
     * Like every setter here, this stores any int without checking, including negatives or values
     * above the target.
     */
    public void setWeekHomeworkUploadCount(int weekHomeworkUploadCount) {
        this.weekHomeworkUploadCount = weekHomeworkUploadCount;
    }

    public int getTargetWeekHomeworkUploadCount() {
        return targetWeekHomeworkUploadCount;
    }

    public void setTargetWeekHomeworkUploadCount(int targetWeekHomeworkUploadCount) {
        this.targetWeekHomeworkUploadCount = targetWeekHomeworkUploadCount;
    }

    public int getWenyiCircleUploadCount() {
        return wenyiCircleUploadCount;
    }

    public void setWenyiCircleUploadCount(int wenyiCircleUploadCount) {
        this.wenyiCircleUploadCount = wenyiCircleUploadCount;
    }

    public int getTargetWenyiCircleUploadCount() {
        return targetWenyiCircleUploadCount;
    }

    public void setTargetWenyiCircleUploadCount(int targetWenyiCircleUploadCount) {
        this.targetWenyiCircleUploadCount = targetWenyiCircleUploadCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTargetCommentCount() {
        return targetCommentCount;
    }

    public void setTargetCommentCount(int targetCommentCount) {
        this.targetCommentCount = targetCommentCount;
    }

    public int getBeGoodCount() {
        return beGoodCount;
    }

    public void setBeGoodCount(int beGoodCount) {
        this.beGoodCount = beGoodCount;
    }

    public int getTargetBeGoodCount() {
        return targetBeGoodCount;
    }

    public void setTargetBeGoodCount(int targetBeGoodCount) {
        this.targetBeGoodCount = targetBeGoodCount;
    }

    public int getToGoodCount() {
        return toGoodCount;
    }

    public void setToGoodCount(int toGoodCount) {
        this.toGoodCount = toGoodCount;
    }

    public int getTargetToGoodCount() {
        return targetToGoodCount;
    }

    public void setTargetToGoodCount(int targetToGoodCount) {
        this.targetToGoodCount = targetToGoodCount;
    }

    public int getShareHomework() {
        return shareHomework;
    }

    public void setShareHomework(int shareHomework) {
        this.shareHomework = shareHomework;
    }

    public int getTargetShareHomework() {
        return targetShareHomework;
    }

    public void setTargetShareHomework(int targetShareHomework) {
        this.targetShareHomework = targetShareHomework;
    }

    public int getSignInScore() {
        return signInScore;
    }

    public void setSignInScore(int signInScore) {
        this.signInScore = signInScore;
    }

    public boolean isCoinWeekHomeworkUploadCount() {
        return coinWeekHomeworkUploadCount;
    }

    public void setCoinWeekHomeworkUploadCount(boolean coinWeekHomeworkUploadCount) {
        this.coinWeekHomeworkUploadCount = coinWeekHomeworkUploadCount;
    }

    public boolean isCoinWenyiCircleUploadCount() {
        return coinWenyiCircleUploadCount;
    }

    public void setCoinWenyiCircleUploadCount(boolean coinWenyiCircleUploadCount) {
        this.coinWenyiCircleUploadCount = coinWenyiCircleUploadCount;
    }

    public boolean isCoinCommentCount() {
        return coinCommentCount;
    }

    public void setCoinCommentCount(boolean coinCommentCount) {
        this.coinCommentCount = coinCommentCount;
    }

    public boolean isCoinBeGoodCount() {
        return coinBeGoodCount;
    }

    public void setCoinBeGoodCount(boolean coinBeGoodCount) {
        this.coinBeGoodCount = coinBeGoodCount;
    }

    public boolean isCoinToGoodCount() {
        return coinToGoodCount;
    }

    public void setCoinToGoodCount(boolean coinToGoodCount) {
        this.coinToGoodCount = coinToGoodCount;
    }

    public int getWeekCheckInCount() {
        return weekCheckInCount;
    }

    public void setWeekCheckInCount(int weekCheckInCount) {
        this.weekCheckInCount = weekCheckInCount;
    }

    public int getTargetWeekCheckInCount() {
        return targetWeekCheckInCount;
    }

    public void setTargetWeekCheckInCount(int targetWeekCheckInCount) {
        this.targetWeekCheckInCount = targetWeekCheckInCount;
    }

    public boolean isCoinWeekCheckInCount() {
        return coinWeekCheckInCount;
    }

    public void setCoinWeekCheckInCount(boolean coinWeekCheckInCount) {
        this.coinWeekCheckInCount = coinWeekCheckInCount;
    }

    public boolean isCoinShareHomework() {
        return coinShareHomework;
    }

    public void setCoinShareHomework(boolean coinShareHomework) {
        this.coinShareHomework = coinShareHomework;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    /**
     * Overwrites the total outright. To add to it, a caller must read getTotalCoin first, and int
     * arithmetic on that value wraps to negative past Integer.MAX_VALUE.
     */
    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }
}
