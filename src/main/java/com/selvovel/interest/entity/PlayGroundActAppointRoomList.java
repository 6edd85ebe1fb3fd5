/*
 * Holds one day's entry of bookable rooms: the raw date text, a week text, and a list of
 * SubActRoomBean slots. The two computed getters, getOpenDateValue and SubActRoomBean.getSeTime,
 * reformat stored text for display, and every other accessor returns exactly what was set.
 */
package com.selvovel.interest.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlayGroundActAppointRoomList {

    private String openDateValue;
    private String openDateWeek;
    private List<SubActRoomBean> subActRoom;

    /**
     * The fast path splits on hyphens and joins parts 1 and 2 with a dot, so "a-b-c" gives "b.c"
     * without any date check. A null value or fewer than three parts throws, which is caught
     * below.
     */
    public String getOpenDateValue() {
        try {
            String[] data = openDateValue.split("-");
            return data[1].concat(".").concat(data[2]);
        } catch (Exception e) {
            // The fallback re-parses with pattern yyyy-MM-dd. When that fails or the value is
            // null, the current date is used and printed as MM.dd, so bad input still returns a
            // month.day text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(openDateValue);
            } catch (ParseException | NullPointerException e1) {
                e1.printStackTrace();
                date = new Date();
            }
            sdf.applyPattern("MM.dd");
            return sdf.format(date);
        }
    }

    /**
     * Returns the stored text unchanged. getOpenDateValue reformats it, so copying by that getter
     * and then the setter turns "Y-M-D" into "M.D". A later getOpenDateValue call on "M.D" then
     * splits into one part, fails to parse, and yields today's date.
     */
    public String getRealOpenDateValue() {
        return openDateValue;
    }

    public void setOpenDateValue(String openDateValue) {
        this.openDateValue = openDateValue;
    }

    public String getOpenDateWeek() {
        return openDateWeek;
    }

    public void setOpenDateWeek(String openDateWeek) {
        this.openDateWeek = openDateWeek;
    }

    public List<SubActRoomBean> getSubActRoom() {
        return subActRoom;
    }

    public void setSubActRoom(List<SubActRoomBean> subActRoom) {
        this.subActRoom = subActRoom;
    }

    /**
     * A static nested class, so each slot holds no reference to the enclosing day entry.
     */
    public static class SubActRoomBean {

        private Object dateCreate;
        private Object dateUpdate;
        private Object dateDelete;
        private int id;
        private int roomId;
        private String picture;
        private String title;
        /**
         * openDate is a long kept separately from the enclosing entry's openDateValue text;
         * nothing links the two.
         */
        private long openDate;
        private String beginTime;
        private String endTime;
        private int available;

        /**
         * Keeps only hour and minute of each time. For example, "09:30:00" and "11:00:00" give
         * "09:30 - 11:00". A side with just two parts, such as "09:30", comes out empty, and a
         * null time throws NullPointerException.
         */
        public String getSeTime() {
            String[] s = beginTime.split(":");
            // The endTime field is split here, before the local buffer of the same name shadows it
            // for the rest of the method.
            String[] e = endTime.split(":");
            StringBuffer startTime = new StringBuffer();
            if(s.length>2) {
                startTime.append(s[0]);
                startTime.append(":");
                startTime.append(s[1]);
            }
            StringBuffer endTime = new StringBuffer();
            if(e.length>2) {
                endTime.append(e[0]);
                endTime.append(":");
                endTime.append(e[1]);
            }
            return startTime.toString().concat(" - ").concat(endTime.toString());
        }
        public Object getDateCreate() {
            return dateCreate;
        }

        public void setDateCreate(Object dateCreate) {
            this.dateCreate = dateCreate;
        }

        public Object getDateUpdate() {
            return dateUpdate;
        }

        public void setDateUpdate(Object dateUpdate) {
            this.dateUpdate = dateUpdate;
        }

        public Object getDateDelete() {
            return dateDelete;
        }

        public void setDateDelete(Object dateDelete) {
            this.dateDelete = dateDelete;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getOpenDate() {
            return openDate;
        }

        public void setOpenDate(long openDate) {
            this.openDate = openDate;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }
    }
}
