/*
 * Label entry carrying an id, a nested LableTagBean and a chosen flag, which can move between
 * Android components as a Parcelable or be written with Java serialization. The Parcel constructor
 * and writeToParcel must agree field for field, because a Parcel is read back strictly in the
 * order it was written.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LableBean implements Serializable,Parcelable {

    private static final long serialVersionUID = -1237963206423470086L;

    private int id;
    private LableTagBean label;
    private boolean labelChoosed;

    /**
     * Reads id, then label, then the chosen flag: the same order writeToParcel writes them. Any
     * nonzero byte reads back as true.
     */
    public LableBean(Parcel in) {
        id = in.readInt();
        // The LableTagBean class loader is passed so the nested Parcelable can be recreated when
        // this bean is unparcelled.
        label = in.readParcelable(LableTagBean.class.getClassLoader());
        labelChoosed = in.readByte() != 0;
    }

    public static final Creator<LableBean> CREATOR = new Creator<LableBean>() {
        @Override
        public LableBean createFromParcel(Parcel in) {
            return new LableBean(in);
        }

        @Override
        public LableBean[] newArray(int size) {
            return new LableBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public LableTagBean getLabel() {
        return label;
    }

    public boolean isLabelChoosed() {
        return labelChoosed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(LableTagBean label) {
        this.label = label;
    }

    public void setLabelChoosed(boolean labelChoosed) {
        this.labelChoosed = labelChoosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // The flags are passed on unchanged, so the nested label is written under the same rules
        // as this bean.
        dest.writeParcelable(label, flags);
        dest.writeByte((byte) (labelChoosed ? 1 : 0));
    }
}
