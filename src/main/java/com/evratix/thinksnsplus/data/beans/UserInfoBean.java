/*
 * Represents one user as read from the API, stored locally and passed between screens. Gson fills
 * it from JSON, while the all-fields constructor and the setters fill it elsewhere. It travels
 * through a Parcel by way of writeToParcel and the Parcel constructor, which must list the fields,
 * after the BaseListBean part, in exactly the same order. Two beans are equal when they share a
 * non-null user_id, and hashCode follows the same rule. UserInfoExtraBean holds the follower and
 * following counts. The empty converter subclasses bind BaseConvert to the department,
 * integration, extra, verified and tag types.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A user. Entity of the USER_INFO_BEAN table (see UserInfoBeanDao), keyed by the user id; heart,
 * wallet, labelables, city, link_id and choosed are read from the API or set by screens, not stored.
 */
public class UserInfoBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Pins the Java serialization id so that adding fields does not by itself change the stream id
     * of earlier serialized copies.
     */
    private static final long serialVersionUID = 3218432541097648216L;

    /**
     * Gson fills user_id from a JSON key named either id or user_id, so both response shapes land
     * here. When Gson writes JSON, it uses id.
     */
    @SerializedName(value = "id", alternate = {"user_id"})
    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    private int sex;
    private String location;
    /**
     * following and follower, like the other booleans below, default to false and travel through a
     * Parcel as one byte each.
     */
    private boolean following;
    private boolean follower;
    private String created_at;
    private String updated_at;
    /**
     * local_update is a primitive long, so it reads 0 until set. The other timestamps here are
     * strings, and this bean never parses them.
     */
    private long local_update;
    private String deleted_at;
    private String birth_at;
    private String join_at;
    private DepartMentBean main_department;
    private List<DepartMentBean> departments;
    private String feishu_user_id;
    private ImageBean avatar;
    /**
     * A plain string held next to the avatar ImageBean. The bean never fills one from the other.
     */
    private String localAvatar;
    private ImageBean cover;
    private IntegrationBean currency;
    private UserInfoExtraBean extra;
    private VerifiedBean verified;
    private List<UserTagBean> tags;
    private String im_pwd_hash;
    private int friends_count;
    private int feed_topics_count;
    private boolean initial_password;
    private boolean has_deleted;
    private boolean blacked;
    /**
     * can_pub is an int, not a boolean, and defaults to 0.
     */
    private int can_pub;
    private List<DepartMentBean> job_titles;
    private String realname;
    private String invite_code;
    private int inviter;
    private MineVipBean vip;
    private int commodities_count;
    private String role;
    private UserHeartBean heart;
    private WalletBean wallet;
    private List<LableBean> labelables;
    private String city;
    /**
     * Boxed so it can be null, which is why the Parcel code uses writeValue for this field and for
     * user_id instead of writeLong.
     */
    private Long link_id;
    private boolean choosed;

    /**
     * Leaves user_id null, so until setUser_id is called such a bean equals only itself.
     */
    public UserInfoBean() {
    }

    /**
     * Sets only the name. user_id stays null, so hashCode is 0 and equals matches only the same
     * object.
     */
    public UserInfoBean(String name) {
        this.name = name;
    }

    /**
     * Takes 39 fields in declaration order. heart, wallet, labelables, city, link_id and choosed
     * are not among them and stay null or false.
     */
    public UserInfoBean(Long user_id, String name, String phone, String email, String intro, int sex, String location, boolean following, boolean follower, String created_at, String updated_at, long local_update, String deleted_at, String birth_at, String join_at, DepartMentBean main_department, List<DepartMentBean> departments, String feishu_user_id, ImageBean avatar, String localAvatar, ImageBean cover, IntegrationBean currency, UserInfoExtraBean extra, VerifiedBean verified, List<UserTagBean> tags, String im_pwd_hash, int friends_count, int feed_topics_count, boolean initial_password, boolean has_deleted, boolean blacked, int can_pub, List<DepartMentBean> job_titles, String realname, String invite_code, int inviter, MineVipBean vip, int commodities_count, String role) {
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.intro = intro;
        this.sex = sex;
        this.location = location;
        this.following = following;
        this.follower = follower;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.local_update = local_update;
        this.deleted_at = deleted_at;
        this.birth_at = birth_at;
        this.join_at = join_at;
        this.main_department = main_department;
        this.departments = departments;
        this.feishu_user_id = feishu_user_id;
        this.avatar = avatar;
        this.localAvatar = localAvatar;
        this.cover = cover;
        this.currency = currency;
        this.extra = extra;
        this.verified = verified;
        this.tags = tags;
        this.im_pwd_hash = im_pwd_hash;
        this.friends_count = friends_count;
        this.feed_topics_count = feed_topics_count;
        this.initial_password = initial_password;
        this.has_deleted = has_deleted;
        this.blacked = blacked;
        this.can_pub = can_pub;
        this.job_titles = job_titles;
        this.realname = realname;
        this.invite_code = invite_code;
        this.inviter = inviter;
        this.vip = vip;
        this.commodities_count = commodities_count;
        this.role = role;
    }

    @Override
    public Long getMaxId() {
        // Hands user_id to BaseListBean as this item's max id, so the value is null whenever
        // user_id is.
        return user_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean getFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getLocal_update() {
        return local_update;
    }

    public void setLocal_update(long local_update) {
        this.local_update = local_update;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getBirth_at() {
        return birth_at;
    }

    public void setBirth_at(String birth_at) {
        this.birth_at = birth_at;
    }

    public String getJoin_at() {
        return join_at;
    }

    public void setJoin_at(String join_at) {
        this.join_at = join_at;
    }

    public DepartMentBean getMain_department() {
        return main_department;
    }

    public void setMain_department(DepartMentBean main_department) {
        this.main_department = main_department;
    }

    public List<DepartMentBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartMentBean> departments) {
        this.departments = departments;
    }

    public String getFeishu_user_id() {
        return feishu_user_id;
    }

    public void setFeishu_user_id(String feishu_user_id) {
        this.feishu_user_id = feishu_user_id;
    }

    public ImageBean getAvatar() {
        return avatar;
    }

    public void setAvatar(ImageBean avatar) {
        this.avatar = avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public ImageBean getCover() {
        return cover;
    }

    public void setCover(ImageBean cover) {
        this.cover = cover;
    }

    public IntegrationBean getCurrency() {
        return currency;
    }

    public void setCurrency(IntegrationBean currency) {
        this.currency = currency;
    }

    public UserInfoExtraBean getExtra() {
        return extra;
    }

    public void setExtra(UserInfoExtraBean extra) {
        this.extra = extra;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }

    public void setIm_pwd_hash(String im_pwd_hash) {
        this.im_pwd_hash = im_pwd_hash;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public int getFeed_topics_count() {
        return feed_topics_count;
    }

    public void setFeed_topics_count(int feed_topics_count) {
        this.feed_topics_count = feed_topics_count;
    }

    public boolean getInitial_password() {
        return initial_password;
    }

    public void setInitial_password(boolean initial_password) {
        this.initial_password = initial_password;
    }

    public boolean getHas_deleted() {
        return has_deleted;
    }

    public void setHas_deleted(boolean has_deleted) {
        this.has_deleted = has_deleted;
    }

    public boolean getBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    public List<DepartMentBean> getJob_titles() {
        return job_titles;
    }

    public void setJob_titles(List<DepartMentBean> job_titles) {
        this.job_titles = job_titles;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInviter() {
        return inviter;
    }

    public void setInviter(int inviter) {
        this.inviter = inviter;
    }

    public MineVipBean getVip() {
        return vip;
    }

    public void setVip(MineVipBean vip) {
        this.vip = vip;
    }

    public int getCommodities_count() {
        return commodities_count;
    }

    public void setCommodities_count(int commodities_count) {
        this.commodities_count = commodities_count;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public UserHeartBean getHeart() {
        return heart;
    }

    public void setHeart(UserHeartBean heart) {
        this.heart = heart;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public List<LableBean> getLabelables() {
        return labelables;
    }

    public void setLabelables(List<LableBean> labelables) {
        this.labelables = labelables;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getLink_id() {
        return link_id;
    }

    public void setLink_id(Long link_id) {
        this.link_id = link_id;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity first, so a bean always equals itself even when its user_id is null.
        if (this == o) {
            return true;
        }
        // Gives false for an argument of another type, for null (instanceof is false for null), or
        // when this bean's user_id is null.
        if (!(o instanceof UserInfoBean) || user_id == null) {
            return false;
        }
        // Compares only the ids, so two beans for user 42 with different names or counts are
        // equal. An argument whose user_id is null gives false, because Long.equals(null) is
        // false.
        return user_id.equals(((UserInfoBean) o).user_id);
    }

    @Override
    public int hashCode() {
        // Uses only user_id, matching equals. Beans that are equal by id share a hash, and any
        // bean with a null id hashes to 0.
        return user_id == null ? 0 : user_id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseListBean part is written first. The Parcel constructor calls super(in) before
        // anything else to read it back.
        super.writeToParcel(dest, flags);
        // writeValue accepts a null Long, which writeLong could not take after unboxing. The
        // constructor reads it back with readValue and a cast.
        dest.writeValue(user_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(intro);
        dest.writeInt(sex);
        dest.writeString(location);
        // Each boolean is written as a single byte, 1 for true and 0 for false, and the
        // constructor turns any non-zero byte back into true.
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeByte((byte) (follower ? 1 : 0));
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeLong(local_update);
        dest.writeString(deleted_at);
        dest.writeString(birth_at);
        dest.writeString(join_at);
        // writeParcelable writes the class name before the object and a null marker for null, so
        // readParcelable needs a class loader that can see the class.
        dest.writeParcelable(main_department, flags);
        // writeList writes each element with writeValue. readArrayList returns an ArrayList, so
        // the List type that was passed to setDepartments is not kept.
        dest.writeList(departments);
        dest.writeString(feishu_user_id);
        dest.writeParcelable(avatar, flags);
        dest.writeString(localAvatar);
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(currency, flags);
        dest.writeParcelable(extra, flags);
        dest.writeParcelable(verified, flags);
        dest.writeList(tags);
        dest.writeString(im_pwd_hash);
        dest.writeInt(friends_count);
        dest.writeInt(feed_topics_count);
        dest.writeByte((byte) (initial_password ? 1 : 0));
        dest.writeByte((byte) (has_deleted ? 1 : 0));
        dest.writeByte((byte) (blacked ? 1 : 0));
        dest.writeInt(can_pub);
        dest.writeList(job_titles);
        dest.writeString(realname);
        dest.writeString(invite_code);
        dest.writeInt(inviter);
        dest.writeParcelable(vip, flags);
        dest.writeInt(commodities_count);
        dest.writeString(role);
        // heart, wallet, labelables, city, link_id and choosed are written after role. Any new
        // field must go in at the same position here and in the Parcel constructor, because reads
        // go strictly by position.
        dest.writeParcelable(heart, flags);
        dest.writeParcelable(wallet, flags);
        dest.writeList(labelables);
        dest.writeString(city);
        dest.writeValue(link_id);
        dest.writeByte((byte) (choosed ? 1 : 0));
    }

    protected UserInfoBean(Parcel in) {
        // Must run first, because the parent's values sit at the start of the Parcel, ahead of
        // this class's fields.
        super(in);
        // Reads the value that writeValue wrote. A null that was written comes back as null, so
        // user_id keeps its unset state.
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        intro = in.readString();
        sex = in.readInt();
        location = in.readString();
        following = in.readByte() != 0;
        follower = in.readByte() != 0;
        created_at = in.readString();
        updated_at = in.readString();
        local_update = in.readLong();
        deleted_at = in.readString();
        birth_at = in.readString();
        join_at = in.readString();
        main_department = in.readParcelable(DepartMentBean.class.getClassLoader());
        // readArrayList is unchecked. Elements are rebuilt by the kind each one was written with,
        // and the loader given here is used only to find their classes.
        departments = in.readArrayList(DepartMentBean.class.getClassLoader());
        feishu_user_id = in.readString();
        avatar = in.readParcelable(ImageBean.class.getClassLoader());
        localAvatar = in.readString();
        cover = in.readParcelable(ImageBean.class.getClassLoader());
        currency = in.readParcelable(IntegrationBean.class.getClassLoader());
        extra = in.readParcelable(UserInfoExtraBean.class.getClassLoader());
        verified = in.readParcelable(VerifiedBean.class.getClassLoader());
        tags = in.readArrayList(UserTagBean.class.getClassLoader());
        im_pwd_hash = in.readString();
        friends_count = in.readInt();
        feed_topics_count = in.readInt();
        initial_password = in.readByte() != 0;
        has_deleted = in.readByte() != 0;
        blacked = in.readByte() != 0;
        can_pub = in.readInt();
        job_titles = in.readArrayList(DepartMentBean.class.getClassLoader());
        realname = in.readString();
        invite_code = in.readString();
        inviter = in.readInt();
        vip = in.readParcelable(MineVipBean.class.getClassLoader());
        commodities_count = in.readInt();
        role = in.readString();
        heart = in.readParcelable(UserHeartBean.class.getClassLoader());
        wallet = in.readParcelable(WalletBean.class.getClassLoader());
        labelables = in.readArrayList(LableBean.class.getClassLoader());
        city = in.readString();
        link_id = (Long) in.readValue(Long.class.getClassLoader());
        // The last read matches the last write. If the reads and writes differ in count or order,
        // later fields, or the next object in the Parcel, receive the wrong data.
        choosed = in.readByte() != 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Android calls this when unparcelling, and it delegates to the protected constructor,
            // which reads the parent part first and then the fields.
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Parcelable because the enclosing bean writes it with writeParcelable, and Serializable
     * because the enclosing bean's Java serialization includes this field.
     */
    public static class UserInfoExtraBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        private int followers_count;
        private int followings_count;

        public UserInfoExtraBean() {
        }

        /**
         * Reads followers_count and then followings_count, the same order writeToParcel writes
         * them.
         */
        protected UserInfoExtraBean(Parcel in) {
            followers_count = in.readInt();
            followings_count = in.readInt();
        }

        public int getFollowers_count() {
            return followers_count;
        }

        public void setFollowers_count(int followers_count) {
            this.followers_count = followers_count;
        }

        public int getFollowings_count() {
            return followings_count;
        }

        public void setFollowings_count(int followings_count) {
            this.followings_count = followings_count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(followers_count);
            dest.writeInt(followings_count);
        }

        public static final Creator<UserInfoExtraBean> CREATOR = new Creator<UserInfoExtraBean>() {
            @Override
            public UserInfoExtraBean createFromParcel(Parcel source) {
                return new UserInfoExtraBean(source);
            }

            @Override
            public UserInfoExtraBean[] newArray(int size) {
                return new UserInfoExtraBean[size];
            }
        };
    }

    /**
     * Each converter here is an empty subclass that fixes BaseConvert's type parameter and
     * inherits all of its behaviour. The list converters take the whole List type as the
     * parameter.
     */
    public static class DepartmentConverter extends BaseConvert<DepartMentBean> {
    }

    public static class DepartmentsConverter extends BaseConvert<List<DepartMentBean>> {
    }

    public static class IntegrationBeanConverter extends BaseConvert<IntegrationBean> {
    }

    public static class ExtraParamsConverter extends BaseConvert<UserInfoExtraBean> {
    }

    public static class VerifiedBeanConverter extends BaseConvert<VerifiedBean> {
    }

    public static class UserTagsBeanConverter extends BaseConvert<List<UserTagBean>> {
    }
}
