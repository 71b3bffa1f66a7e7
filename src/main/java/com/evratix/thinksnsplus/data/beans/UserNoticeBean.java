/*
 * Holds one user notification and the payload nested inside it, as plain data that can be filled
 * from JSON and passed between Android components through a Parcel. The outer bean keeps the
 * notice id and its created and read times as strings, plus one NoticeData. NoticeData holds the
 * notice type, state, text and several optional related objects, and its resource leads to a
 * NoticeDataResource whose model is a NoticeDataModel. Each Parcelable here writes its fields in
 * one fixed order in writeToParcel and reads them back in that same order in its Parcel
 * constructor, so each pair has to change together. The static strings are constants for notice
 * kinds and states, and no method in this class reads them.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;

import java.util.List;

/**
 * @describe 用戶通知实体类
 */

public class UserNoticeBean extends BaseListBean {
    /**
     * Plain string constants. The class never compares anything against them, so each is just a
     * value that other code can match against a notice's type.
     */
    public static String USER_NOTICE_TYPE_FEED_PUSH = "feed-push";
    public static String USER_NOTICE_TYPE_CREATE_GROUP = "create-group";
    public static String USER_NOTICE_TYPE_VERIFICATION = "verifications";
    public static String USER_NOTICE_TYPE_JOIN_CIRLE = "join-group";
    public static String USER_NOTICE_TYPE_REPORT = "report";
    public static String USER_NOTICE_TYPE_USER_CASH = "user-cash";
    public static String USER_NOTICE_TYPE_MALL_ORDER = "mall-order";// 订单
    public static String USER_NOTICE_TYPE_WENDA_ADOPTION = "wenda-adoption";
    public static String USER_NOTICE_TYPE_MALL_ORDER_TYPE_BUYER = "buyer";// 买家
    public static String USER_NOTICE_TYPE_MALL_ORDER_TYPE_SELLER = "seller";// 卖家
    /**
     * These two state values pair with NoticeData.state rather than with type, since the field
     * note on NoticeData describes state as the review status.
     */
    public static String USER_NOTICE_STATE_PASSED = "passed";// 通过
    public static String USER_NOTICE_STATE_REJECTED = "rejected";// 驳回
    public static String USER_NOTICE_STUDY = "studies-push";// 学习推送
    public static String USER_NOTICE_EXAM = "exams-push";// 考试推送
    public static String USER_NOTICE_TRAINS = "trains-push";// 培训推送
    /**
     * Kept as a separate value from USER_NOTICE_TRAINS with a different spelling. The two strings
     * are not equal, so a match against one does not cover the other.
     */
    public static String USER_NOTICE_TRAINS_2 = "train-push";// 培训推送
    public static String USER_NOTICE_WENDAS_PUBLISH = "wendas-publish";// 提问发布
    public static String USER_NOTICE_EXAMS_FINISHED = "exams-finished";// 考试结束
    public static String USER_NOTICE_STUDY_FINISHED = "study-finished";// 学习结束

    /**
     * The notice id is a String here, while NoticeData keeps its own id as a long. The two are
     * separate values and nothing here keeps them in step.
     */
    private String id;
    private String created_at;
    /**
     * read_at is kept as a raw string and nothing here parses it. A null value goes through
     * writeString/readString and comes back as null.
     */
    private String read_at;
    /**
     * May be null when the source has no payload. writeParcelable and readParcelable carry a null
     * through a round trip unchanged.
     */
    private NoticeData data;

    public UserNoticeBean() {
    }

    public String getCreated_at() {
        return created_at;
    }

