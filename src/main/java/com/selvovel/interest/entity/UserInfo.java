/*
 * Holds one user as read from JSON, used both for the logged-in account and for users in lists.
 * Being Serializable lets a whole instance go into an Intent extra or a Bundle, token included.
 * Most fields are read-only; isAuthentication, studyLength, fristLogin and hasFocus have setters,
 * so these four can change on a held instance after parsing. It carries two address sets, a plain
 * one and one prefixed with more, each with province, city and town names and codes.
 */
package com.selvovel.interest.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it: the logged-in user (kept in SPUtils) or any user in a list.
 * hasFocus is whether the viewer follows this user.
 */
public class UserInfo implements Serializable {

    private String avatar;
    /**
     * An int, while likes further down is a String; a missing key leaves this 0 but likes null.
     */
    private int beLike;
    private String birthday;
    private String city;
    private String cityCode;
    private int coin;
    private int fance;
    /**
     * Its getter is named getFirstPassword rather than isFirstPassword; Gson maps fields, not
     * getters, so the JSON mapping is unaffected.
     */
    private boolean firstPassword;
    private String focus;
    /**
     * honor and rooms are arrays while labels is a List; Gson leaves any of them null when the key
     * is missing, so check before iterating.
     */
    private String[] honor;
    private int isAuthentication;
    private int isCertificate;
    private List<String> labels;
    private String likes;
    /**
     * The second address set; each name has a matching code field, and the two are filled
     * independently, so one can be null while the other is set.
     */
    private String moreCity;
    private String moreCityCode;
    private String moreProvince;
    private String moreProvinceCode;
    private String moreTown;
    private String moreTownCode;
    private String name;
    private String nickname;
    private String phone;
    private String pic;
    private String province;
    private String provinceCode;
    private String[] rooms;
    private String school;
    private String sex;
    private String shareUrl;
    private String signature;
    /**
     * A long, so large totals do not overflow an int; it has a setter, so a held instance can be
     * updated in place.
     */
    private long studyLength;
    /**
     * The session token rides in the same object as the profile, so serializing the instance
     * writes the token too.
     */
    private String token;
    private String town;
    private String townCode;
    private String userId;
    private String xqNo;
    /**
     * Spelled fristLogin; Gson matches the JSON key by field name, so renaming it stops it being
     * filled unless a SerializedName keeps the key.
     */
    private boolean fristLogin;
    /**
     * Defaults to false when the key is missing; its setter lets the follow state change on a held
     * instance.
     */
    private boolean hasFocus;

    public String getAvatar() {
        return avatar;
    }

    public int getBeLike() {
        return beLike;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getCoin() {
        return coin;
    }

    public int getFance() {
        return fance;
    }

    public boolean getFirstPassword() {
        return firstPassword;
    }

    public String getFocus() {
        return focus;
    }

    public String[] getHonor() {
        return honor;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public int getIsCertificate() {
        return isCertificate;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLikes() {
        return likes;
    }

    public String getMoreCity() {
        return moreCity;
    }

    public String getMoreCityCode() {
        return moreCityCode;
    }

    public String getMoreProvince() {
        return moreProvince;
    }

    public String getMoreProvinceCode() {
        return moreProvinceCode;
    }

    public String getMoreTown() {
        return moreTown;
    }

    public String getMoreTownCode() {
        return moreTownCode;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String[] getRooms() {
        return rooms;
    }

    public String getSchool() {
        return school;
    }

    public String getSex() {
        return sex;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSignature() {
        return signature;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public String getToken() {
        return token;
    }

    public String getTown() {
        return town;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getXqNo() {
        return xqNo;
    }

    public boolean isFristLogin() {
        return fristLogin;
    }

    public void setFristLogin(boolean fristLogin) {
        this.fristLogin = fristLogin;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }
}
