/*
 * Holds one activity as plain data: title, category, time, place, expense, creator, linked topic
 * and avatar, plus the want-to-join, interested and favorited flags and their counts. It extends
 * BaseListBean and can travel either by Java serialization or through a Parcel. The Parcel path
 * writes the parent's fields first and then this class's fields in one fixed order, which the
 * Parcel constructor reads back in the same order. Apart from that pair, the class is getters and
 * setters with no checks.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable. Java serialization also writes category, creator,
 * topic and avatar, so if any of those types is not Serializable, writeObject throws
 * NotSerializableException for a bean where that field is non-null.
 */
public class ActivitiesBean extends BaseListBean implements Serializable,Parcelable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
     * Changing it makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5368398669127456578L;


    /**
     * id : 活动 id
     * title : 活动主题
     * category : 活动分类
     * date : 活动开始时间
     * content : 活动正文
     * area : 活动区域
     * address : 活动地址
     * expense : 活动费用
     * validate : 活动进度
     * user_id : 创建者ID
     * wantJoin : 是否对活动想参与 true：选中，false：未选中
     * interested : 是否对活动感兴趣 true：选中，false：未选中
     * favorited : 是否收藏 true：收藏，false：未收藏
     * favorites_count : 收藏的用户总数
     * delete_at : "删除时间	null：未删除 非null：已删除"
     */
    private long id;
    private String title;
    private ActivitiesCategoryBean category;
    private String date;
    private String content;
    private String area;
    private String address;
    /**
     * A primitive int, so unlike the Integer in PublishActivityRequestBean it can never be null,
     * and an absent value is 0.
     */
    private int expense;
    private int validate;
    private long user_id;
    private boolean wantJoin;
    private boolean interested;
    /**
     * Both counts are parcelled right after favorites_count, in the order favorites, want-joins,
     * interesteds.
     */
    private int want_joins_count;
    private int interesteds_count;
    private boolean favorited;
    private int favorites_count;
    /**
     * Coordinates are kept as strings and nothing here parses them, whereas
     * PublishActivityRequestBean holds them as Double.
     */
    private String latitude;
    private String longitude;
    private String delete_at;

    private UserInfoBean creator;
    private CircleListBean topic;
    private int comments_count;
    private ImageBean avatar;
    private String city;//城市
    /**
     * Leaves every field at its default: null for objects and strings, 0 for numbers, false for
     * flags.
     */
    public ActivitiesBean() {

    }
    /**
     * Builds a bean carrying only an id. For example, new ActivitiesBean(7) has getId() 7, a null
     * title and isFavorited() false.
     */
    public ActivitiesBean(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public ImageBean getAvatar() {
        return avatar;
    }

    public ActivitiesCategoryBean getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public UserInfoBean getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public String getDelete_at() {
        return delete_at;
    }

    public int getExpense() {
        return expense;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public long getId() {
        return id;
    }

    public int getInteresteds_count() {
        return interesteds_count;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public CircleListBean getTopic() {
        return topic;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getValidate() {
        return validate;
    }

    public int getWant_joins_count() {
        return want_joins_count;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isInterested() {
        return interested;
    }

    public boolean isWantJoin() {
        return wantJoin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(ImageBean avatar) {
        this.avatar = avatar;
    }

    public void setCategory(ActivitiesCategoryBean category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(UserInfoBean creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelete_at(String delete_at) {
        this.delete_at = delete_at;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setFavorites_count(int favorites_count) {
        this.favorites_count = favorites_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterested(boolean interested) {
        this.interested = interested;
    }

    public void setInteresteds_count(int interesteds_count) {
        this.interesteds_count = interesteds_count;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(CircleListBean topic) {
        this.topic = topic;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public void setWantJoin(boolean wantJoin) {
        this.wantJoin = wantJoin;
    }

    public void setWant_joins_count(int want_joins_count) {
        this.want_joins_count = want_joins_count;
    }

    /**
     * 0 means none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first, so super(in) in the Parcel constructor reads it before id.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeLong(this.user_id);
        dest.writeParcelable(this.avatar, flags);
        // Each boolean becomes one byte, 1 for true and 0 for false. The constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.wantJoin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.interested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.favorites_count);
        dest.writeInt(this.want_joins_count);
        dest.writeInt(this.interesteds_count);
        dest.writeString(this.date);
        dest.writeString(this.content);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeInt(this.expense);
        dest.writeInt(this.validate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.comments_count);
        dest.writeString(this.delete_at);
        // topic and city are the last two entries, and the constructor reads them last in the same
        // order.
        dest.writeParcelable(this.topic, flags);
        dest.writeString(this.city);
    }

    /**
     * Reads in writeToParcel's order: super, id, title, category, creator, user_id, avatar, the
     * three flag bytes, the three counts, then the remaining strings and ints as written. Any
     * mismatch shifts every later value.
     */
    public ActivitiesBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.title = in.readString();
        this.category = in.readParcelable(ActivitiesCategoryBean.class.getClassLoader());
        this.creator = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.user_id = in.readLong();
        this.avatar = in.readParcelable(ImageBean.class.getClassLoader());
        this.wantJoin = in.readByte() != 0;
        this.interested = in.readByte() != 0;
        this.favorited = in.readByte() != 0;
        this.favorites_count = in.readInt();
        this.want_joins_count = in.readInt();
        this.interesteds_count = in.readInt();
        this.date = in.readString();
        this.content = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.expense = in.readInt();
        this.validate = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.comments_count = in.readInt();
        this.delete_at = in.readString();
        this.topic = in.readParcelable(CircleListBean.class.getClassLoader());
        this.city = in.readString();
    }

    /**
     * Android finds this static field to rebuild an ActivitiesBean from a Parcel. It hides any
     * CREATOR in BaseListBean, so the subclass with all its fields is restored.
     */
    public static final Parcelable.Creator<ActivitiesBean> CREATOR = new Parcelable.Creator<ActivitiesBean>() {
        @Override
        public ActivitiesBean createFromParcel(Parcel source) {
            return new ActivitiesBean(source);
        }

        @Override
        public ActivitiesBean[] newArray(int size) {
            return new ActivitiesBean[size];
        }
    };
}
