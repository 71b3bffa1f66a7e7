/*
 * Holds a tag's id and name, read from JSON by Gson under either "name" or "tagName", and carried
 * between Android components as a Parcel or through Java serialization.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * A tag (of users, courses, questions).
 */
public class UserTagBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Gson fills this from whichever of the two keys the JSON carries, but writes it out as
     * "name".
     */
    @SerializedName(value = "name", alternate = {"tagName"})
    private String tagName;

    public UserTagBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, and the Parcel constructor must read the fields back in this
        // same order.
        dest.writeValue(id);
        dest.writeString(tagName);
    }

    @SuppressWarnings("unchecked")
    protected UserTagBean(Parcel in) {
        ClassLoader loader = UserTagBean.class.getClassLoader();
        // The cast holds because writeValue stored a Long or null.
        id = (Long) in.readValue(loader);
        tagName = in.readString();
    }

    public static final Creator<UserTagBean> CREATOR = new Creator<UserTagBean>() {
        @Override
        public UserTagBean createFromParcel(Parcel source) {
            return new UserTagBean(source);
        }

        @Override
        public UserTagBean[] newArray(int size) {
            return new UserTagBean[size];
        }
    };
}
