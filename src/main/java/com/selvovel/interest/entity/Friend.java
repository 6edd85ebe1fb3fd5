package com.selvovel.interest.entity;

/**
 * A friend offered for an @ mention; checked is the local selection.
 */
public class Friend {

    private String userId;
    private String nickname;
    private String pic;
    /**
     * Nothing here clears it, so a reused list keeps earlier picks.
     */
    private boolean checked;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
