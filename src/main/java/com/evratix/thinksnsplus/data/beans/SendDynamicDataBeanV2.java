/*
 * Holds what a new feed needs before it is sent: text, location, repost target, amount, pictures
 * or video, topics, user ids and the shared item, all as plain fields behind getters and setters.
 * An instance is either made empty and filled through setters, or made in one call through the
 * all-fields constructor, whose parameters follow the field order. The nested Video holds the ids
 * and size of an uploaded video. The two empty Convert subclasses bind BaseConvert to Video and to
 * VideoInfo. The bean supports only Java serialization; it is not Parcelable.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.zycx.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;


/**
 * The body of a new feed (dynamic) sent to the server; kept as a draft in the
 * SEND_DYNAMIC_DATA_BEAN_V2 table (see SendDynamicDataBeanV2Dao) until it is sent. feed_mark is
 * the local mark that identifies the draft.
 */
public class SendDynamicDataBeanV2 implements Serializable {

    /**
     * Pins the Java serialization id, so serialized drafts keep the same stream id after fields
     * are added. A change to an existing field's type can still make old data unreadable.
     */
    private static final long serialVersionUID = 2089764178219430916L;
    /**
     * Boxed, so null means no id is set. getId can return null, and unboxing it without a check
     * throws NullPointerException.
     */
    private Long id;
    private String feed_title;
    /**
     * The empty-string start applies only to the no-argument constructor. The all-fields
     * constructor and setFeed_content store whatever they receive, null included.
     */
    private String feed_content = "";
    private String feed_from;
    private String feed_mark;
    /**
     * Latitude, longitude and geohash are kept as strings, and the bean does no parsing or range
     * check on them.
     */
    private String feed_latitude;
    private String feed_longtitude;
    private String feed_geohash;
    /**
     * repostable_type with repostable_id, and cp_repostable_type with cp_repostable_id, are two
     * separate type and id pairs. Any of the four may be null.
     */
    private String repostable_type;
    private Long repostable_id;
    private String cp_repostable_type;
    private Long cp_repostable_id;
    /**
     * Boxed Long that stays null when no amount is set. getAmount must be checked before it is
     * unboxed to long, or it throws NullPointerException.
     */
    private Long amount;
    /**
     * images holds strings while photos holds ImageBean objects. The bean keeps both lists side by
     * side and never fills one from the other.
     */
    private List<String> images;
    private List<ImageBean> photos;
    /**
     * video holds the ids of an uploaded file (see Video) and mVideoInfo holds a VideoInfo. They
     * are set separately, and neither is derived from the other.
     */
    private Video video;
    private VideoInfo mVideoInfo;
    /**
     * Topic ids are Integer here, while the other ids in this bean are Long.
     */
    private List<Integer> topics;
    private QATopicListBean qATopicListBean;
    private GoodsBean mGoodsBean;
    private KownledgeBean knowledge;
    private InfoBean infoBean;
    private ActivitiesBean activitiesBean;
    private OnlineCourseBean onlineCourseBean;
    private TrainBean trainBean;
    /**
     * These boxed ids, down to theme, are null when unset and need the same null check before
     * unboxing.
     */
    private Long courses_id;
    private Long courses_chapter_id;
    private QABean qaBean;
    private Long mall_order_id;
    private Long knowledge_order_id;
    private Long theme;
    /**
     * anonymous and is_vent are ints, not booleans, and default to 0 when never set. The bean
     * places no range on them.
     */
    private int anonymous;
    private String file;
    private int is_vent;
    /**
     * Null until set. The setter and constructor keep the caller's list itself, so later changes
     * the caller makes to that list show up here.
     */
    private List<Long> atuser_id_list;

    /**
     * Leaves every field null, 0 or false, except feed_content, which starts as an empty string.
     */
    public SendDynamicDataBeanV2() {
    }