    public NoticeData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(NoticeData data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    /**
     * Any of topic, sender, feed, log, comment and study can be left null. Only resource starts
     * out non-null.
     */
    public static class NoticeData implements Parcelable {
        /**
         * "type": "feed-push",
         * "id": "18",
         * "sender": {}, // 数据结构参考 user 字段
         * "feed": {}, // feed 数据结构参考 feed 字段
         * "topic":{},  // feed 数据结构参考 topic 字段
         * "content": "「这是沙发」赞了你",
         * "state":"",//审核状态
         * "log":{},//打赏记录
         * "study":{ },//研习中心结构
         * "resource":{}  //关联对象
         */
        private CircleListBean topic;
        private UserInfoBean sender;
        private DynamicDetailBean feed;
        private GiftBean log;
        private NoticeCommentBean comment;
        private HonorBean study;
        /**
         * Starts as an empty NoticeDataResource, so getResource returns an object rather than null
         * when nothing sets it. setResource(null), or a parcel that carried null, still leaves it
         * null.
         */
        private NoticeDataResource resource = new NoticeDataResource();


        private String type;
        private String state;
        private String content;
        /**
         * The id is a long here, unlike the String id on the outer bean and the int id on
         * NoticeDataResource.
         */
        private long id;

        public NoticeCommentBean getComment() {
            return comment;
        }

        public void setComment(NoticeCommentBean comment) {
            this.comment = comment;
        }

        public String getContent() {
            return content;
        }

        public DynamicDetailBean getFeed() {
            return feed;
        }

        public long getId() {
            return id;
        }

        public GiftBean getLog() {
            return log;
        }

        public NoticeDataResource getResource() {
            return resource;
        }

        public UserInfoBean getSender() {
            return sender;
        }

        public String getState() {
            return state;
        }

        public HonorBean getStudy() {
            return study;
        }

        public CircleListBean getTopic() {
            return topic;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFeed(DynamicDetailBean feed) {
            this.feed = feed;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLog(GiftBean log) {
            this.log = log;
        }

        public void setResource(NoticeDataResource resource) {
            this.resource = resource;
        }

        public void setSender(UserInfoBean sender) {
            this.sender = sender;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStudy(HonorBean study) {
            this.study = study;
        }

        public void setTopic(CircleListBean topic) {
            this.topic = topic;
        }

        public void setType(String type) {
            this.type = type;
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
            // Nested objects go through writeParcelable, which records each object's class name
            // and accepts null. The order of the writes below is the order the Parcel constructor
            // reads.
            dest.writeParcelable(this.topic, flags);
            dest.writeParcelable(this.sender, flags);
            dest.writeParcelable(this.feed, flags);
            dest.writeParcelable(this.log, flags);
            dest.writeParcelable(this.comment, flags);
            // The strings and the id sit between the nested objects, and study and resource come
            // last. A new field has to be added at the same position here and in the constructor.
            dest.writeString(this.type);
            dest.writeString(this.state);
            dest.writeString(this.content);
            dest.writeLong(this.id);
            dest.writeParcelable(this.study, flags);
            dest.writeParcelable(this.resource, flags);
        }

        public NoticeData() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Each class loader comes from the
         * declared field type and is used to load the concrete class named in the parcel.
         */
        public NoticeData(Parcel in) {
            this.topic = in.readParcelable(CircleListBean.class.getClassLoader());
            this.sender = in.readParcelable(UserInfoBean.class.getClassLoader());
            this.feed = in.readParcelable(DynamicDetailBean.class.getClassLoader());
            this.log = in.readParcelable(GiftBean.class.getClassLoader());
            this.comment = in.readParcelable(NoticeCommentBean.class.getClassLoader());
            this.type = in.readString();
            this.state = in.readString();
            this.content = in.readString();
            this.id = in.readLong();
            this.study = in.readParcelable(HonorBean.class.getClassLoader());
            // Replaces the default empty resource, so a null written for resource reads back as
            // null here.
            this.resource = in.readParcelable(NoticeDataResource.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR to rebuild a NoticeData. The outer bean's
         * readParcelable call reaches the Parcel constructor through it.
         */
        public static final Parcelable.Creator<NoticeData> CREATOR = new Parcelable.Creator<NoticeData>() {
            @Override
            public NoticeData createFromParcel(Parcel source) {
                return new NoticeData(source);
            }

            @Override
            public NoticeData[] newArray(int size) {
                return new NoticeData[size];
            }
        };
    }

    /**
     * Target of a notice. Unlike NoticeData's resource field, this class sets no defaults, so
     * model stays null unless it is set or read from a non-null parcel entry.
     */
    public static class NoticeDataResource implements Parcelable {

        /**
         * type	String	类型 (comments:评论;commentLists:评论回复;questionlists 问答;answerlists 回答 wenda-adoption)
         * id	Integer
         * content	String
         * title	String
         * model	Object	关联对象，为回复和评论时使用
         * 回复和评论所使用的model参数
         * id	Mixed	id
         * body	String	body
         * commentable_id	long	关联对象id
         * images	Array	图片参数
         * video	Object	视频参数
         */
        private String type;
        /**
         * Held as an int, so it is limited to int range even though the field note calls it an
         * Integer.
         */
        private int id;
        private String content;
        private String title;
        private NoticeDataModel model;

        /**
         * Reads type, id, content, title and model, the same order writeToParcel writes them in.
         */
        public NoticeDataResource(Parcel in) {
            this.type = in.readString();
            this.id = in.readInt();
            this.content = in.readString();
            this.title = in.readString();
            this.model = in.readParcelable(NoticeDataModel.class.getClassLoader());
        }

        public NoticeDataResource() {
        }

        /**
         * NoticeData's Parcel constructor reaches this through readParcelable to rebuild the
         * resource.
         */
        public static final Creator<NoticeDataResource> CREATOR = new Creator<NoticeDataResource>() {
            @Override
            public NoticeDataResource createFromParcel(Parcel source) {
                return new NoticeDataResource(source);
            }

            @Override
            public NoticeDataResource[] newArray(int size) {
                return new NoticeDataResource[size];
            }
        };

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public NoticeDataModel getModel() {
            return model;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModel(NoticeDataModel model) {
            this.model = model;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the Parcel constructor's read order. Changing one side without the other
            // shifts every later field.
            dest.writeString(this.type);
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.title);
            dest.writeParcelable(this.model, flags);
        }
    }

    /**
     * Reply or comment data attached to a resource: text, ids, and optional images and video.
     */
    public static class NoticeDataModel implements Parcelable{
        /**
         * id Mixed id
         * body String body
         * commentable_id long 关联对象id
         * images Array 图片参数
         * video Object 视频参数
         */
        private int id;
        /**
         * Gson fills body from either a body key or a feed_content key. If both appear, the one
         * processed last wins.
         */
        @SerializedName(value = "body",alternate = "feed_content")
        private String body;
        private long commentable_id;
        /**
         * pid is not in the field note above, but it is parcelled like the others, directly after
         * id.
         */
        private long pid;
        private DynamicDetailBean.Video video;
        /**
         * May be null. writeTypedList and createTypedArrayList carry a null list as null, and
         * otherwise rebuild each element through ImageBean.CREATOR.
         */
        private List<ImageBean> images;

        /**
         * Read order is id, pid, commentable_id, images, video, body, matching writeToParcel. body
         * comes last even though it is declared second.
         */
        public NoticeDataModel(Parcel in) {
            this.id = in.readInt();
            this.pid = in.readLong();
            this.commentable_id = in.readLong();
            this.images = in.createTypedArrayList(ImageBean.CREATOR);
            this.video = in.readParcelable(DynamicDetailBean.Video.class.getClassLoader());
            this.body = in.readString();

        }

        public NoticeDataModel() {
        }

        public static final Creator<NoticeDataModel> CREATOR = new Creator<NoticeDataModel>() {
            @Override
            public NoticeDataModel createFromParcel(Parcel source) {
                return new NoticeDataModel(source);
            }

            @Override
            public NoticeDataModel[] newArray(int size) {
                return new NoticeDataModel[size];
            }
        };

        public String getBody() {
            return body;
        }

        public long getCommentable_id() {
            return commentable_id;
        }

        public int getId() {
            return id;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public long getPid() {
            return pid;
        }

        public DynamicDetailBean.Video getVideo() {
            return video;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCommentable_id(long commentable_id) {
            this.commentable_id = commentable_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setVideo(DynamicDetailBean.Video video) {
            this.video = video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must follow the constructor's order. For example, swapping pid and commentable_id
            // here alone would swap their values after a round trip with no error, because both
            // are longs.
            dest.writeInt(this.id);
            dest.writeLong(this.pid);
            dest.writeLong(this.commentable_id);
            dest.writeTypedList(this.images);
            dest.writeParcelable(this.video, flags);
            dest.writeString(this.body);
        }
    }

    /**
     * Returns 0 for the outer bean as well, since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, matching super(in) in the Parcel constructor. That way the
        // parent's read consumes exactly what its write produced before id is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.created_at);
        dest.writeString(this.read_at);
        // data is written last and may be null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Must mirror writeToParcel: super(in), then id, created_at, read_at and data, in that order.
     */
    public UserNoticeBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.created_at = in.readString();
        this.read_at = in.readString();
        this.data = in.readParcelable(NoticeData.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a UserNoticeBean from a Parcel. Being a static field, it hides any
     * CREATOR declared in BaseListBean, so the subclass and not the parent is created.
     */
    public static final Parcelable.Creator<UserNoticeBean> CREATOR = new Parcelable.Creator<UserNoticeBean>() {
        @Override
        public UserNoticeBean createFromParcel(Parcel source) {
            return new UserNoticeBean(source);
        }

        @Override
        public UserNoticeBean[] newArray(int size) {
            return new UserNoticeBean[size];
        }
    };
}
