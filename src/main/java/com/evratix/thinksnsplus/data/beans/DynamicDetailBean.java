/*
 * Holds one feed item so it can be shown, stored and passed between screens. Its fields carry the
 * feed's text, counters, author, attachments and links to other content, and getFriendlyContent
 * turns the markdown-style text into plain text. Parcelling writes the superclass state and then
 * every field in one fixed order. The Parcel constructor reads them back in exactly that order,
 * and CREATOR joins the two. The nested Video parcels its own three fields, and the small
 * converter subclasses fix BaseConvert's type argument for the list and bean fields that need one.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.io.Serializable;
import java.util.List;


/**
 * A feed item (dynamic). Entity of the DYNAMIC_DETAIL_BEAN table (see DynamicDetailBeanDao), keyed
 * by the local feed_mark; id is the server id.
 */
public class DynamicDetailBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Fixed so that Java-serialized copies still match this class while the field layout stays
     * compatible; changing the value makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -7644468875941863222L;
    /**
     * Boxed so a feed without a server id can hold null; getMaxId returns it unchanged and
     * writeValue/readValue carry the null through the parcel.
     */
    private Long id;
    private String created_at;
    private String recommended_at;
    private String updated_at;
    private String deleted_at;
    private Long user_id;
    private String feed_content;
    private int feed_from;
    private int feed_digg_count;
    private int feed_view_count;
    private int feed_share_count;
    private int feed_comment_count;
    /**
     * Coordinates are kept as strings and parcelled with writeString, so this class does no number
     * parsing on them.
     */
    private String feed_latitude;
    private String feed_longtitude;
    private String feed_geohash;
    private int audit_status;
    private Long feed_mark;
    private boolean has_digg;
    private boolean has_collect;
    private long amount;
    private List<DynamicLikeBean> likes;
    private boolean paid;
    private List<ImageBean> images;
    private List<Integer> diggs;
    private PaidNote paid_node;
    private UserInfoBean userInfoBean;
    /**
     * Integer rather than int, so "no value" stays distinct from zero, including after a parcel
     * round trip.
     */
    private Integer hot;
    private boolean isFollowed;
    private int state;
    private String sendFailMessage;
    private int top;
    private List<DynamicDigListBean> digUserInfoList;
    private RewardsCountBean reward;
    private Video video;
    private int index;
    private List<CircleListBean> topics;
    private List<FeedTypeBean> categories;
    private String repostable_type;
    private String cp_repostable_type;
    /**
     * Boxed and parcelled with writeValue, so an absent repost target survives as null.
     */
    private Long repostable_id;
    private Letter mLetter;
    private GoodsBean commodity;
    private List<DynamicCommentBean> new_comments;
    private long qaTopicId;
    private QATopicListBean qATopicListBean;
    private KownledgeBean knowledge;
    private InfoBean infoBean;
    private ActivitiesBean activitiesBean;
    private OnlineCourseBean onlineCourseBean;
    private TrainBean trainBean;
    private QABean qaBean;
    /**
     * A second feed nested inside this one; parcelling recurses into it through writeValue and
     * this class's CREATOR, to whatever depth the chain of voteForward goes.
     */
    private DynamicDetailBean voteForward;
    private boolean adoption;
    private String anonymous_link;
    private String link_type;
    /**
     * Primitive, so an absent link id reads as 0 rather than null, unlike repostable_id.
     */
    private long link_id;
    private String topped_at;
    private String picked_at;
    private String topic_topped_at;
    private String topic_picked_at;
    private AppendixBean file;
    private VoteBean vote;
    private int is_vent;
    private List<Long> atuser_list;
    /**
     * Transient and left out of writeToParcel, so a copy made by Java serialization or by
     * parcelling comes back with a null session until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /**
     * Leaves every reference field null, numbers at zero and flags false; getFriendlyContent
     * handles the null content.
     */
    public DynamicDetailBean() {
    }

    /**
     * Assigns every field in declaration order and keeps the passed lists and beans by reference,
     * so later changes to those objects show through this bean; daoSession is not among the
     * parameters and has to be set separately.
     */
    public DynamicDetailBean(Long id, String created_at, String recommended_at, String updated_at, String deleted_at, Long user_id, String feed_content, int feed_from, int feed_digg_count, int feed_view_count, int feed_share_count, int feed_comment_count, String feed_latitude, String feed_longtitude, String feed_geohash, int audit_status, Long feed_mark, boolean has_digg, boolean has_collect, long amount, List<DynamicLikeBean> likes, boolean paid, List<ImageBean> images, List<Integer> diggs, PaidNote paid_node, UserInfoBean userInfoBean, Integer hot, boolean isFollowed, int state, String sendFailMessage, int top, List<DynamicDigListBean> digUserInfoList, RewardsCountBean reward, Video video, int index, List<CircleListBean> topics, List<FeedTypeBean> categories, String repostable_type, String cp_repostable_type, Long repostable_id, Letter mLetter, GoodsBean commodity, List<DynamicCommentBean> new_comments, long qaTopicId, QATopicListBean qATopicListBean, KownledgeBean knowledge, InfoBean infoBean, ActivitiesBean activitiesBean, OnlineCourseBean onlineCourseBean, TrainBean trainBean, QABean qaBean, DynamicDetailBean voteForward, boolean adoption, String anonymous_link, String link_type, long link_id, String topped_at, String picked_at, String topic_topped_at, String topic_picked_at, AppendixBean file, VoteBean vote, int is_vent, List<Long> atuser_list) {
        this.id = id;
        this.created_at = created_at;
        this.recommended_at = recommended_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.user_id = user_id;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_digg_count = feed_digg_count;
        this.feed_view_count = feed_view_count;
        this.feed_share_count = feed_share_count;
        this.feed_comment_count = feed_comment_count;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.feed_geohash = feed_geohash;
        this.audit_status = audit_status;
        this.feed_mark = feed_mark;
        this.has_digg = has_digg;
        this.has_collect = has_collect;
        this.amount = amount;
        this.likes = likes;
        this.paid = paid;
        this.images = images;
        this.diggs = diggs;
        this.paid_node = paid_node;
        this.userInfoBean = userInfoBean;
        this.hot = hot;
        this.isFollowed = isFollowed;
        this.state = state;
        this.sendFailMessage = sendFailMessage;
        this.top = top;
        this.digUserInfoList = digUserInfoList;
        this.reward = reward;
        this.video = video;
        this.index = index;
        this.topics = topics;
        this.categories = categories;
        this.repostable_type = repostable_type;
        this.cp_repostable_type = cp_repostable_type;
        this.repostable_id = repostable_id;
        this.mLetter = mLetter;
        this.commodity = commodity;
        this.new_comments = new_comments;
        this.qaTopicId = qaTopicId;
        this.qATopicListBean = qATopicListBean;
        this.knowledge = knowledge;
        this.infoBean = infoBean;
        this.activitiesBean = activitiesBean;
        this.onlineCourseBean = onlineCourseBean;
        this.trainBean = trainBean;
        this.qaBean = qaBean;
        this.voteForward = voteForward;
        this.adoption = adoption;
        this.anonymous_link = anonymous_link;
        this.link_type = link_type;
        this.link_id = link_id;
        this.topped_at = topped_at;
        this.picked_at = picked_at;
        this.topic_topped_at = topic_topped_at;
        this.topic_picked_at = topic_picked_at;
        this.file = file;
        this.vote = vote;
        this.is_vent = is_vent;
        this.atuser_list = atuser_list;
    }

    /**
     * Reports the server id, not feed_mark, as this item's max id to BaseListBean; the result is
     * null while id is null.
     */
    @Override
    public Long getMaxId() {
        return id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRecommended_at() {
        return recommended_at;
    }

    public void setRecommended_at(String recommended_at) {
        this.recommended_at = recommended_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_view_count() {
        return feed_view_count;
    }

    public void setFeed_view_count(int feed_view_count) {
        this.feed_view_count = feed_view_count;
    }

    public int getFeed_share_count() {
        return feed_share_count;
    }

    public void setFeed_share_count(int feed_share_count) {
        this.feed_share_count = feed_share_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public String getFeed_latitude() {
        return feed_latitude;
    }

    public void setFeed_latitude(String feed_latitude) {
        this.feed_latitude = feed_latitude;
    }

    public String getFeed_longtitude() {
        return feed_longtitude;
    }

    public void setFeed_longtitude(String feed_longtitude) {
        this.feed_longtitude = feed_longtitude;
    }

    public String getFeed_geohash() {
        return feed_geohash;
    }

    public void setFeed_geohash(String feed_geohash) {
        this.feed_geohash = feed_geohash;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public boolean getHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public List<DynamicLikeBean> getLikes() {
        return likes;
    }

    public void setLikes(List<DynamicLikeBean> likes) {
        this.likes = likes;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public List<Integer> getDiggs() {
        return diggs;
    }

    public void setDiggs(List<Integer> diggs) {
        this.diggs = diggs;
    }

    public PaidNote getPaid_node() {
        return paid_node;
    }

    public void setPaid_node(PaidNote paid_node) {
        this.paid_node = paid_node;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSendFailMessage() {
        return sendFailMessage;
    }

    public void setSendFailMessage(String sendFailMessage) {
        this.sendFailMessage = sendFailMessage;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public List<DynamicDigListBean> getDigUserInfoList() {
        return digUserInfoList;
    }

    public void setDigUserInfoList(List<DynamicDigListBean> digUserInfoList) {
        this.digUserInfoList = digUserInfoList;
    }

    public RewardsCountBean getReward() {
        return reward;
    }

    public void setReward(RewardsCountBean reward) {
        this.reward = reward;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<CircleListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public List<FeedTypeBean> getCategories() {
        return categories;
    }

    public void setCategories(List<FeedTypeBean> categories) {
        this.categories = categories;
    }

    public String getRepostable_type() {
        return repostable_type;
    }

    public void setRepostable_type(String repostable_type) {
        this.repostable_type = repostable_type;
    }

    public String getCp_repostable_type() {
        return cp_repostable_type;
    }

    public void setCp_repostable_type(String cp_repostable_type) {
        this.cp_repostable_type = cp_repostable_type;
    }

    public Long getRepostable_id() {
        return repostable_id;
    }

    public void setRepostable_id(Long repostable_id) {
        this.repostable_id = repostable_id;
    }

    public Letter getMLetter() {
        return mLetter;
    }

    public void setMLetter(Letter mLetter) {
        this.mLetter = mLetter;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public List<DynamicCommentBean> getNew_comments() {
        return new_comments;
    }

    public void setNew_comments(List<DynamicCommentBean> new_comments) {
        this.new_comments = new_comments;
    }

    public long getQaTopicId() {
        return qaTopicId;
    }

    public void setQaTopicId(long qaTopicId) {
        this.qaTopicId = qaTopicId;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KownledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public ActivitiesBean getActivitiesBean() {
        return activitiesBean;
    }

    public void setActivitiesBean(ActivitiesBean activitiesBean) {
        this.activitiesBean = activitiesBean;
    }

    public OnlineCourseBean getOnlineCourseBean() {
        return onlineCourseBean;
    }

    public void setOnlineCourseBean(OnlineCourseBean onlineCourseBean) {
        this.onlineCourseBean = onlineCourseBean;
    }

    public TrainBean getTrainBean() {
        return trainBean;
    }

    public void setTrainBean(TrainBean trainBean) {
        this.trainBean = trainBean;
    }

    public QABean getQaBean() {
        return qaBean;
    }

    public void setQaBean(QABean qaBean) {
        this.qaBean = qaBean;
    }

    public DynamicDetailBean getVoteForward() {
        return voteForward;
    }

    public void setVoteForward(DynamicDetailBean voteForward) {
        this.voteForward = voteForward;
    }

    public boolean getAdoption() {
        return adoption;
    }

    public void setAdoption(boolean adoption) {
        this.adoption = adoption;
    }

    public String getAnonymous_link() {
        return anonymous_link;
    }

    public void setAnonymous_link(String anonymous_link) {
        this.anonymous_link = anonymous_link;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public long getLink_id() {
        return link_id;
    }

    public void setLink_id(long link_id) {
        this.link_id = link_id;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public String getPicked_at() {
        return picked_at;
    }

    public void setPicked_at(String picked_at) {
        this.picked_at = picked_at;
    }

    public String getTopic_topped_at() {
        return topic_topped_at;
    }

    public void setTopic_topped_at(String topic_topped_at) {
        this.topic_topped_at = topic_topped_at;
    }

    public String getTopic_picked_at() {
        return topic_picked_at;
    }

    public void setTopic_picked_at(String topic_picked_at) {
        this.topic_picked_at = topic_picked_at;
    }

    public AppendixBean getFile() {
        return file;
    }

    public void setFile(AppendixBean file) {
        this.file = file;
    }

    public VoteBean getVote() {
        return vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public int getIs_vent() {
        return is_vent;
    }

    public void setIs_vent(int is_vent) {
        this.is_vent = is_vent;
    }

    public List<Long> getAtuser_list() {
        return atuser_list;
    }

    public void setAtuser_list(List<Long> atuser_list) {
        this.atuser_list = atuser_list;
    }

    /**
     * Only stores the session; nothing in this class reads it back.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * The content as plain text: markdown images and links are dropped, a link keeps its title.
     */
    public String getFriendlyContent() {
        // Null content gives an empty string rather than null, so callers can use the result
        // without a check.
        if (feed_content == null) {
            return "";
        }
        // Images have to be removed first, because the link pattern alone would turn
        // "![pic](a.png)" into "!pic"; an optional leading @ goes with the image. Example: "Hi
        // ![pic](a.png) see [site](u) " becomes "Hi  see [site](u) " after the first pass, then
        // "Hi  see site " after the second, and trim gives "Hi  see site". The double space stays
        // because trim only cuts the ends.
        return feed_content.replaceAll("@?!\\[[^\\]]*]\\([^)]*\\)", "")
                .replaceAll("\\[([^\\]]*)]\\([^)]*\\)", "$1").trim();
    }


    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel format: each write needs a read of the same kind at
     * the same position in the Parcel constructor, or every later field is read from the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before it
        // reads any field of this class.
        super.writeToParcel(dest, flags);
        // writeValue puts a type tag before each value, so null Longs, Integers, lists and beans
        // are allowed and come back as null; writeInt and writeLong cannot carry null, so only the
        // primitive fields use them.
        dest.writeValue(id);
        dest.writeString(created_at);
        dest.writeString(recommended_at);
        dest.writeString(updated_at);
        dest.writeString(deleted_at);
        dest.writeValue(user_id);
        dest.writeString(feed_content);
        dest.writeInt(feed_from);
        dest.writeInt(feed_digg_count);
        dest.writeInt(feed_view_count);
        dest.writeInt(feed_share_count);
        dest.writeInt(feed_comment_count);
        dest.writeString(feed_latitude);
        dest.writeString(feed_longtitude);
        dest.writeString(feed_geohash);
        dest.writeInt(audit_status);
        dest.writeValue(feed_mark);
        // Each boolean is sent as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (has_digg ? 1 : 0));
        dest.writeByte((byte) (has_collect ? 1 : 0));
        dest.writeLong(amount);
        // A list passed to writeValue is written element by element with its own tags, so every
        // element has to be a type Parcel can write, and readValue later returns a new ArrayList
        // rather than the original list.
        dest.writeValue(likes);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeValue(images);
        dest.writeValue(diggs);
        dest.writeValue(paid_node);
        dest.writeValue(userInfoBean);
        dest.writeValue(hot);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeInt(state);
        dest.writeString(sendFailMessage);
        dest.writeInt(top);
        dest.writeValue(digUserInfoList);
        dest.writeValue(reward);
        dest.writeValue(video);
        dest.writeInt(index);
        dest.writeValue(topics);
        dest.writeValue(categories);
        dest.writeString(repostable_type);
        dest.writeString(cp_repostable_type);
        dest.writeValue(repostable_id);
        dest.writeValue(mLetter);
        dest.writeValue(commodity);
        dest.writeValue(new_comments);
        dest.writeLong(qaTopicId);
        dest.writeValue(qATopicListBean);
        dest.writeValue(knowledge);
        dest.writeValue(infoBean);
        dest.writeValue(activitiesBean);
        dest.writeValue(onlineCourseBean);
        dest.writeValue(trainBean);
        dest.writeValue(qaBean);
        dest.writeValue(voteForward);
        dest.writeByte((byte) (adoption ? 1 : 0));
        dest.writeString(anonymous_link);
        dest.writeString(link_type);
        dest.writeLong(link_id);
        dest.writeString(topped_at);
        dest.writeString(picked_at);
        dest.writeString(topic_topped_at);
        dest.writeString(topic_picked_at);
        dest.writeValue(file);
        dest.writeValue(vote);
        dest.writeInt(is_vent);
        // Last write; a new field has to be added at the same position here and in the Parcel
        // constructor.
        dest.writeValue(atuser_list);
    }

    /**
     * readValue returns Object, so the list casts below are unchecked and their element types are
     * not verified at this point.
     */
    @SuppressWarnings("unchecked")
    protected DynamicDetailBean(Parcel in) {
        // Has to come first, matching super.writeToParcel being the first step of writeToParcel.
        super(in);
        // One loader for every readValue call below; it resolves the Parcelable and Serializable
        // classes named in the parcel, so the bean types read here must be visible to it.
        ClassLoader loader = DynamicDetailBean.class.getClassLoader();
        id = (Long) in.readValue(loader);
        created_at = in.readString();
        recommended_at = in.readString();
        updated_at = in.readString();
        deleted_at = in.readString();
        user_id = (Long) in.readValue(loader);
        feed_content = in.readString();
        feed_from = in.readInt();
        feed_digg_count = in.readInt();
        feed_view_count = in.readInt();
        feed_share_count = in.readInt();
        feed_comment_count = in.readInt();
        feed_latitude = in.readString();
        feed_longtitude = in.readString();
        feed_geohash = in.readString();
        audit_status = in.readInt();
        feed_mark = (Long) in.readValue(loader);
        // Mirrors the 1/0 byte written for has_digg; the other flags are read the same way at
        // their own positions.
        has_digg = in.readByte() != 0;
        has_collect = in.readByte() != 0;
        amount = in.readLong();
        likes = (List<DynamicLikeBean>) in.readValue(loader);
        paid = in.readByte() != 0;
        images = (List<ImageBean>) in.readValue(loader);
        diggs = (List<Integer>) in.readValue(loader);
        paid_node = (PaidNote) in.readValue(loader);
        userInfoBean = (UserInfoBean) in.readValue(loader);
        hot = (Integer) in.readValue(loader);
        isFollowed = in.readByte() != 0;
        state = in.readInt();
        sendFailMessage = in.readString();
        top = in.readInt();
        digUserInfoList = (List<DynamicDigListBean>) in.readValue(loader);
        reward = (RewardsCountBean) in.readValue(loader);
        video = (Video) in.readValue(loader);
        index = in.readInt();
        topics = (List<CircleListBean>) in.readValue(loader);
        categories = (List<FeedTypeBean>) in.readValue(loader);
        repostable_type = in.readString();
        cp_repostable_type = in.readString();
        repostable_id = (Long) in.readValue(loader);
        mLetter = (Letter) in.readValue(loader);
        commodity = (GoodsBean) in.readValue(loader);
        new_comments = (List<DynamicCommentBean>) in.readValue(loader);
        qaTopicId = in.readLong();
        qATopicListBean = (QATopicListBean) in.readValue(loader);
        knowledge = (KownledgeBean) in.readValue(loader);
        infoBean = (InfoBean) in.readValue(loader);
        activitiesBean = (ActivitiesBean) in.readValue(loader);
        onlineCourseBean = (OnlineCourseBean) in.readValue(loader);
        trainBean = (TrainBean) in.readValue(loader);
        qaBean = (QABean) in.readValue(loader);
        // Rebuilds the nested feed through the same constructor, reading its superclass state and
        // fields before the rest of this object continues.
        voteForward = (DynamicDetailBean) in.readValue(loader);
        adoption = in.readByte() != 0;
        anonymous_link = in.readString();
        link_type = in.readString();
        link_id = in.readLong();
        topped_at = in.readString();
        picked_at = in.readString();
        topic_topped_at = in.readString();
        topic_picked_at = in.readString();
        file = (AppendixBean) in.readValue(loader);
        vote = (VoteBean) in.readValue(loader);
        is_vent = in.readInt();
        atuser_list = (List<Long>) in.readValue(loader);
    }

    /**
     * Android looks up this public static field by name to rebuild the object; createFromParcel
     * hands the parcel to the protected constructor above.
     */
    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            return new DynamicDetailBean(source);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };

    /**
     * Video attachment of a feed: a URL plus a cover and a resource image. It is parcelled with
     * writeParcelable rather than writeValue and is also Serializable under its own
     * serialVersionUID.
     */
    public static class Video implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        private String url;
        private ImageBean cover;
        private ImageBean resource;

        public Video() {
        }

        /**
         * Reads url, cover and resource in the same order writeToParcel writes them;
         * readParcelable returns null wherever null was written.
         */
        protected Video(Parcel in) {
            url = in.readString();
            cover = in.readParcelable(ImageBean.class.getClassLoader());
            resource = in.readParcelable(ImageBean.class.getClassLoader());
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ImageBean getCover() {
            return cover;
        }

        public void setCover(ImageBean cover) {
            this.cover = cover;
        }

        public ImageBean getResource() {
            return resource;
        }

        public void setResource(ImageBean resource) {
            this.resource = resource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the object's class before its data so readParcelable with
            // ImageBean's loader can rebuild it; a null cover or resource is written as a null
            // marker.
            dest.writeString(url);
            dest.writeParcelable(cover, flags);
            dest.writeParcelable(resource, flags);
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    /**
     * Empty subclass that only fixes BaseConvert's type argument to List<DynamicLikeBean>; all of
     * its behaviour comes from BaseConvert, and the converters below follow the same pattern for
     * their own types.
     */
    public static class LikeBeanConvert extends BaseConvert<List<DynamicLikeBean>> {
    }

    public static class ImagesBeansVonvert extends BaseConvert<List<ImageBean>> {
    }

    public static class IntegerParamsConverter extends BaseConvert<List<Integer>> {
    }

    public static class DynamicDigListBeanConverter extends BaseConvert<List<DynamicDigListBean>> {
    }

    public static class RewardCountBeanConverter extends BaseConvert<RewardsCountBean> {
    }

    /**
     * Gives the single Video value a BaseConvert of its own, in the same way as the list
     * converters above.
     */
    public static class VideoConverter extends BaseConvert<Video> {
    }
}