    /**
     * Assigns each field straight from its parameter, with no checks or defaults. A null
     * feed_content is stored as null, and lists are kept by reference, not copied.
     */
    public SendDynamicDataBeanV2(Long id, String feed_title, String feed_content, String feed_from, String feed_mark, String feed_latitude, String feed_longtitude, String feed_geohash, String repostable_type, Long repostable_id, String cp_repostable_type, Long cp_repostable_id, Long amount, List<String> images, List<ImageBean> photos, Video video, VideoInfo mVideoInfo, List<Integer> topics, QATopicListBean qATopicListBean, GoodsBean mGoodsBean, KownledgeBean knowledge, InfoBean infoBean, ActivitiesBean activitiesBean, OnlineCourseBean onlineCourseBean, TrainBean trainBean, Long courses_id, Long courses_chapter_id, QABean qaBean, Long mall_order_id, Long knowledge_order_id, Long theme, int anonymous, String file, int is_vent, List<Long> atuser_id_list) {
        this.id = id;
        this.feed_title = feed_title;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_mark = feed_mark;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.feed_geohash = feed_geohash;
        this.repostable_type = repostable_type;
        this.repostable_id = repostable_id;
        this.cp_repostable_type = cp_repostable_type;
        this.cp_repostable_id = cp_repostable_id;
        this.amount = amount;
        this.images = images;
        this.photos = photos;
        this.video = video;
        this.mVideoInfo = mVideoInfo;
        this.topics = topics;
        this.qATopicListBean = qATopicListBean;
        this.mGoodsBean = mGoodsBean;
        this.knowledge = knowledge;
        this.infoBean = infoBean;
        this.activitiesBean = activitiesBean;
        this.onlineCourseBean = onlineCourseBean;
        this.trainBean = trainBean;
        this.courses_id = courses_id;
        this.courses_chapter_id = courses_chapter_id;
        this.qaBean = qaBean;
        this.mall_order_id = mall_order_id;
        this.knowledge_order_id = knowledge_order_id;
        this.theme = theme;
        this.anonymous = anonymous;
        this.file = file;
        this.is_vent = is_vent;
        this.atuser_id_list = atuser_id_list;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeed_title() {
        return feed_title;
    }

    public void setFeed_title(String feed_title) {
        this.feed_title = feed_title;
    }

    public String getFeed_content() {
        return feed_content;
    }

    /**
     * Stores the value as given, so after this call feed_content can be null even though a fresh
     * instance starts with an empty string.
     */
    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(String feed_from) {
        this.feed_from = feed_from;
    }

    public String getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(String feed_mark) {
        this.feed_mark = feed_mark;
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

    public String getRepostable_type() {
        return repostable_type;
    }

    public void setRepostable_type(String repostable_type) {
        this.repostable_type = repostable_type;
    }

    public Long getRepostable_id() {
        return repostable_id;
    }

    public void setRepostable_id(Long repostable_id) {
        this.repostable_id = repostable_id;
    }

    public String getCp_repostable_type() {
        return cp_repostable_type;
    }

    public void setCp_repostable_type(String cp_repostable_type) {
        this.cp_repostable_type = cp_repostable_type;
    }

    public Long getCp_repostable_id() {
        return cp_repostable_id;
    }

    public void setCp_repostable_id(Long cp_repostable_id) {
        this.cp_repostable_id = cp_repostable_id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ImageBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageBean> photos) {
        this.photos = photos;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public VideoInfo getMVideoInfo() {
        return mVideoInfo;
    }

    public void setMVideoInfo(VideoInfo mVideoInfo) {
        this.mVideoInfo = mVideoInfo;
    }

    public List<Integer> getTopics() {
        return topics;
    }

    public void setTopics(List<Integer> topics) {
        this.topics = topics;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public GoodsBean getMGoodsBean() {
        return mGoodsBean;
    }

    public void setMGoodsBean(GoodsBean mGoodsBean) {
        this.mGoodsBean = mGoodsBean;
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

    public Long getCourses_id() {
        return courses_id;
    }

    public void setCourses_id(Long courses_id) {
        this.courses_id = courses_id;
    }

    public Long getCourses_chapter_id() {
        return courses_chapter_id;
    }

    public void setCourses_chapter_id(Long courses_chapter_id) {
        this.courses_chapter_id = courses_chapter_id;
    }

    public QABean getQaBean() {
        return qaBean;
    }

    public void setQaBean(QABean qaBean) {
        this.qaBean = qaBean;
    }

    public Long getMall_order_id() {
        return mall_order_id;
    }

    public void setMall_order_id(Long mall_order_id) {
        this.mall_order_id = mall_order_id;
    }

    public Long getKnowledge_order_id() {
        return knowledge_order_id;
    }

    public void setKnowledge_order_id(Long knowledge_order_id) {
        this.knowledge_order_id = knowledge_order_id;
    }

    public Long getTheme() {
        return theme;
    }

    public void setTheme(Long theme) {
        this.theme = theme;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getIs_vent() {
        return is_vent;
    }

    public void setIs_vent(int is_vent) {
        this.is_vent = is_vent;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * bean.
     */
    public List<Long> getAtuser_id_list() {
        return atuser_id_list;
    }

    public void setAtuser_id_list(List<Long> atuser_id_list) {
        this.atuser_id_list = atuser_id_list;
    }

    /**
     * The uploaded video of a feed: the storage ids of the file and its cover, and its size.
     */
    public static class Video implements Serializable {
        /**
         * Video must stay Serializable because the enclosing bean holds it in a field and
         * serializes it along with itself.
         */
        private static final long serialVersionUID = 1L;
        /**
         * All four are plain ints that default to 0, so a Video that was never filled reads as id
         * 0 with a size of 0 by 0, not as missing.
         */
        private int video_id;
        private int cover_id;
        private int width;
        private int height;

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public int getCover_id() {
            return cover_id;
        }

        public void setCover_id(int cover_id) {
            this.cover_id = cover_id;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * An empty subclass that fixes BaseConvert's type parameter to Video; all of its behaviour is
     * inherited.
     */
    public static class VideoConvert extends BaseConvert<Video> {
    }

    /**
     * Same as VideoConvert, with VideoInfo as the type parameter.
     */
    public static class VideoInfoConvert extends BaseConvert<VideoInfo> {
    }
}
