/*
 * Category holder with a list of ChildBean sub-categories, passed between components as a
 * Parcelable. The parcel constructor reads code, name, pic and then the child list in exactly the
 * order writeToParcel writes them, and CREATOR links the two for the Android framework.
 */
package com.selvovel.interest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A legacy post category with its sub-categories; Parcelable so the list can go in an Intent.
 */
public class LiteraryType implements Parcelable {

    private List<ChildBean> child;
    private String code;
    private String name;
    private String pic;

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Needed because declaring the parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public LiteraryType() {
    }

    protected LiteraryType(Parcel in) {
        code = in.readString();
        name = in.readString();
        pic = in.readString();
        // child is always a fresh ArrayList here, and readList fills it from the parcel using
        // ChildBean's class loader.
        child = new ArrayList<>();
        in.readList(child, ChildBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(pic);
        // writeList can write ChildBean entries because they are Serializable, so each child's
        // checked flag travels too. Adding a field before this line means adding the matching read
        // at the same position.
        dest.writeList(child);
    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<LiteraryType> CREATOR = new Creator<LiteraryType>() {
        @Override
        public LiteraryType createFromParcel(Parcel in) {
            return new LiteraryType(in);
        }

        @Override
        public LiteraryType[] newArray(int size) {
            return new LiteraryType[size];
        }
    };

    /**
     * A sub-category; checked is the local selection.
     */
    public static class ChildBean implements Serializable {

        private String code;
        private String name;
        private boolean checked;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
