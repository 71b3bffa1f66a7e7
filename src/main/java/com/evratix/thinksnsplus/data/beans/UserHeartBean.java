/*
 * Heart record for a user: a record id, the user's id and a count. It is Parcelable for passing
 * between Android components and Serializable for Java serialization. The three ints go through a
 * Parcel in a fixed order, id, user_id and then sum, which the reading constructor and
 * writeToParcel both follow.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserHeartBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1534600561948710212L;
    private int id;    //  用户的赏心id
    private int user_id;  //  用户id
    private int sum;  //  赏心数量

    /**
     * The reads must stay in the same order as the writes in writeToParcel; swapping two of them
     * would silently exchange values, since all three are ints.
     */
    public UserHeartBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        sum = in.readInt();
    }

    /**
     * Used by the Android Parcelable system to rebuild single instances and to allocate arrays of
     * the right type.
     */
    public final static Creator<UserHeartBean> CREATOR = new Creator<UserHeartBean>() {
        @Override
        public UserHeartBean createFromParcel(Parcel in) {
            return new UserHeartBean(in);
        }

        @Override
        public UserHeartBean[] newArray(int size) {
            return new UserHeartBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getSum() {
        return sum;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(sum);
    }
}
