/*
 * Read-only holder for one appointment's detail data. Every field is private and has only a
 * getter, so code outside the class can never change a value once the object exists. Text fields,
 * a numeric charge, an image list and a participant list sit side by side, with no logic joining
 * them.
 */
package com.selvovel.interest.entity;

import java.util.List;

/**
 * An offline party as shown on its detail page; participants and require are the joined and
 * wanted head counts as text.
 */
public class ActAppointDetail {

    private String address;
    /**
     * Charge is a double, while chargeDescr carries any text about it; this class does not keep
     * the two in step.
     */
    private double charge;
    private String chargeDescr;
    private String clump;
    private String date;
    private String demand;
    private String descr;
    private int id;
    private List<String> images;
    private String level;
    private String nickname;
    /**
     * participant holds the individual entries, separate from the participants text. Neither is
     * derived from the other, so the list size and that text may disagree.
     */
    private List<ParticipantsBean> participant;
    private String participants;
    private String phone;
    private String picture;
    private String require;
    private String shareLink;
    private String title;
    private String type;

    public String getAddress() {
        return address;
    }

    public double getCharge() {
        return charge;
    }

    public String getChargeDescr() {
        return chargeDescr;
    }

    public String getClump() {
        return clump;
    }

    public String getDate() {
        return date;
    }

    public String getDemand() {
        return demand;
    }

    public String getDescr() {
        return descr;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ParticipantsBean> getParticipant() {
        return participant;
    }

    public String getParticipants() {
        return participants;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getRequire() {
        return require;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
