/*
 * Holds one circle record as sent by the server and carries it between Android components through
 * Parcel and through Java serialization. writeToParcel and the Parcel constructor form a matched
 * pair: the constructor reads each value in exactly the order writeToParcel wrote it, after the
 * base class has handled its own part. Equality, hashing and list paging all rest on id alone.
 * Several getters soften missing data: an empty description becomes an empty string, a missing
 * user list is created on demand, and a missing creator falls back to a default user. The nested
 * Pivot carries a feed id and topic id pair.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.DefaultUserInfoConfig;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Extends BaseListBean so it can sit in paged lists, with getMaxId giving the paging value.
 * Because it is also Serializable, every non-transient field is serialized by the default
 * mechanism, while the Parcel path only carries what writeToParcel writes by hand.
 */
public class CircleListBean extends BaseListBean implements Serializable, Parcelable {

    /**
     * Role strings compared with the role field; isManager counts creator and deputy as managers
     * and member as not.
     */
    public static final String ROLE_CREATOR = "creator";


    public static final String ROLE_DEPUTY = "deputy";


    public static final String ROLE_MEMBER = "member";


    /**
     * Compared with apply_for_status by callers; nothing in this class reads it.
     */
    public static final String APPLY_FOR_STATUS_WAITING = "waiting";
    private static final long serialVersionUID = -7644468875941863599L;
    /**
     * Parcel factory required by Android; it delegates to the Parcel constructor, so any change to
     * field order must be made there and in writeToParcel together.
     */
    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel in) {
            return new CircleListBean(in);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            return new CircleListBean[size];
        }
    };
    /**
     * Boxed so a bean built without an id can hold null; a null id crosses the Parcel as a 0
     * marker byte with no long after it.
     */
    private Long id;
    private String name;
    private ImageBean logo;
    private String logoUrl;
    private String bgUrl;
    private ImageBean bg;
    private String desc;
    private long reward_amount_count;
    private boolean isHotTopic;
    private String created_at;
    private Long creator_user_id;
    private int all_feeds_likes_count; //圈内所有资讯点赞数,数值50=0.50圆点
    private UserInfoBean creator_user;
    private List<UserInfoBean> userList;
    private int feeds_count;
    private int wendas_count;
    private int followers_count;
    private boolean has_followed;
    private String status;
    private CircleListBean.Pivot pivot;
    private CircleCategoryBean category;
    private String publish_permission;
    private String join_permission;
    private int expense;// 其中1=0.1圆点
    private String join_mode;
    private String visible;
    private int divide;// 其中10=0.1
    private int invited_audit;// 1受邀后需要被邀请用户审核 0直接加入
    private String apply_for_status;
    private int logs_count; // 帖子讨论总数
    /**
     * Compared with the ROLE_ constants; null or any other string makes isManager false.
     */
    private String role;    //角色
    private String notice;
    private int vigour;   // 活力值 去读用户活力值
    private int week_vigour; // 周活力值
    private UserInfoBean first_log;

    private List<Integer> participants;

    public CircleListBean(Parcel in) {
        // The base class reads its share first because writeToParcel calls super.writeToParcel
        // first; swapping either side would shift every later value.
        super(in);
        // A 0 byte means the id was null when written; otherwise a long follows. Example: id 42
        // was stored as byte 1 then 42, and is read back as 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        logo = in.readParcelable(ImageBean.class.getClassLoader());
        logoUrl = in.readString();
        bgUrl = in.readString();
        bg = in.readParcelable(ImageBean.class.getClassLoader());
        desc = in.readString();
        reward_amount_count = in.readLong();
        isHotTopic = in.readByte() != 0;
        created_at = in.readString();
        // Same marker scheme as id: 0 means null, 1 means a long follows.
        if (in.readByte() == 0) {
            creator_user_id = null;
        } else {
            creator_user_id = in.readLong();
        }
        all_feeds_likes_count = in.readInt();
        creator_user = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Reads the list written by writeTypedList; a list that was null when written comes back
        // null, which getUserList later replaces with an empty list.
        userList = in.createTypedArrayList(UserInfoBean.CREATOR);
        feeds_count = in.readInt();
        wendas_count = in.readInt();
        followers_count = in.readInt();
        has_followed = in.readByte() != 0;
        status = in.readString();
        // readParcelable finds Pivot.CREATOR through the class loader and rebuilds the value with
        // Pivot's own Parcel constructor.
        pivot = in.readParcelable(Pivot.class.getClassLoader());
        category = in.readParcelable(CircleCategoryBean.class.getClassLoader());
        publish_permission = in.readString();
        join_permission = in.readString();
        expense = in.readInt();
        join_mode = in.readString();
        visible = in.readString();
        divide = in.readInt();
        invited_audit = in.readInt();
        apply_for_status = in.readString();
        logs_count = in.readInt();
        role = in.readString();
        notice = in.readString();
        vigour = in.readInt();
        week_vigour = in.readInt();
        first_log = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * Used by code that fills fields through setters; every object field starts null and every
     * count zero.
     */
    public CircleListBean() {
    }

    /**
     * Sets only the given fields; the rest keep Java defaults until setters run.
     */
    public CircleListBean(Long id, String name, String logoUrl) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
    }

    public CircleListBean(String name) {
        this.name = name;
    }

    public CircleListBean(Long id) {
        this.id = id;
    }

    /**
     * The constant sits on the left of equals, so a null role gives false rather than an
     * exception. The method only ever returns true or false.
     */
    @Nullable
    public Boolean isManager() {
        return CircleListBean.ROLE_CREATOR.equals(role) || CircleListBean.ROLE_DEPUTY.equals(role);
    }

    /**
     * Copies each argument into the field of the same name; creator_user, userList,
     * join_permission and participants are not parameters and stay null.
     */
    public CircleListBean(Long id, String name, ImageBean logo, String logoUrl, String bgUrl, ImageBean bg, String desc, long reward_amount_count, boolean isHotTopic, String created_at, Long creator_user_id, int all_feeds_likes_count, int feeds_count, int wendas_count, int followers_count, boolean has_followed, String status, Pivot pivot, CircleCategoryBean category, String publish_permission, int expense, String join_mode, String visible, int divide, int invited_audit, String apply_for_status, int logs_count, String role, String notice, int vigour, int week_vigour, UserInfoBean first_log) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.bgUrl = bgUrl;
        this.bg = bg;
        this.desc = desc;
        this.reward_amount_count = reward_amount_count;
        this.isHotTopic = isHotTopic;
        this.created_at = created_at;
        this.creator_user_id = creator_user_id;
        this.all_feeds_likes_count = all_feeds_likes_count;
        this.feeds_count = feeds_count;
        this.wendas_count = wendas_count;
        this.followers_count = followers_count;
        this.has_followed = has_followed;
        this.status = status;
        this.pivot = pivot;
        this.category = category;
        this.publish_permission = publish_permission;
        this.expense = expense;
        this.join_mode = join_mode;
        this.visible = visible;
        this.divide = divide;
        this.invited_audit = invited_audit;
        this.apply_for_status = apply_for_status;
        this.logs_count = logs_count;
        this.role = role;
        this.notice = notice;
        this.vigour = vigour;
        this.week_vigour = week_vigour;
        this.first_log = first_log;
    }

    public List<Integer> getParticipants() {
        return participants;
    }

    /**
     * 以圈子 id 作为上下拉刷新依据
     */
    @Override
    public Long getMaxId() {
        // Returns the id unchanged, so the value is null for beans built without an id.
        return getId();
    }

    public void setParticipants(List<Integer> participants) {
        this.participants = participants;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public UserInfoBean getFirst_log() {
        return first_log;
    }

    public void setFirst_log(UserInfoBean first_log) {
        this.first_log = first_log;
    }


    public int getVigour() {
        return vigour;
    }

    public void setVigour(int vigour) {
        this.vigour = vigour;
    }

    public int getWeek_vigour() {
        return week_vigour;
    }

    public void setWeek_vigour(int week_vigour) {
        this.week_vigour = week_vigour;
    }

    public int getLogs_count() {
        return logs_count;
    }

    public void setLogs_count(int logs_count) {
        this.logs_count = logs_count;
    }

    public String getApply_for_status() {
        return apply_for_status;
    }

    public void setApply_for_status(String apply_for_status) {
        this.apply_for_status = apply_for_status;
    }

    @Override
    public boolean equals(Object o) {
        // Only id decides equality: two beans with id 7 are equal whatever their names, and two
        // beans with null ids are equal too. Using getClass rather than instanceof means an
        // instance of a subclass never equals a plain CircleListBean.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CircleListBean that = (CircleListBean) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only id; every bean with a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public int getInvited_audit() {
        return invited_audit;
    }

    public void setInvited_audit(int invited_audit) {
        this.invited_audit = invited_audit;
    }

    public int getDivide() {
        return divide;
    }

    public void setDivide(int divide) {
        this.divide = divide;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public CircleCategoryBean getCategory() {
        return category;
    }

    public void setCategory(CircleCategoryBean category) {
        this.category = category;
    }

    public CircleListBean.Pivot getPivot() {
        return pivot;
    }

    public void setPivot(CircleListBean.Pivot pivot) {
        this.pivot = pivot;
    }

    public Long getCreator_user_id() {
        return creator_user_id;
    }

    public void setCreator_user_id(Long creator_user_id) {
        this.creator_user_id = creator_user_id;
    }

    public int getAll_feeds_likes_count() {
        return all_feeds_likes_count;
    }

    public void setAll_feeds_likes_count(int all_feeds_likes_count) {
        this.all_feeds_likes_count = all_feeds_likes_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public String getJoin_permission() {
        return join_permission;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public int getWendas_count() {
        return wendas_count;
    }

    public void setWendas_count(int wendas_count) {
        this.wendas_count = wendas_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageBean getLogo() {
        return logo;
    }

    public void setLogo(ImageBean logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public ImageBean getBg() {
        return bg;
    }

    public void setBg(ImageBean bg) {
        this.bg = bg;
    }

    public String getDesc() {
        // TextUtils.isEmpty is true for both null and zero length, so callers always get a
        // non-null string.
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getReward_amount_count() {
        return reward_amount_count;
    }

    public void setReward_amount_count(long reward_amount_count) {
        this.reward_amount_count = reward_amount_count;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserInfoBean getCreator_user() {
        // When creator_user is null, the value from DefaultUserInfoConfig.getDefaultDeletUserInfo with -1L is returned
        // but not stored in the field. Each call builds it again, and setCreator_user is the only
        // way to keep a value here.
        if (creator_user == null) {
            return DefaultUserInfoConfig.getDefaultDeletUserInfo(
                    AppApplication.getInstance(), -1L
            );
        }
        return creator_user;
    }

    public void setCreator_user(UserInfoBean creator_user) {
        this.creator_user = creator_user;
    }

    public List<UserInfoBean> getUserList() {
        // Creates and stores an empty list on first access, so later calls return that same list
        // and additions made through it are kept.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return userList;
    }

    public void setUserList(List<UserInfoBean> userList) {
        this.userList = userList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public boolean isHotTopic() {
        return isHotTopic;
    }

    public void setHotTopic(boolean hotTopic) {
        isHotTopic = hotTopic;
    }

    public boolean isHas_followed() {
        return has_followed;
    }

    /**
     * 圈子Logo地址，优先使用 logoUrl
     */
    public String getLogoFormatUrl() {
        // Nested conditional: a non-empty logoUrl wins; otherwise the url of logo if logo exists;
        // otherwise an empty string. Example: logoUrl null and logo holding url u gives u; logoUrl
        // null and logo null gives an empty string.
        return TextUtils.isEmpty(getLogoUrl()) ? getLogo() != null ? getLogo().getUrl() : "" : getLogoUrl();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the marker byte the constructor checks: 0 alone for null, or 1 followed by the
        // long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeString(logoUrl);
        dest.writeString(bgUrl);
        dest.writeParcelable(bg, flags);
        dest.writeString(desc);
        dest.writeLong(reward_amount_count);
        dest.writeByte((byte) (isHotTopic ? 1 : 0));
        dest.writeString(created_at);
        if (creator_user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(creator_user_id);
        }
        dest.writeInt(all_feeds_likes_count);
        // Writes the raw field, not the result of getCreator_user, so a null creator stays null
        // across the Parcel and the default user is built again after reading.
        dest.writeParcelable(creator_user, flags);
        // Uses the raw field, so a list never requested through getUserList is written as null and
        // read back as null.
        dest.writeTypedList(userList);
        dest.writeInt(feeds_count);
        dest.writeInt(wendas_count);
        dest.writeInt(followers_count);
        dest.writeByte((byte) (has_followed ? 1 : 0));
        dest.writeString(status);
        dest.writeParcelable(pivot, flags);
        dest.writeParcelable(category, flags);
        dest.writeString(publish_permission);
        dest.writeString(join_permission);
        dest.writeInt(expense);
        dest.writeString(join_mode);
        dest.writeString(visible);
        dest.writeInt(divide);
        dest.writeInt(invited_audit);
        dest.writeString(apply_for_status);
        dest.writeInt(logs_count);
        dest.writeString(role);
        dest.writeString(notice);
        dest.writeInt(vigour);
        dest.writeInt(week_vigour);
        // The last value written must be the last value read in the Parcel constructor; new fields
        // go at the same position in both methods.
        dest.writeParcelable(first_log, flags);
    }

    /**
     * A pair of ids held as public boxed Longs; either may be null, and callers may set them
     * directly or through the setters.
     */
    public static class Pivot implements Parcelable, Serializable {

        private static final long serialVersionUID = -76444688759418699L;
        public static final Creator<Pivot> CREATOR = new Creator<Pivot>() {
            @Override
            public Pivot createFromParcel(Parcel in) {
                return new Pivot(in);
            }

            @Override
            public Pivot[] newArray(int size) {
                return new Pivot[size];
            }
        };
        public Long topic_id;
        public Long feed_id;

        public Pivot() {
        }

        public Long getFeed_id() {
            return feed_id;
        }

        public Long getTopic_id() {
            return topic_id;
        }

        public void setFeed_id(Long feed_id) {
            this.feed_id = feed_id;
        }

        public void setTopic_id(Long topic_id) {
            this.topic_id = topic_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag before each value, so null ids survive the round trip;
            // feed_id is written before topic_id, and the reader keeps that order.
            dest.writeValue(this.feed_id);
            dest.writeValue(this.topic_id);
        }

        public Pivot(Parcel in) {
            // Reads in the same order writeToParcel wrote, feed_id then topic_id; the casts hold
            // because only a Long or null was written.
            this.feed_id = (Long) in.readValue(Long.class.getClassLoader());
            this.topic_id = (Long) in.readValue(Long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }


    /**
     * Empty subclass that fixes the type parameter of BaseConvert to Pivot; all of its behavior
     * comes from BaseConvert.
     */
    public static class PivotConvert extends BaseConvert<CircleListBean.Pivot> {
    }


}
