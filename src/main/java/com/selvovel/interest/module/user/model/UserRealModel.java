package com.selvovel.interest.module.user.model;

/**
 * The real-name verification form, saved as a draft. id is the ID-card number; pictures holds the
 * local paths of the front and back photos, frontPic/backPic their uploaded keys.
 */
public class UserRealModel {

    private String name;
    private String id;
    private String phone;
    /**
     * Fixed at two slots, one per side. getPictures returns this very array, and there is no
     * setter, so callers write into it in place.
     */
    private String[] pictures = new String[2];
    private String frontPic;
    private String backPic;
    /**
     * false until set. This is the form's consent flag.
     */
    private boolean agree;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String[] getPictures() {
        return pictures;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
