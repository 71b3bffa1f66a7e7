/*
 * Holds one address record: a contact name and phone, the region parts, the street detail, a
 * postcode and a default flag. It moves between Android components as a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor must write and read the fields in the
 * same order. CREATOR is how Android rebuilds the object from that Parcel.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


/**
 * A delivery address (also the place of an activity).
 */
public class GoodsAddressBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;
    private String postcode;
    private boolean is_default;

    public GoodsAddressBean() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, which writeLong could not do, and the constructor reads it
        // back with readValue.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(detail);
        dest.writeString(postcode);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (is_default ? 1 : 0));
    }

    /**
     * Reads the fields in exactly writeToParcel's order, since swapping two readString calls would
     * silently exchange, for example, city and county.
     */
    @SuppressWarnings("unchecked")
    protected GoodsAddressBean(Parcel in) {
        ClassLoader loader = GoodsAddressBean.class.getClassLoader();
        // The cast holds because writeToParcel stored a Long or null, and the class loader is
        // passed for readValue's lookup.
        id = (Long) in.readValue(loader);
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        detail = in.readString();
        postcode = in.readString();
        is_default = in.readByte() != 0;
    }

    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel source) {
            return new GoodsAddressBean(source);
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            // The new array holds only nulls, and Android uses it to hold a batch of parcelled
            // addresses.
            return new GoodsAddressBean[size];
        }
    };
}
