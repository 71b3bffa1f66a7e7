/*
 * Carries a circle category's id and name between screens, either as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


/**
 * A category of circles.
 */
public class CircleCategoryBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed so a missing id stays null. writeValue and readValue carry that null through a parcel,
     * which writeLong could not.
     */
    private Long id;
    private String name;

    public CircleCategoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below: id first, then name. Swapping either
        // side makes reads return the wrong fields.
        dest.writeValue(id);
        dest.writeString(name);
    }

    @SuppressWarnings("unchecked")
    protected CircleCategoryBean(Parcel in) {
        ClassLoader loader = CircleCategoryBean.class.getClassLoader();
        id = (Long) in.readValue(loader);
        name = in.readString();
    }

    /**
     * Android finds this public static field by its name, CREATOR, and uses it to rebuild the bean
     * from a parcel and to size arrays of it.
     */
    public static final Creator<CircleCategoryBean> CREATOR = new Creator<CircleCategoryBean>() {
        @Override
        public CircleCategoryBean createFromParcel(Parcel source) {
            return new CircleCategoryBean(source);
        }

        @Override
        public CircleCategoryBean[] newArray(int size) {
            return new CircleCategoryBean[size];
        }
    };
}
