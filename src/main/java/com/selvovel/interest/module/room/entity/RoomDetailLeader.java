/*
 * Read-only holder for a room leader's profile: every field has a getter and none has a setter, so
 * nothing here changes after the object is filled.
 */
package com.selvovel.interest.module.room.entity;

import java.util.List;

/**
 * A room leader's profile; id is the user id, groupId the room's chat group.
 */
public class RoomDetailLeader {

    /**
     * Certificates are nested CertsBean objects that each carry one cert string, and the field
     * stays null when nothing fills it.
     */
    private List<CertsBean> certs;
    private String groupId;
    private String headerPic;
    /**
     * Unlike certs, honors are plain strings.
     */
    private List<String> honor;
    private String id;
    private String nickname;
    private String school;
    private String signature;

    public List<CertsBean> getCerts() {
        return certs;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public List<String> getHonor() {
        return honor;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSchool() {
        return school;
    }

    public String getSignature() {
        return signature;
    }

    public static class CertsBean {

        private String cert;

        public String getCert() {
            return cert;
        }
    }
}
