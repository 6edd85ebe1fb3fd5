/*
 * Serializable holder for one room: its times, pictures, leader and participants, level and type
 * names, and check-in and upgrade flags. It also holds two nested lists, one of notices and one of
 * masterpieces. Every field is read through a getter. GrawUpsBean is also Parcelable, so a notice
 * can be put into an Intent on its own.
 */
package com.selvovel.interest.module.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.interest.entity.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A room (study class) on the room home page.
 */
public class RoomBean implements Serializable {

    private String backgroundPic;
    private String beginTime;
    private String descr;
    private String endTime;
    /**
     * The lists, leader and strings have no initializers, so each stays null when it is never
     * filled; primitives default to 0 or false.
     */
    private List<GrawUpsBean> grawUps;
    private String iconName;
    private String iconPic;
    private String id;
    private UserInfo leader;
    private String levelName;
    private List<MasterPiecesBean> masterPieces;
    private List<UserInfo> participant;
    private int playCount;
    private String throughH5;
    private String throughPic;
    private String throughTitle;
    private String title;
    private String type;
    private String typeName;
    private boolean checkIn;
    private boolean upgrade;

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDescr() {
        return descr;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<GrawUpsBean> getGrawUps() {
        return grawUps;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconPic() {
        return iconPic;
    }

    public String getId() {
        return id;
    }

    public UserInfo getLeader() {
        return leader;
    }

    public String getLevelName() {
        return levelName;
    }

    public List<MasterPiecesBean> getMasterPieces() {
        return masterPieces;
    }

    public List<UserInfo> getParticipant() {
        return participant;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getThroughH5() {
        return throughH5;
    }

    public String getThroughPic() {
        return throughPic;
    }

    public String getThroughTitle() {
        return throughTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    /**
     * A room notice; Parcelable for the notice list Intent, Serializable as part of RoomBean.
     */
    public static class GrawUpsBean implements Parcelable, Serializable {

        private String dtimeShow;
        private int id;
        private String title;

        public String getDtimeShow() {
            return dtimeShow;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * No-argument constructor for creating a notice without a Parcel.
         */
        public GrawUpsBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them: id, title, then dtimeShow.
         * Changing one order without the other mixes up the values.
         */
        protected GrawUpsBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            dtimeShow = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(dtimeShow);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flag is 0.
            return 0;
        }

        /**
         * The creator required by the Parcelable contract; Android uses it to rebuild single
         * notices and arrays of them from a Parcel.
         */
        public static final Creator<GrawUpsBean> CREATOR = new Creator<GrawUpsBean>() {
            @Override
            public GrawUpsBean createFromParcel(Parcel in) {
                return new GrawUpsBean(in);
            }

            @Override
            public GrawUpsBean[] newArray(int size) {
                return new GrawUpsBean[size];
            }
        };
    }

    /**
     * A weekly masterpiece; weekTag names the week or marks the pay videos.
     */
    public static class MasterPiecesBean implements Serializable {

        /**
         * The counts and id are ints that default to 0 when never set.
         */
        private int commentCount;
        private int id;
        private String pic;
        private int uploadCount;
        private String userId;
        private String weekTag;

        public int getCommentCount() {
            return commentCount;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getUploadCount() {
            return uploadCount;
        }

        public String getUserId() {
            return userId;
        }

        public String getWeekTag() {
            return weekTag;
        }
    }
}
