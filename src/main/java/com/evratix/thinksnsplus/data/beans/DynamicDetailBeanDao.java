/*
 * Maps DynamicDetailBean objects to rows of one SQLite table through greenDAO, using 64 columns
 * whose order is fixed by the Properties ordinals. Each bindValues overload copies scalar fields
 * straight into a prepared statement and turns nested objects and lists into text, with one
 * converter per field. The readEntity methods undo those conversions at the same column positions.
 * The key is the feed_mark field, stored in the "_id" INTEGER PRIMARY KEY column, and
 * updateKeyAfterInsert writes the new row id back into it. The converter fields and the session
 * are the state these methods share, and the table must exist, for example through createTable,
 * before any statement runs.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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
import com.evratix.thinksnsplus.data.source.local.data_convert.ActivitiesBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.AppendixBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.CircleListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.DynamicCommentListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.DynamicDetailConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.FeedTypeListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.GoodsBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.InfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.KnowledgeBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.LetterConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.LongListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.OnlineCourseBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.PaidNoteConverter;
import com.evratix.thinksnsplus.data.source.local.data_convert.QABeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QATopicListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.TrainBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.VoteBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DYNAMIC_DETAIL_BEAN".
 */
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    /**
     * Table name for this entity. createTable and dropTable write the same name as a quoted
     * literal instead of reading this constant, so renaming the table means changing all three
     * places together.
     */
    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, the ordinal, the Java type, the field name, whether it is
         * the primary key, and the column name. The ordinal is the zero-based column position in
         * createTable and the cursor offset used by readEntity, and the bind index in bindValues
         * is always the ordinal plus one: Id at ordinal 0 binds at index 1. Id maps to column
         * "ID", which is declared UNIQUE but is not the table key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * Time fields such as created_at are kept as plain TEXT strings with no parsing here, so
         * any ordering or comparison on them in a query works on the stored text as written.
         */
        public final static Property Created_at = new Property(1, String.class, "created_at", false, "CREATED_AT");
        public final static Property Recommended_at = new Property(2, String.class, "recommended_at", false, "RECOMMENDED_AT");
        public final static Property Updated_at = new Property(3, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Deleted_at = new Property(4, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * user_id is a boxed Long, so an entity without a user is stored as NULL and read back as
         * null rather than as zero.
         */
        public final static Property User_id = new Property(5, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(6, String.class, "feed_content", false, "FEED_CONTENT");
        /**
         * Fields typed int, long or boolean, such as feed_from, map to NOT NULL columns.
         * bindValues binds them with no null check, and readEntity reads them with no isNull test.
         */
        public final static Property Feed_from = new Property(7, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_digg_count = new Property(8, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_view_count = new Property(9, int.class, "feed_view_count", false, "FEED_VIEW_COUNT");
        public final static Property Feed_share_count = new Property(10, int.class, "feed_share_count", false, "FEED_SHARE_COUNT");
        public final static Property Feed_comment_count = new Property(11, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_latitude = new Property(12, String.class, "feed_latitude", false, "FEED_LATITUDE");
        public final static Property Feed_longtitude = new Property(13, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        public final static Property Feed_geohash = new Property(14, String.class, "feed_geohash", false, "FEED_GEOHASH");
        public final static Property Audit_status = new Property(15, int.class, "audit_status", false, "AUDIT_STATUS");
        /**
         * Feed_mark is the only property flagged as primary key. It maps to "_id", declared
         * INTEGER PRIMARY KEY, so in SQLite it is the row id itself. readKey, getKey, hasKey and
         * updateKeyAfterInsert all work on this field, not on Id.
         */
        public final static Property Feed_mark = new Property(16, Long.class, "feed_mark", true, "_id");
        /**
         * Booleans such as has_digg are stored as 1 or 0 in an INTEGER NOT NULL column and read
         * back as true for any nonzero value.
         */
        public final static Property Has_digg = new Property(17, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Has_collect = new Property(18, boolean.class, "has_collect", false, "HAS_COLLECT");
        public final static Property Amount = new Property(19, long.class, "amount", false, "AMOUNT");
        /**
         * Likes and the other list- or object-typed fields are declared here as String because the
         * column holds the converter's text form. A QueryBuilder condition on such a property
         * compares that text, not the Java objects.
         */
        public final static Property Likes = new Property(20, String.class, "likes", false, "LIKES");
        public final static Property Paid = new Property(21, boolean.class, "paid", false, "PAID");
        public final static Property Images = new Property(22, String.class, "images", false, "IMAGES");
        public final static Property Diggs = new Property(23, String.class, "diggs", false, "DIGGS");
        public final static Property Paid_node = new Property(24, String.class, "paid_node", false, "PAID_NODE");
        public final static Property UserInfoBean = new Property(25, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        /**
         * hot is the only boxed Integer among the numeric fields. Unlike the int counters, its
         * column allows NULL, and both read paths test for it before calling getInt.
         */
        public final static Property Hot = new Property(26, Integer.class, "hot", false, "HOT");
        public final static Property IsFollowed = new Property(27, boolean.class, "isFollowed", false, "IS_FOLLOWED");
        /**
         * state and top are plain ints in NOT NULL columns, so every stored entity writes a number
         * for each, including zero when that is what the getter returns.
         */
        public final static Property State = new Property(28, int.class, "state", false, "STATE");
        public final static Property SendFailMessage = new Property(29, String.class, "sendFailMessage", false, "SEND_FAIL_MESSAGE");
        public final static Property Top = new Property(30, int.class, "top", false, "TOP");
        public final static Property DigUserInfoList = new Property(31, String.class, "digUserInfoList", false, "DIG_USER_INFO_LIST");
        public final static Property Reward = new Property(32, String.class, "reward", false, "REWARD");
        public final static Property Video = new Property(33, String.class, "video", false, "VIDEO");
        /**
         * The column name INDEX is a reserved SQL word. createTable wraps every column name in
         * double quotes, which is what lets this name be used; raw SQL against the table must
         * quote it the same way.
         */
        public final static Property Index = new Property(34, int.class, "index", false, "INDEX");
        public final static Property Topics = new Property(35, String.class, "topics", false, "TOPICS");
        public final static Property Categories = new Property(36, String.class, "categories", false, "CATEGORIES");
        public final static Property Repostable_type = new Property(37, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        public final static Property Cp_repostable_type = new Property(38, String.class, "cp_repostable_type", false, "CP_REPOSTABLE_TYPE");
        public final static Property Repostable_id = new Property(39, Long.class, "repostable_id", false, "REPOSTABLE_ID");
        public final static Property MLetter = new Property(40, String.class, "mLetter", false, "M_LETTER");
        public final static Property Commodity = new Property(41, String.class, "commodity", false, "COMMODITY");
        public final static Property New_comments = new Property(42, String.class, "new_comments", false, "NEW_COMMENTS");
        /**
         * qaTopicId is a primitive long in a NOT NULL column, so it can never be absent. Whatever
         * getQaTopicId returns, zero included, is what gets written.
         */
        public final static Property QaTopicId = new Property(43, long.class, "qaTopicId", false, "QA_TOPIC_ID");
        /**
         * Raw SQL and QueryBuilder conditions must use the column name exactly as spelled here.
         */
        public final static Property QATopicListBean = new Property(44, String.class, "qATopicListBean", false, "Q_ATOPIC_LIST_BEAN");
        public final static Property Knowledge = new Property(45, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property InfoBean = new Property(46, String.class, "infoBean", false, "INFO_BEAN");
        public final static Property ActivitiesBean = new Property(47, String.class, "activitiesBean", false, "ACTIVITIES_BEAN");
        public final static Property OnlineCourseBean = new Property(48, String.class, "onlineCourseBean", false, "ONLINE_COURSE_BEAN");
        public final static Property TrainBean = new Property(49, String.class, "trainBean", false, "TRAIN_BEAN");
        public final static Property QaBean = new Property(50, String.class, "qaBean", false, "QA_BEAN");
        /**
         * voteForward holds a whole DynamicDetailBean, which its converter stores as text inside
         * this row rather than as a link to another row of this table. Changes to that other
         * bean's own row therefore do not reach the copy kept here.
         */
        public final static Property VoteForward = new Property(51, String.class, "voteForward", false, "VOTE_FORWARD");
        /**
         * adoption follows the same boolean rule as the others: it is written as 1 or 0 and read
         * as true for any nonzero value.
         */
        public final static Property Adoption = new Property(52, boolean.class, "adoption", false, "ADOPTION");
        public final static Property Anonymous_link = new Property(53, String.class, "anonymous_link", false, "ANONYMOUS_LINK");
        public final static Property Link_type = new Property(54, String.class, "link_type", false, "LINK_TYPE");
        /**
         * link_id is a primitive long in a NOT NULL column, while link_type beside it is nullable
         * text. A row can therefore hold a link id with no link type, and a stored 0 reads back as
         * 0, not null.
         */
        public final static Property Link_id = new Property(55, long.class, "link_id", false, "LINK_ID");
        public final static Property Topped_at = new Property(56, String.class, "topped_at", false, "TOPPED_AT");
        public final static Property Picked_at = new Property(57, String.class, "picked_at", false, "PICKED_AT");
        public final static Property Topic_topped_at = new Property(58, String.class, "topic_topped_at", false, "TOPIC_TOPPED_AT");
        public final static Property Topic_picked_at = new Property(59, String.class, "topic_picked_at", false, "TOPIC_PICKED_AT");
        /**
         * file and vote, like the other object fields, are stored as converter text in nullable
         * TEXT columns, so a missing value is NULL.
         */
        public final static Property File = new Property(60, String.class, "file", false, "FILE");
        public final static Property Vote = new Property(61, String.class, "vote", false, "VOTE");
        public final static Property Is_vent = new Property(62, int.class, "is_vent", false, "IS_VENT");
        /**
         * Atuser_list is the last property, at ordinal 63, which makes 64 columns and a highest
         * bind index of 64. A new property must take ordinal 64 and be added at the matching
         * position in createTable, in both bindValues overloads and in both readEntity methods.
         */
        public final static Property Atuser_list = new Property(63, String.class, "atuser_list", false, "ATUSER_LIST");
    }

    /**
     * There is one converter instance per converted field, created with the DAO and used by both
     * bindValues overloads and both readEntity methods. Each must turn its value into a String and
     * back so that a stored row reads back as an equal value. This class calls a converter only
     * for non-null values on write and non-NULL columns on read, so none of them receives null
     * from here.
     */
    private final DynamicDetailBean.LikeBeanConvert likesConverter = new DynamicDetailBean.LikeBeanConvert();
    private final DynamicDetailBean.ImagesBeansVonvert imagesConverter = new DynamicDetailBean.ImagesBeansVonvert();
    private final DynamicDetailBean.IntegerParamsConverter diggsConverter = new DynamicDetailBean.IntegerParamsConverter();
    /**
     * Whatever convertToDatabaseValue returns goes straight to bindString. The platform's
     * SQLiteStatement rejects a null string with an IllegalArgumentException, so a converter that
     * returns null for a non-null value would make the write fail instead of storing NULL.
     */
    private final PaidNoteConverter paid_nodeConverter = new PaidNoteConverter();
    private final UserInfoBeanConvert userInfoBeanConverter = new UserInfoBeanConvert();
    private final DynamicDetailBean.DynamicDigListBeanConverter digUserInfoListConverter = new DynamicDetailBean.DynamicDigListBeanConverter();
    private final DynamicDetailBean.RewardCountBeanConverter rewardConverter = new DynamicDetailBean.RewardCountBeanConverter();
    private final DynamicDetailBean.VideoConverter videoConverter = new DynamicDetailBean.VideoConverter();
    private final CircleListConvert topicsConverter = new CircleListConvert();
    private final FeedTypeListConvert categoriesConverter = new FeedTypeListConvert();
    private final LetterConvert mLetterConverter = new LetterConvert();
    private final GoodsBeanConvert commodityConverter = new GoodsBeanConvert();
    private final DynamicCommentListConvert new_commentsConverter = new DynamicCommentListConvert();
    private final QATopicListBeanConvert qATopicListBeanConverter = new QATopicListBeanConvert();
    private final KnowledgeBeanConvert knowledgeConverter = new KnowledgeBeanConvert();
    private final InfoBeanConvert infoBeanConverter = new InfoBeanConvert();
    private final ActivitiesBeanConvert activitiesBeanConverter = new ActivitiesBeanConvert();
    private final OnlineCourseBeanConvert onlineCourseBeanConverter = new OnlineCourseBeanConvert();
    private final TrainBeanConvert trainBeanConverter = new TrainBeanConvert();
    private final QABeanConvert qaBeanConverter = new QABeanConvert();
    private final DynamicDetailConvert voteForwardConverter = new DynamicDetailConvert();
    private final AppendixBeanConvert fileConverter = new AppendixBeanConvert();
    private final VoteBeanConvert voteConverter = new VoteBeanConvert();
    /**
     * atuser_list is a List<Long> packed into one TEXT value. Queries on the column see only that
     * combined text, not the individual ids.
     */
    private final LongListConvert atuser_listConverter = new LongListConvert();
    /**
     * Set only by the two-argument constructor, and handed to each entity in attachEntity. With
     * the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO from a config alone and leaves daoSession null, so entities attached through
     * this instance are given a null session.
     */
    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to the base class and also keeps it here, because attachEntity needs it
     * to hand to each entity.
     */
    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the "IF NOT EXISTS " prefix makes repeated calls harmless. With
        // false, a second call fails because the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, since readEntity reads by
        // position. Columns backed by primitives carry NOT NULL, and those backed by objects allow
        // NULL. "_id" INTEGER PRIMARY KEY aliases the SQLite row id, which is why an insert's row
        // id becomes feed_mark. "ID" UNIQUE rejects two rows that share a non-null id, while
        // several NULL ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"ID\" INTEGER UNIQUE ," + // 0: id
                "\"CREATED_AT\" TEXT," + // 1: created_at
                "\"RECOMMENDED_AT\" TEXT," + // 2: recommended_at
                "\"UPDATED_AT\" TEXT," + // 3: updated_at
                "\"DELETED_AT\" TEXT," + // 4: deleted_at
                "\"USER_ID\" INTEGER," + // 5: user_id
                "\"FEED_CONTENT\" TEXT," + // 6: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL ," + // 7: feed_from
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 8: feed_digg_count
                "\"FEED_VIEW_COUNT\" INTEGER NOT NULL ," + // 9: feed_view_count
                "\"FEED_SHARE_COUNT\" INTEGER NOT NULL ," + // 10: feed_share_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 11: feed_comment_count
                "\"FEED_LATITUDE\" TEXT," + // 12: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 13: feed_longtitude
                "\"FEED_GEOHASH\" TEXT," + // 14: feed_geohash
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 15: audit_status
                "\"_id\" INTEGER PRIMARY KEY ," + // 16: feed_mark
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 17: has_digg
                "\"HAS_COLLECT\" INTEGER NOT NULL ," + // 18: has_collect
                "\"AMOUNT\" INTEGER NOT NULL ," + // 19: amount
                "\"LIKES\" TEXT," + // 20: likes
                "\"PAID\" INTEGER NOT NULL ," + // 21: paid
                "\"IMAGES\" TEXT," + // 22: images
                "\"DIGGS\" TEXT," + // 23: diggs
                "\"PAID_NODE\" TEXT," + // 24: paid_node
                "\"USER_INFO_BEAN\" TEXT," + // 25: userInfoBean
                "\"HOT\" INTEGER," + // 26: hot
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 27: isFollowed
                "\"STATE\" INTEGER NOT NULL ," + // 28: state
                "\"SEND_FAIL_MESSAGE\" TEXT," + // 29: sendFailMessage
                "\"TOP\" INTEGER NOT NULL ," + // 30: top
                "\"DIG_USER_INFO_LIST\" TEXT," + // 31: digUserInfoList
                "\"REWARD\" TEXT," + // 32: reward
                "\"VIDEO\" TEXT," + // 33: video
                "\"INDEX\" INTEGER NOT NULL ," + // 34: index
                "\"TOPICS\" TEXT," + // 35: topics
                "\"CATEGORIES\" TEXT," + // 36: categories
                "\"REPOSTABLE_TYPE\" TEXT," + // 37: repostable_type
                "\"CP_REPOSTABLE_TYPE\" TEXT," + // 38: cp_repostable_type
                "\"REPOSTABLE_ID\" INTEGER," + // 39: repostable_id
                "\"M_LETTER\" TEXT," + // 40: mLetter
                "\"COMMODITY\" TEXT," + // 41: commodity
                "\"NEW_COMMENTS\" TEXT," + // 42: new_comments
                "\"QA_TOPIC_ID\" INTEGER NOT NULL ," + // 43: qaTopicId
                "\"Q_ATOPIC_LIST_BEAN\" TEXT," + // 44: qATopicListBean
                "\"KNOWLEDGE\" TEXT," + // 45: knowledge
                "\"INFO_BEAN\" TEXT," + // 46: infoBean
                "\"ACTIVITIES_BEAN\" TEXT," + // 47: activitiesBean
                "\"ONLINE_COURSE_BEAN\" TEXT," + // 48: onlineCourseBean
                "\"TRAIN_BEAN\" TEXT," + // 49: trainBean
                "\"QA_BEAN\" TEXT," + // 50: qaBean
                "\"VOTE_FORWARD\" TEXT," + // 51: voteForward
                "\"ADOPTION\" INTEGER NOT NULL ," + // 52: adoption
                "\"ANONYMOUS_LINK\" TEXT," + // 53: anonymous_link
                "\"LINK_TYPE\" TEXT," + // 54: link_type
                "\"LINK_ID\" INTEGER NOT NULL ," + // 55: link_id
                "\"TOPPED_AT\" TEXT," + // 56: topped_at
                "\"PICKED_AT\" TEXT," + // 57: picked_at
                "\"TOPIC_TOPPED_AT\" TEXT," + // 58: topic_topped_at
                "\"TOPIC_PICKED_AT\" TEXT," + // 59: topic_picked_at
                "\"FILE\" TEXT," + // 60: file
                "\"VOTE\" TEXT," + // 61: vote
                "\"IS_VENT\" INTEGER NOT NULL ," + // 62: is_vent
                "\"ATUSER_LIST\" TEXT);"); // 63: atuser_list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing. With false, SQLite
        // reports an error. All stored rows are lost either way, since nothing is copied first.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        // Runs the DROP statement built above.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, one parameter per column, in
     * Properties order, with bind index equal to ordinal plus one. It mirrors the SQLiteStatement
     * overload below line for line; both must be changed together, or the two statement paths will
     * write different rows.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // greenDAO reuses prepared statements across entities. A null field below is simply not
        // bound, so without this clear it would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        // Nullable fields are bound only when present, and an unbound parameter is written as
        // NULL. For example, an entity whose id is null leaves parameter 1 empty, so the ID column
        // gets NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }

        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(5, deleted_at);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(7, feed_content);
        }
        // These ints cannot be null, so they are bound directly into their NOT NULL columns at
        // indices 8 to 12.
        stmt.bindLong(8, entity.getFeed_from());
        stmt.bindLong(9, entity.getFeed_digg_count());
        stmt.bindLong(10, entity.getFeed_view_count());
        stmt.bindLong(11, entity.getFeed_share_count());
        stmt.bindLong(12, entity.getFeed_comment_count());

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(13, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(14, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(15, feed_geohash);
        }
        stmt.bindLong(16, entity.getAudit_status());

        // feed_mark is the primary key, at bind index 17. When it is null on insert, "_id"
        // receives NULL, SQLite chooses a new row id, and updateKeyAfterInsert copies that id back
        // into the entity.
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(17, feed_mark);
        }
        // Booleans become 1L or 0L, matching the getShort(...) != 0 test used when reading.
        stmt.bindLong(18, entity.getHas_digg() ? 1L : 0L);
        stmt.bindLong(19, entity.getHas_collect() ? 1L : 0L);
        // amount is a long and is bound unchanged, so its full 64-bit range fits the INTEGER
        // column.
        stmt.bindLong(20, entity.getAmount());

        // Object and list fields go through their converter and are bound as text. A null list is
        // stored as NULL and reads back as null, while an empty list is handed to the converter
        // like any other, so the null check here is what keeps the two cases apart.
        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(21, likesConverter.convertToDatabaseValue(likes));
        }
        // paid is written as 1 or 0 at index 22, between the likes and images text columns, so
        // moving it would shift every later index.
        stmt.bindLong(22, entity.getPaid() ? 1L : 0L);

        List<ImageBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(23, imagesConverter.convertToDatabaseValue(images));
        }

        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(24, diggsConverter.convertToDatabaseValue(diggs));
        }

        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(25, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }

        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(26, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }

        // hot is a boxed Integer, and unboxing happens only after the null check, so a missing
        // value never throws here.
        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(27, hot);
        }
        stmt.bindLong(28, entity.getIsFollowed() ? 1L : 0L);
        stmt.bindLong(29, entity.getState());

        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(30, sendFailMessage);
        }
        stmt.bindLong(31, entity.getTop());

        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(32, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }

        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(33, rewardConverter.convertToDatabaseValue(reward));
        }

        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(34, videoConverter.convertToDatabaseValue(video));
        }
        // index is bound by position (35), so its reserved-word column name plays no part in
        // binding.
        stmt.bindLong(35, entity.getIndex());

        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(36, topicsConverter.convertToDatabaseValue(topics));
        }

        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(37, categoriesConverter.convertToDatabaseValue(categories));
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(38, repostable_type);
        }

        String cp_repostable_type = entity.getCp_repostable_type();
        if (cp_repostable_type != null) {
            stmt.bindString(39, cp_repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(40, repostable_id);
        }

        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(41, mLetterConverter.convertToDatabaseValue(mLetter));
        }

        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(42, commodityConverter.convertToDatabaseValue(commodity));
        }

        List<DynamicCommentBean> new_comments = entity.getNew_comments();
        if (new_comments != null) {
            stmt.bindString(43, new_commentsConverter.convertToDatabaseValue(new_comments));
        }
        // qaTopicId is bound unconditionally because its getter returns a primitive long.
        stmt.bindLong(44, entity.getQaTopicId());

        QATopicListBean QATopicListBean = entity.getQATopicListBean();
        if (QATopicListBean != null) {
            stmt.bindString(45, qATopicListBeanConverter.convertToDatabaseValue(QATopicListBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(46, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(47, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(48, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        OnlineCourseBean onlineCourseBean = entity.getOnlineCourseBean();
        if (onlineCourseBean != null) {
            stmt.bindString(49, onlineCourseBeanConverter.convertToDatabaseValue(onlineCourseBean));
        }

        TrainBean trainBean = entity.getTrainBean();
        if (trainBean != null) {
            stmt.bindString(50, trainBeanConverter.convertToDatabaseValue(trainBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(51, qaBeanConverter.convertToDatabaseValue(qaBean));
        }

        // voteForward is a DynamicDetailBean of its own, bound here as one text value at index 52
        // rather than inserted as a separate row.
        DynamicDetailBean voteForward = entity.getVoteForward();
        if (voteForward != null) {
            stmt.bindString(52, voteForwardConverter.convertToDatabaseValue(voteForward));
        }
        stmt.bindLong(53, entity.getAdoption() ? 1L : 0L);

        String anonymous_link = entity.getAnonymous_link();
        if (anonymous_link != null) {
            stmt.bindString(54, anonymous_link);
        }

        String link_type = entity.getLink_type();
        if (link_type != null) {
            stmt.bindString(55, link_type);
        }
        // link_id is bound even when link_type above was null and left unbound.
        stmt.bindLong(56, entity.getLink_id());

        String topped_at = entity.getTopped_at();
        if (topped_at != null) {
            stmt.bindString(57, topped_at);
        }

        String picked_at = entity.getPicked_at();
        if (picked_at != null) {
            stmt.bindString(58, picked_at);
        }

        String topic_topped_at = entity.getTopic_topped_at();
        if (topic_topped_at != null) {
            stmt.bindString(59, topic_topped_at);
        }

        String topic_picked_at = entity.getTopic_picked_at();
        if (topic_picked_at != null) {
            stmt.bindString(60, topic_picked_at);
        }

        AppendixBean file = entity.getFile();
        if (file != null) {
            stmt.bindString(61, fileConverter.convertToDatabaseValue(file));
        }

        VoteBean vote = entity.getVote();
        if (vote != null) {
            stmt.bindString(62, voteConverter.convertToDatabaseValue(vote));
        }
        stmt.bindLong(63, entity.getIs_vent());

        // atuser_list is the last parameter, index 64, matching the last column of createTable.
        List<Long> atuser_list = entity.getAtuser_list();
        if (atuser_list != null) {
            stmt.bindString(64, atuser_listConverter.convertToDatabaseValue(atuser_list));
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload above, for a raw
     * SQLiteStatement. Every index, null check and converter call must stay identical in both, so
     * that a row looks the same whichever path wrote it.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        // As in the other overload, clearing first stops the previous entity's values from staying
        // in parameters that are left unbound for null fields.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }

        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(5, deleted_at);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(7, feed_content);
        }
        stmt.bindLong(8, entity.getFeed_from());
        stmt.bindLong(9, entity.getFeed_digg_count());
        stmt.bindLong(10, entity.getFeed_view_count());
        stmt.bindLong(11, entity.getFeed_share_count());
        stmt.bindLong(12, entity.getFeed_comment_count());

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(13, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(14, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(15, feed_geohash);
        }
        stmt.bindLong(16, entity.getAudit_status());

        // Key binding at index 17, as in the other overload. A null here lets SQLite assign the
        // row id.
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(17, feed_mark);
        }
        stmt.bindLong(18, entity.getHas_digg() ? 1L : 0L);
        stmt.bindLong(19, entity.getHas_collect() ? 1L : 0L);
        stmt.bindLong(20, entity.getAmount());

        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(21, likesConverter.convertToDatabaseValue(likes));
        }
        stmt.bindLong(22, entity.getPaid() ? 1L : 0L);

        List<ImageBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(23, imagesConverter.convertToDatabaseValue(images));
        }

        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(24, diggsConverter.convertToDatabaseValue(diggs));
        }

        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(25, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }

        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(26, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }

        // Boxed hot is unboxed only after the null check, as in the other overload.
        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(27, hot);
        }
        stmt.bindLong(28, entity.getIsFollowed() ? 1L : 0L);
        stmt.bindLong(29, entity.getState());

        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(30, sendFailMessage);
        }
        stmt.bindLong(31, entity.getTop());

        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(32, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }

        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(33, rewardConverter.convertToDatabaseValue(reward));
        }

        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(34, videoConverter.convertToDatabaseValue(video));
        }
        stmt.bindLong(35, entity.getIndex());

        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(36, topicsConverter.convertToDatabaseValue(topics));
        }

        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(37, categoriesConverter.convertToDatabaseValue(categories));
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(38, repostable_type);
        }

        String cp_repostable_type = entity.getCp_repostable_type();
        if (cp_repostable_type != null) {
            stmt.bindString(39, cp_repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(40, repostable_id);
        }

        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(41, mLetterConverter.convertToDatabaseValue(mLetter));
        }

        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(42, commodityConverter.convertToDatabaseValue(commodity));
        }

        List<DynamicCommentBean> new_comments = entity.getNew_comments();
        if (new_comments != null) {
            stmt.bindString(43, new_commentsConverter.convertToDatabaseValue(new_comments));
        }
        stmt.bindLong(44, entity.getQaTopicId());

        QATopicListBean QATopicListBean = entity.getQATopicListBean();
        if (QATopicListBean != null) {
            stmt.bindString(45, qATopicListBeanConverter.convertToDatabaseValue(QATopicListBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(46, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(47, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(48, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        OnlineCourseBean onlineCourseBean = entity.getOnlineCourseBean();
        if (onlineCourseBean != null) {
            stmt.bindString(49, onlineCourseBeanConverter.convertToDatabaseValue(onlineCourseBean));
        }

        TrainBean trainBean = entity.getTrainBean();
        if (trainBean != null) {
            stmt.bindString(50, trainBeanConverter.convertToDatabaseValue(trainBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(51, qaBeanConverter.convertToDatabaseValue(qaBean));
        }

        // voteForward uses the same converter as the other overload, so a nested bean is stored
        // identically on either path.
        DynamicDetailBean voteForward = entity.getVoteForward();
        if (voteForward != null) {
            stmt.bindString(52, voteForwardConverter.convertToDatabaseValue(voteForward));
        }
        stmt.bindLong(53, entity.getAdoption() ? 1L : 0L);

        String anonymous_link = entity.getAnonymous_link();
        if (anonymous_link != null) {
            stmt.bindString(54, anonymous_link);
        }

        String link_type = entity.getLink_type();
        if (link_type != null) {
            stmt.bindString(55, link_type);
        }
        stmt.bindLong(56, entity.getLink_id());

        String topped_at = entity.getTopped_at();
        if (topped_at != null) {
            stmt.bindString(57, topped_at);
        }

        String picked_at = entity.getPicked_at();
        if (picked_at != null) {
            stmt.bindString(58, picked_at);
        }

        String topic_topped_at = entity.getTopic_topped_at();
        if (topic_topped_at != null) {
            stmt.bindString(59, topic_topped_at);
        }

        String topic_picked_at = entity.getTopic_picked_at();
        if (topic_picked_at != null) {
            stmt.bindString(60, topic_picked_at);
        }

        AppendixBean file = entity.getFile();
        if (file != null) {
            stmt.bindString(61, fileConverter.convertToDatabaseValue(file));
        }

        VoteBean vote = entity.getVote();
        if (vote != null) {
            stmt.bindString(62, voteConverter.convertToDatabaseValue(vote));
        }
        stmt.bindLong(63, entity.getIs_vent());

        List<Long> atuser_list = entity.getAtuser_list();
        if (atuser_list != null) {
            stmt.bindString(64, atuser_listConverter.convertToDatabaseValue(atuser_list));
        }
    }

    /**
     * Runs the base-class attach first, then passes this DAO's session to the entity through
     * __setDaoSession. With the one-argument constructor, that session is null.
     */
    @Override
    public final void attachEntity(DynamicDetailBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column: offset + 16 is feed_mark's position, so with offset 0 the key
        // comes from column 16. The isNull test is needed because getLong alone does not report
        // NULL, and a missing key must come back as null rather than a number.
        return cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through its constructor, passing all 64 columns in Properties order.
        // The arguments are positional, so their order must match the DynamicDetailBean
        // constructor exactly; swapping two columns of the same type still compiles but reads the
        // wrong values. offset lets the same code read a row whose entity columns start later in
        // the cursor: with offset 5, feed_mark is read from column 21.
        DynamicDetailBean entity = new DynamicDetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // created_at
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recommended_at
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updated_at
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deleted_at
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // user_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feed_content
                cursor.getInt(offset + 7), // feed_from
                cursor.getInt(offset + 8), // feed_digg_count
                cursor.getInt(offset + 9), // feed_view_count
                cursor.getInt(offset + 10), // feed_share_count
                cursor.getInt(offset + 11), // feed_comment_count
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // feed_latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // feed_longtitude
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feed_geohash
                cursor.getInt(offset + 15), // audit_status
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // feed_mark
                cursor.getShort(offset + 17) != 0, // has_digg
                cursor.getShort(offset + 18) != 0, // has_collect
                cursor.getLong(offset + 19), // amount
                cursor.isNull(offset + 20) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 20)), // likes
                cursor.getShort(offset + 21) != 0, // paid
                cursor.isNull(offset + 22) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 22)), // images
                cursor.isNull(offset + 23) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 23)), // diggs
                cursor.isNull(offset + 24) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 24)), // paid_node
                cursor.isNull(offset + 25) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 25)), // userInfoBean
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // hot
                cursor.getShort(offset + 27) != 0, // isFollowed
                cursor.getInt(offset + 28), // state
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sendFailMessage
                cursor.getInt(offset + 30), // top
                cursor.isNull(offset + 31) ? null : digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)), // digUserInfoList
                cursor.isNull(offset + 32) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 32)), // reward
                cursor.isNull(offset + 33) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 33)), // video
                cursor.getInt(offset + 34), // index
                cursor.isNull(offset + 35) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 35)), // topics
                cursor.isNull(offset + 36) ? null : categoriesConverter.convertToEntityProperty(cursor.getString(offset + 36)), // categories
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // repostable_type
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // cp_repostable_type
                cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // repostable_id
                cursor.isNull(offset + 40) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 40)), // mLetter
                cursor.isNull(offset + 41) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 41)), // commodity
                cursor.isNull(offset + 42) ? null : new_commentsConverter.convertToEntityProperty(cursor.getString(offset + 42)), // new_comments
                cursor.getLong(offset + 43), // qaTopicId
                cursor.isNull(offset + 44) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 44)), // qATopicListBean
                cursor.isNull(offset + 45) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 45)), // knowledge
                cursor.isNull(offset + 46) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 46)), // infoBean
                cursor.isNull(offset + 47) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 47)), // activitiesBean
                cursor.isNull(offset + 48) ? null : onlineCourseBeanConverter.convertToEntityProperty(cursor.getString(offset + 48)), // onlineCourseBean
                cursor.isNull(offset + 49) ? null : trainBeanConverter.convertToEntityProperty(cursor.getString(offset + 49)), // trainBean
                cursor.isNull(offset + 50) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 50)), // qaBean
                cursor.isNull(offset + 51) ? null : voteForwardConverter.convertToEntityProperty(cursor.getString(offset + 51)), // voteForward
                cursor.getShort(offset + 52) != 0, // adoption
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // anonymous_link
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // link_type
                cursor.getLong(offset + 55), // link_id
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // topped_at
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // picked_at
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // topic_topped_at
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // topic_picked_at
                cursor.isNull(offset + 60) ? null : fileConverter.convertToEntityProperty(cursor.getString(offset + 60)), // file
                cursor.isNull(offset + 61) ? null : voteConverter.convertToEntityProperty(cursor.getString(offset + 61)), // vote
                cursor.getInt(offset + 62), // is_vent
                cursor.isNull(offset + 63) ? null : atuser_listConverter.convertToEntityProperty(cursor.getString(offset + 63)) // atuser_list
        );
        // Nullable columns come back as null and primitive columns as their stored numbers. A row
        // written by bindValues therefore reads back field for field, provided each converter
        // reproduces the value from its text.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same order and with
        // the same null tests as the constructor path above, so an instance can be refreshed
        // instead of recreated. A field whose column is NULL is set to null, not left with its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecommended_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleted_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFeed_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // These int columns are read without an isNull test; the NOT NULL constraints in
        // createTable ensure each holds a value.
        entity.setFeed_from(cursor.getInt(offset + 7));
        entity.setFeed_digg_count(cursor.getInt(offset + 8));
        entity.setFeed_view_count(cursor.getInt(offset + 9));
        entity.setFeed_share_count(cursor.getInt(offset + 10));
        entity.setFeed_comment_count(cursor.getInt(offset + 11));
        entity.setFeed_latitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFeed_longtitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFeed_geohash(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAudit_status(cursor.getInt(offset + 15));
        // feed_mark is restored as well, so the entity ends up with the key of the row it was read
        // from, even if it held another key before.
        entity.setFeed_mark(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // Any nonzero value reads as true, which matches the 1 or 0 that bindValues writes.
        entity.setHas_digg(cursor.getShort(offset + 17) != 0);
        entity.setHas_collect(cursor.getShort(offset + 18) != 0);
        entity.setAmount(cursor.getLong(offset + 19));
        // A converted column passes its text to the converter only when it is not NULL. A NULL
        // column skips the converter and sets the field to null.
        entity.setLikes(cursor.isNull(offset + 20) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setPaid(cursor.getShort(offset + 21) != 0);
        entity.setImages(cursor.isNull(offset + 22) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setDiggs(cursor.isNull(offset + 23) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setPaid_node(cursor.isNull(offset + 24) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setUserInfoBean(cursor.isNull(offset + 25) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        // hot is boxed from getInt only when the column is not NULL, so a stored NULL stays null
        // instead of becoming 0.
        entity.setHot(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsFollowed(cursor.getShort(offset + 27) != 0);
        entity.setState(cursor.getInt(offset + 28));
        entity.setSendFailMessage(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTop(cursor.getInt(offset + 30));
        entity.setDigUserInfoList(cursor.isNull(offset + 31) ? null : digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setReward(cursor.isNull(offset + 32) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setVideo(cursor.isNull(offset + 33) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setIndex(cursor.getInt(offset + 34));
        entity.setTopics(cursor.isNull(offset + 35) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 35)));
        entity.setCategories(cursor.isNull(offset + 36) ? null : categoriesConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setRepostable_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCp_repostable_type(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // repostable_id is boxed only for a non-NULL column, the same rule as user_id.
        entity.setRepostable_id(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setMLetter(cursor.isNull(offset + 40) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setCommodity(cursor.isNull(offset + 41) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setNew_comments(cursor.isNull(offset + 42) ? null : new_commentsConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        // qaTopicId has no null test; a stored 0 reads back as 0.
        entity.setQaTopicId(cursor.getLong(offset + 43));
        entity.setQATopicListBean(cursor.isNull(offset + 44) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 44)));
        entity.setKnowledge(cursor.isNull(offset + 45) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setInfoBean(cursor.isNull(offset + 46) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 46)));
        entity.setActivitiesBean(cursor.isNull(offset + 47) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setOnlineCourseBean(cursor.isNull(offset + 48) ? null : onlineCourseBeanConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setTrainBean(cursor.isNull(offset + 49) ? null : trainBeanConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        entity.setQaBean(cursor.isNull(offset + 50) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 50)));
        // voteForward is rebuilt from this row's own text by its converter, with no lookup of
        // another row in this table.
        entity.setVoteForward(cursor.isNull(offset + 51) ? null : voteForwardConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setAdoption(cursor.getShort(offset + 52) != 0);
        entity.setAnonymous_link(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setLink_type(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setLink_id(cursor.getLong(offset + 55));
        entity.setTopped_at(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPicked_at(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setTopic_topped_at(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setTopic_picked_at(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setFile(cursor.isNull(offset + 60) ? null : fileConverter.convertToEntityProperty(cursor.getString(offset + 60)));
        entity.setVote(cursor.isNull(offset + 61) ? null : voteConverter.convertToEntityProperty(cursor.getString(offset + 61)));
        // is_vent is a plain int from a NOT NULL column, read directly.
        entity.setIs_vent(cursor.getInt(offset + 62));
        // Last column, at offset + 63. The highest offset must stay one below the column count of
        // 64, or the cursor read goes past the entity's columns.
        entity.setAtuser_list(cursor.isNull(offset + 63) ? null : atuser_listConverter.convertToEntityProperty(cursor.getString(offset + 63)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        // After an insert, stores the new SQLite row id as feed_mark. Because "_id" is INTEGER
        // PRIMARY KEY, the row id and that column hold the same value. An entity inserted with
        // feed_mark null therefore ends up with the key SQLite chose: 42 if row 42 was created.
        entity.setFeed_mark(rowId);
        // Returns the same row id as the key, boxed to Long.
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DynamicDetailBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one. A
        // non-null feed_mark counts as having a key, whatever the Id field holds.
        return entity.getFeed_mark() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored entities of this type, and a
        // refresh uses the in-place readEntity overload.
        return true;
    }

}
