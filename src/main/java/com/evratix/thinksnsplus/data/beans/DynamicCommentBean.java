/*
 * Carries a comment on a feed through list screens and between components. As a BaseListBean, its
 * getMaxId reports the server comment_id. It travels either by Parcel or through Java
 * serialization. In a parcel the superclass part comes first, and writeToParcel and the Parcel
 * constructor must then handle every field in the same order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.List;


/**
 * A comment on a feed, or a reply (pid is the comment replied under, reply_id the comment answered).
 * comment_mark is the local mark of a comment being sent; state is 0 failed, 1 sending, 2 sent.
 */
public class DynamicCommentBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Kept fixed so serialized comments stay readable after compatible changes to the class.
     * Changing it makes copies stored earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2184624012870632158L;
    /**
     * The ids are boxed Longs so an unset value stays null. writeValue and readValue carry that
     * null across a parcel, which writeLong could not.
     */
    private Long comment_id;
    private Long comment_mark;
    private Long feed_mark;
    private Long user_id;
    private Long reply_to_user_id;
    private Long pid;
    private Long reply_id;
    private String comment_content;
    private String created_at;
    private int reply_count;
    private int likes_count;
    private boolean liked;
    private int state;
    /**
     * The ids of the mentioned users. writeValue stores the list element by element, and readValue
     * rebuilds it as an ArrayList.
     */
    private List<Long> atuser_list;
    private String anonymous_link;
    /**
     * Both users go through writeValue, so UserInfoBean must be Parcelable or Serializable;
     * otherwise writeValue throws at runtime.
     */
    private UserInfoBean commentUser;
    private UserInfoBean replyUser;
    private String errorMsg;
    private boolean annoymouse;

    public DynamicCommentBean() {
    }

    /**
     * Returns comment_id unchanged, so a comment whose comment_id was never set reports null.
     */
    @Override
    public Long getMaxId() {
        return comment_id;
    }

    public Long getComment_id() {
        return comment_id;
    }

    public void setComment_id(Long comment_id) {
        this.comment_id = comment_id;
    }

    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(Long reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getReply_id() {
        return reply_id;
    }

    public void setReply_id(Long reply_id) {
        this.reply_id = reply_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Long> getAtuser_list() {
        return atuser_list;
    }

    public void setAtuser_list(List<Long> atuser_list) {
        this.atuser_list = atuser_list;
    }

    public String getAnonymous_link() {
        return anonymous_link;
    }

    public void setAnonymous_link(String anonymous_link) {
        this.anonymous_link = anonymous_link;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoBean replyUser) {
        this.replyUser = replyUser;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isAnnoymouse() {
        return annoymouse;
    }

    public void setAnnoymouse(boolean annoymouse) {
        this.annoymouse = annoymouse;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first, and the constructor calls super(in) first for
        // the same reason. Both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeValue(comment_id);
        dest.writeValue(comment_mark);
        dest.writeValue(feed_mark);
        dest.writeValue(user_id);
        dest.writeValue(reply_to_user_id);
        dest.writeValue(pid);
        dest.writeValue(reply_id);
        dest.writeString(comment_content);
        dest.writeString(created_at);
        dest.writeInt(reply_count);
        dest.writeInt(likes_count);
        // Each boolean goes as one byte, 1 or 0, and is read back as true for any byte other than
        // 0.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(state);
        dest.writeValue(atuser_list);
        dest.writeString(anonymous_link);
        dest.writeValue(commentUser);
        dest.writeValue(replyUser);
        dest.writeString(errorMsg);
        dest.writeByte((byte) (annoymouse ? 1 : 0));
    }

    @SuppressWarnings("unchecked")
    protected DynamicCommentBean(Parcel in) {
        super(in);
        // The class loader lets readValue rebuild Parcelable values such as UserInfoBean. Each
        // read below mirrors writeToParcel field by field, so a mismatch shifts every later read.
        ClassLoader loader = DynamicCommentBean.class.getClassLoader();
        comment_id = (Long) in.readValue(loader);
        comment_mark = (Long) in.readValue(loader);
        feed_mark = (Long) in.readValue(loader);
        user_id = (Long) in.readValue(loader);
        reply_to_user_id = (Long) in.readValue(loader);
        pid = (Long) in.readValue(loader);
        reply_id = (Long) in.readValue(loader);
        comment_content = in.readString();
        created_at = in.readString();
        reply_count = in.readInt();
        likes_count = in.readInt();
        liked = in.readByte() != 0;
        state = in.readInt();
        // readValue returns Object, and the unchecked cast assumes the parcel was written by
        // writeToParcel above.
        atuser_list = (List<Long>) in.readValue(loader);
        anonymous_link = in.readString();
        commentUser = (UserInfoBean) in.readValue(loader);
        replyUser = (UserInfoBean) in.readValue(loader);
        errorMsg = in.readString();
        annoymouse = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by its name, CREATOR, and uses it to rebuild the
     * comment from a parcel and to size arrays of it.
     */
    public static final Creator<DynamicCommentBean> CREATOR = new Creator<DynamicCommentBean>() {
        @Override
        public DynamicCommentBean createFromParcel(Parcel source) {
            return new DynamicCommentBean(source);
        }

        @Override
        public DynamicCommentBean[] newArray(int size) {
            return new DynamicCommentBean[size];
        }
    };
}
